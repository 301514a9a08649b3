/*
 * Connects TabNewFindFragment's three view fields to views in an inflated layout, then clears them
 * again. bind looks up each ID with findRequiredView, which fails with the quoted field name when
 * the ID is missing, and castView converts the view to the field's type.
 */
package com.zenmemex.chatroom.ui.fragment.tab;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmemex.chatroom.R;

public class TabNewFindFragment$$ViewBinder<T extends TabNewFindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_find_rank, "field 'rvFindRank'");
    target.rvFindRank = finder.castView(view, R.id.rv_find_rank, "field 'rvFindRank'");
    view = finder.findRequiredView(source, R.id.rv_find_active, "field 'rvFindActive'");
    target.rvFindActive = finder.castView(view, R.id.rv_find_active, "field 'rvFindActive'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
  }

  /**
   * Called through ButterKnife.unbind from the fragment's onDestroyView, so these fields read null
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.rvFindRank = null;
    target.rvFindActive = null;
    target.srlRefreshLayout = null;
  }
}
