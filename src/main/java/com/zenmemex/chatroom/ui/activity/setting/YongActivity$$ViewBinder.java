/*
 * Connects YongActivity's view fields to the views found in source and clears them again. bind
 * resolves each id with findRequiredView, which fails when the id is absent, casts the View to the
 * field's type and stores it on target. unbind returns the same fields to null, so the fields hold
 * views only between a bind and the next unbind.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class YongActivity$$ViewBinder<T extends com.zenmemex.chatroom.ui.activity.setting.YongActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single View local is reused for all lookups; only the fields keep the found views.
    View view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.ll_n_1, "field 'llN1'");
    target.llN1 = finder.castView(view, R.id.ll_n_1, "field 'llN1'");
    view = finder.findRequiredView(source, R.id.ll_n_2, "field 'llN2'");
    target.llN2 = finder.castView(view, R.id.ll_n_2, "field 'llN2'");
    view = finder.findRequiredView(source, R.id.ll_n_3, "field 'llN3'");
    target.llN3 = finder.castView(view, R.id.ll_n_3, "field 'llN3'");
    view = finder.findRequiredView(source, R.id.rl_notice, "field 'rlNotice'");
    target.rlNotice = finder.castView(view, R.id.rl_notice, "field 'rlNotice'");
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn'");
    target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
    view = finder.findRequiredView(source, R.id.tv_yong_agree, "field 'tvYongAgree'");
    target.tvYongAgree = finder.castView(view, R.id.tv_yong_agree, "field 'tvYongAgree'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
  }

  /**
   * Every field set in bind is nulled here, releasing the views.
   */
  @Override
  public void unbind(T target) {
    target.rlTop = null;
    target.tvNotice = null;
    target.llN1 = null;
    target.llN2 = null;
    target.llN3 = null;
    target.rlNotice = null;
    target.tvBtn = null;
    target.tvYongAgree = null;
    target.ivShow = null;
    target.rlBack = null;
  }
}
