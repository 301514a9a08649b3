/*
 * Connects SearchFriendActivity's view fields to the views in its layout and clears them again.
 * bind looks up each of eleven IDs in source, casts each view to the field's declared type and
 * assigns it directly to the target's package-private field. unbind nulls the same eleven fields
 * so the target no longer holds the views.
 */
package com.zenmemex.chatroom.msg.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class SearchFriendActivity$$ViewBinder<T extends com.zenmemex.chatroom.msg.activity.SearchFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The quoted field description only feeds ButterKnife's
    // error message when an ID is absent or a cast fails.
    View view;
    // findRequiredView throws instead of returning null, so every one of these IDs must exist in
    // the layout that is set before binding.
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    view = finder.findRequiredView(source, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
    target.actionbarSearchLeft = finder.castView(view, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.searchEditText, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.rl_search_clean, "field 'rlSearchClean'");
    target.rlSearchClean = finder.castView(view, R.id.rl_search_clean, "field 'rlSearchClean'");
    view = finder.findRequiredView(source, R.id.view_search_bar_container_rl, "field 'viewSearchBarContainerRl'");
    target.viewSearchBarContainerRl = finder.castView(view, R.id.view_search_bar_container_rl, "field 'viewSearchBarContainerRl'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.ll_page_normal, "field 'llPageNormal'");
    target.llPageNormal = finder.castView(view, R.id.ll_page_normal, "field 'llPageNormal'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    // rvUserRequest later receives a layout manager and an adapter in the activity's initAdapter,
    // so it must be bound before that runs.
    view = finder.findRequiredView(source, R.id.rv_user_request, "field 'rvUserRequest'");
    target.rvUserRequest = finder.castView(view, R.id.rv_user_request, "field 'rvUserRequest'");
    view = finder.findRequiredView(source, R.id.ll_page_request, "field 'llPageRequest'");
    target.llPageRequest = finder.castView(view, R.id.ll_page_request, "field 'llPageRequest'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound. After this the target must not touch
    // any of them until bind runs again.
    target.rlClose = null;
    target.actionbarSearchLeft = null;
    target.searchEditText = null;
    target.rlSearchClean = null;
    target.viewSearchBarContainerRl = null;
    target.tvSearch = null;
    target.rlSearch = null;
    target.llPageNormal = null;
    target.llNoData = null;
    target.rvUserRequest = null;
    target.llPageRequest = null;
  }
}
