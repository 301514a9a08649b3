/*
 * Binds the seven views that BindNewAccountActivity declares with @Bind: the back row, plus a
 * status label and a clickable row for each of phone, WeChat and QQ. bind looks up each required
 * view by id in the source and casts it before assigning the target's field. The quoted field name
 * is the text ButterKnife puts in its error if a view is missing or has the wrong type. unbind
 * nulls the same seven fields so the target no longer holds the views.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class BindNewAccountActivity$$ViewBinder<T extends BindNewAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_bind_phone_status, "field 'tvBindPhoneStatus'");
    target.tvBindPhoneStatus = (TextView) finder.castView(view, R.id.tv_bind_phone_status, "field 'tvBindPhoneStatus'");
    view = finder.findRequiredView(source, R.id.rl_bind_phone, "field 'rlBindPhone'");
    target.rlBindPhone = (RelativeLayout) finder.castView(view, R.id.rl_bind_phone, "field 'rlBindPhone'");
    view = finder.findRequiredView(source, R.id.tv_bind_wechat_status, "field 'tvBindWechatStatus'");
    target.tvBindWechatStatus = (TextView) finder.castView(view, R.id.tv_bind_wechat_status, "field 'tvBindWechatStatus'");
    view = finder.findRequiredView(source, R.id.rl_bind_wechat, "field 'rlBindWechat'");
    target.rlBindWechat = (RelativeLayout) finder.castView(view, R.id.rl_bind_wechat, "field 'rlBindWechat'");
    view = finder.findRequiredView(source, R.id.tv_bind_qq_status, "field 'tvBindQqStatus'");
    target.tvBindQqStatus = (TextView) finder.castView(view, R.id.tv_bind_qq_status, "field 'tvBindQqStatus'");
    view = finder.findRequiredView(source, R.id.rl_bind_qq, "field 'rlBindQq'");
    target.rlBindQq = (RelativeLayout) finder.castView(view, R.id.rl_bind_qq, "field 'rlBindQq'");
  }

  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvBindPhoneStatus = null;
    target.rlBindPhone = null;
    target.tvBindWechatStatus = null;
    target.rlBindWechat = null;
    target.tvBindQqStatus = null;
    target.rlBindQq = null;
  }
}
