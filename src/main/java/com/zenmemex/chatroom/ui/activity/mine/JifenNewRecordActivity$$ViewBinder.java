/*
 * Fills the six view fields of JifenNewRecordActivity from a source by resource id and clears them
 * in unbind. Every view is required. findRequiredView fails for an id with no view, and castView
 * fails for a view whose type does not match the field. Either error names the field given in the
 * quoted string.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmemex.chatroom.R;

public class JifenNewRecordActivity$$ViewBinder<T extends JifenNewRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The order of lookups matters only when one fails. Fields bound before the failure hold their
    // new views, and the rest are untouched.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    // rv_list comes from the com.zenmemex.chatroom.wwyy.R class, not the R imported here, and
    // the view must still be found in this activity's layout.
    view = finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each of the fields that bind set, including rvList from the other R class.
    target.btnBack = null;
    target.rlTitle = null;
    target.llNoData = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvTitle = null;
  }
}
