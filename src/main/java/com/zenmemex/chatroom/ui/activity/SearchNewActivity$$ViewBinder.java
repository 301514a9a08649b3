/*
 * Fills the view fields of a SearchNewActivity from its layout and clears them again. bind looks
 * up each id in source through the Finder, which fails for any id it cannot find. It then casts
 * the view to the field's declared type and assigns it. unbind nulls the same thirteen fields.
 * bind must therefore run only after the layout that holds all these ids has been set on the
 * activity.
 */
package com.zenmemex.chatroom.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The type parameter accepts any subclass of SearchNewActivity, so one binder writes the inherited
 * fields. Those fields are assigned directly and so cannot be private.
 */
public class SearchNewActivity$$ViewBinder<T extends SearchNewActivity> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, so each result is cast and stored before the
        // next lookup overwrites it.
        View view;
        // The quoted description names the field in the error the Finder raises when the id is
        // missing or the cast does not fit.
        view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
        target.rlClose = (RelativeLayout) finder.castView(view, R.id.rl_close, "field 'rlClose'");
        view = finder.findRequiredView(source, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
        target.actionbarSearchLeft = (ImageView) finder.castView(view, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
        view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
        target.searchEditText = (EditText) finder.castView(view, R.id.searchEditText, "field 'searchEditText'");
        view = finder.findRequiredView(source, R.id.view_search_bar_container_rl, "field 'viewSearchBarContainerRl'");
        target.viewSearchBarContainerRl = (RelativeLayout) finder.castView(view, R.id.view_search_bar_container_rl, "field 'viewSearchBarContainerRl'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
        target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
        target.rlSearch = (RelativeLayout) finder.castView(view, R.id.rl_search, "field 'rlSearch'");
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
        target.idStickynavlayoutViewpager = (ViewPager) finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
        view = finder.findRequiredView(source, R.id.rl_search_clean, "field 'rlSearchClean'");
        target.rlSearchClean = (RelativeLayout) finder.castView(view, R.id.rl_search_clean, "field 'rlSearchClean'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        // rvList is found by the id from the com.zenmemex.chatroom.wwyy R class, not the R class
        // the other lookups use, so the layout must contain a view with that id.
        view = finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView) finder.castView(view, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.tv_delete_all, "field 'tvDeleteAll'");
        target.tvDeleteAll = (TextView) finder.castView(view, R.id.tv_delete_all, "field 'tvDeleteAll'");
        view = finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
        target.llHistory = (LinearLayout) finder.castView(view, R.id.ll_history, "field 'llHistory'");
    }

    @Override
    public void unbind(T target) {
        // After these assignments, any listener that still reads one of these fields gets a
        // NullPointerException, so unbind must come after the screen stops using its views.
        target.rlClose = null;
        target.actionbarSearchLeft = null;
        target.searchEditText = null;
        target.viewSearchBarContainerRl = null;
        target.tvSearch = null;
        target.rlSearch = null;
        target.magicIndicator = null;
        target.idStickynavlayoutViewpager = null;
        target.rlSearchClean = null;
        target.rlTitle = null;
        target.rvList = null;
        target.tvDeleteAll = null;
        target.llHistory = null;
    }
}
