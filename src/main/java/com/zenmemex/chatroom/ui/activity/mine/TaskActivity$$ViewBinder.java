/*
 * Looks up each view the task screen uses by its resource ID and stores it in the matching field
 * of the activity, then clears those fields again on unbind. Every lookup is required, so bind
 * fails if any of these IDs is absent from the layout in use. The fields set here must stay in
 * step with the @Bind fields declared in TaskActivity.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmemex.chatroom.R;

public class TaskActivity$$ViewBinder<T extends TaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a required view and casts it to the field's declared type; the quoted text
    // names the field so a missing or wrongly typed view is reported against that field.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    // The list's ID comes from a different generated R class than the other IDs, matching the
    // @Bind annotation on rvList.
    view = finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_lianxu_day, "field 'tvLianxuDay'");
    target.tvLianxuDay = finder.castView(view, R.id.tv_lianxu_day, "field 'tvLianxuDay'");
    view = finder.findRequiredView(source, R.id.tv_shengyu_day, "field 'tvShengyuDay'");
    target.tvShengyuDay = finder.castView(view, R.id.tv_shengyu_day, "field 'tvShengyuDay'");
    view = finder.findRequiredView(source, R.id.progesss_value1, "field 'progesssValue1'");
    target.progesssValue1 = finder.castView(view, R.id.progesss_value1, "field 'progesssValue1'");
    view = finder.findRequiredView(source, R.id.progesss1, "field 'progesss1'");
    target.progesss1 = finder.castView(view, R.id.progesss1, "field 'progesss1'");
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
    target.ivGift = finder.castView(view, R.id.iv_gift, "field 'ivGift'");
    view = finder.findRequiredView(source, R.id.full, "field 'full'");
    target.full = finder.castView(view, R.id.full, "field 'full'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views; the fields must not
    // be used after this until bind runs again.
    target.btnBack = null;
    target.rlTop = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvLianxuDay = null;
    target.tvShengyuDay = null;
    target.progesssValue1 = null;
    target.progesss1 = null;
    target.ivGift = null;
    target.full = null;
    target.tvSign = null;
  }
}
