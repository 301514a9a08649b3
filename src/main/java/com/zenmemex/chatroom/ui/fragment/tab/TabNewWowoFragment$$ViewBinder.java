/*
 * Binds the home tab fragment's view fields to views found in the source layout, and releases them
 * again. bind looks up each of the 18 fields by its resource id and casts the view to the field's
 * type. unbind sets the same 18 fields back to null. Code in the fragment that runs after unbind
 * must therefore check a field for null before using it.
 */
package com.zenmemex.chatroom.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class TabNewWowoFragment$$ViewBinder<T extends com.zenmemex.chatroom.ui.fragment.tab.TabNewWowoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView call fails, with a message naming the field, when the id is missing
    // from the layout. A layout that lacks any of these ids cannot be bound at all.
    View view;
    view = finder.findRequiredView(source, R.id.l_head_sen, "field 'l_head_sen'");
    target.l_head_sen = finder.castView(view, R.id.l_head_sen, "field 'l_head_sen'");
    // The icon id comes from the com.zenmemex.chatroom.wwyy R class, not the app's own R.
    view = finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, com.zenmemex.chatroom.wwyy.R.id.iv_icon, "field 'ivIcon'");
    // viwe_lh is declared as a plain View, so the found view is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.viwe_lh, "field 'viwe_lh'");
    target.viwe_lh = view;
    view = finder.findRequiredView(source, R.id.toolbarLayout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbarLayout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
    target.actionbarSearchLeft = finder.castView(view, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.searchEditText, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    view = finder.findRequiredView(source, R.id.view_search_bar_container_rl, "field 'viewSearchBarContainerRl'");
    target.viewSearchBarContainerRl = finder.castView(view, R.id.view_search_bar_container_rl, "field 'viewSearchBarContainerRl'");
    view = finder.findRequiredView(source, R.id.view_createroom_tv, "field 'viewCreateroomTv'");
    target.viewCreateroomTv = finder.castView(view, R.id.view_createroom_tv, "field 'viewCreateroomTv'");
    view = finder.findRequiredView(source, R.id.ll_createroom, "field 'llCreateroom'");
    target.llCreateroom = finder.castView(view, R.id.ll_createroom, "field 'llCreateroom'");
    view = finder.findRequiredView(source, R.id.al_top, "field 'alTop'");
    target.alTop = finder.castView(view, R.id.al_top, "field 'alTop'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.cl_scroll, "field 'clScroll'");
    target.clScroll = finder.castView(view, R.id.cl_scroll, "field 'clScroll'");
    view = finder.findRequiredView(source, R.id.msg_red_point_id, "field 'mMsgRedPointTv'");
    target.mMsgRedPointTv = finder.castView(view, R.id.msg_red_point_id, "field 'mMsgRedPointTv'");
    view = finder.findRequiredView(source, R.id.rv_find_rank, "field 'rvFindRank'");
    target.rvFindRank = finder.castView(view, R.id.rv_find_rank, "field 'rvFindRank'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field lets the views be collected once the fragment's view is gone. Bind and
    // unbind must list the same fields.
    target.l_head_sen = null;
    target.ivIcon = null;
    target.viwe_lh = null;
    target.toolbarLayout = null;
    target.actionbarSearchLeft = null;
    target.searchEditText = null;
    target.rlClose = null;
    target.viewSearchBarContainerRl = null;
    target.viewCreateroomTv = null;
    target.llCreateroom = null;
    target.alTop = null;
    target.magicIndicator = null;
    target.idStickynavlayoutViewpager = null;
    target.srlRefreshLayout = null;
    target.banner = null;
    target.clScroll = null;
    target.mMsgRedPointTv = null;
    target.rvFindRank = null;
  }
}
