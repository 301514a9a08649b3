/*
 * Wires the views of the share dialog's inflated layout into its fields. bind looks up six view
 * ids in the given source, casts each to the field's declared layout type and stores it on the
 * target; unbind sets the same six fields back to null. ShareNewDialog calls ButterKnife.bind with
 * its inflated view right after inflating, so every field is filled before its constructor
 * attaches click listeners.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class ShareNewDialog$$ViewBinder<T extends com.zenmemex.chatroom.ui.dialog.ShareNewDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the source,
    // so a missing view stops binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.ll_share_wechat, "field 'llShareWechat'");
    target.llShareWechat = (LinearLayout) finder.castView(view, R.id.ll_share_wechat, "field 'llShareWechat'");
    view = finder.findRequiredView(source, R.id.ll_share_wechat_circle, "field 'llShareWechatCircle'");
    target.llShareWechatCircle = (LinearLayout) finder.castView(view, R.id.ll_share_wechat_circle, "field 'llShareWechatCircle'");
    view = finder.findRequiredView(source, R.id.ll_share_qq, "field 'llShareQq'");
    target.llShareQq = (LinearLayout) finder.castView(view, R.id.ll_share_qq, "field 'llShareQq'");
    view = finder.findRequiredView(source, R.id.ll_share_qqzone, "field 'llShareQqzone'");
    target.llShareQqzone = (LinearLayout) finder.castView(view, R.id.ll_share_qqzone, "field 'llShareQqzone'");
    view = finder.findRequiredView(source, R.id.ll_share_wowo, "field 'llShareWowo'");
    target.llShareWowo = (LinearLayout) finder.castView(view, R.id.ll_share_wowo, "field 'llShareWowo'");
    view = finder.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel'");
    target.rlCancel = (RelativeLayout) finder.castView(view, R.id.rl_cancel, "field 'rlCancel'");
  }

  @Override
  public void unbind(T target) {
    target.llShareWechat = null;
    target.llShareWechatCircle = null;
    target.llShareQq = null;
    target.llShareQqzone = null;
    target.llShareWowo = null;
    target.rlCancel = null;
  }
}
