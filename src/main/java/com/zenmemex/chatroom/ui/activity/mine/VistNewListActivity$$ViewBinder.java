/*
 * Binds the five views of VistNewListActivity by resource id and releases them again. bind looks
 * up each view in source and casts it into the matching target field. unbind sets the same five
 * fields to null, so the activity stops holding those views.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class VistNewListActivity$$ViewBinder<T extends VistNewListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field description, when the inflated layout lacks the
    // id, so every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source,R.id.btn_back,"field 'btnBack'");
    target.btnBack = finder.castView(view,R.id.btn_back,"field 'btnBack'");
    view = finder.findRequiredView(source,R.id.rl_top,"field 'rlTop'");
    target.rlTop = finder.castView(view,R.id.rl_top,"field 'rlTop'");
    view = finder.findRequiredView(source,R.id.srl_refresh_layout,"field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view,R.id.srl_refresh_layout,"field 'srlRefreshLayout'");
    // rv_list is looked up in the com.zenmemex.chatroom.wwyy R class, not
    // com.zenmemex.chatroom.R.
    view = finder.findRequiredView(source,com.zenmemex.chatroom.wwyy.R.id.rv_list,"field 'rvList'");
    target.rvList = finder.castView(view,com.zenmemex.chatroom.wwyy.R.id.rv_list,"field 'rvList'");
    view = finder.findRequiredView(source,R.id.ll_no_data,"field 'llNoData'");
    target.llNoData = finder.castView(view,R.id.ll_no_data,"field 'llNoData'");
  }

  @Override
  public void unbind(T target) {
    // unbind must null exactly the fields that bind assigned; a field added to bind but not here
    // stays referenced after unbinding.
    target.btnBack = null;
    target.rlTop = null;
    target.srlRefreshLayout = null;
    target.rvList = null;
    target.llNoData = null;
  }
}
