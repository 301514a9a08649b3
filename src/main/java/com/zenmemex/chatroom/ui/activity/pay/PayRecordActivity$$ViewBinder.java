/*
 * Binds the six views of PayRecordActivity by resource id and releases them again. bind looks up
 * each view in source and casts it into the matching target field. unbind clears the same six
 * fields to null, so the activity no longer references them.
 */
package com.zenmemex.chatroom.ui.activity.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class PayRecordActivity$$ViewBinder<T extends PayRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field description, when the layout has no view with that
    // id, so each id listed here must exist in the activity's layout.
    view = finder.findRequiredView(source,R.id.btn_back,"field 'btnBack'");
    target.btnBack = finder.castView(view,R.id.btn_back,"field 'btnBack'");
    view = finder.findRequiredView(source,R.id.rl_title,"field 'rlTitle'");
    target.rlTitle = finder.castView(view,R.id.rl_title,"field 'rlTitle'");
    // rv_list is looked up in the com.zenmemex.chatroom.wwyy R class, not
    // com.zenmemex.chatroom.R.
    view = finder.findRequiredView(source,com.zenmemex.chatroom.wwyy.R.id.rv_list,"field 'rvList'");
    target.rvList = finder.castView(view,com.zenmemex.chatroom.wwyy.R.id.rv_list,"field 'rvList'");
    view = finder.findRequiredView(source,R.id.srl_refresh_layout,"field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view,R.id.srl_refresh_layout,"field 'srlRefreshLayout'");
    // PayRecordActivity writes its title text into tvTitle right after binding, so this pair has
    // to stay for that call to find a view.
    view = finder.findRequiredView(source,R.id.tv_title,"field 'tvTitle'");
    target.tvTitle = finder.castView(view,R.id.tv_title,"field 'tvTitle'");
    view = finder.findRequiredView(source,R.id.ll_no_data,"field 'llNoData'");
    target.llNoData = finder.castView(view,R.id.ll_no_data,"field 'llNoData'");
  }

  @Override
  public void unbind(T target) {
    // unbind must clear exactly the fields that bind set; any field bound above but missing here
    // stays referenced.
    target.btnBack = null;
    target.rlTitle = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvTitle = null;
    target.llNoData = null;
  }
}
