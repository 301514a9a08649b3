/*
 * Fills MsgTipsDialog's OK-container and tip-text fields from its inflated layout in bind, and
 * nulls both in unbind.
 */
package com.zenmemex.chatroom.msg.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class MsgTipsDialog$$ViewBinder<T extends MsgTipsDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the field name, if the layout has no such id.
    view = finder.findRequiredView(source, R.id.ok_rel_id, "field 'rlOk'");
    target.rlOk = finder.castView(view, R.id.ok_rel_id, "field 'rlOk'");
    view = finder.findRequiredView(source, R.id.msg_tv_tips_id, "field 'mMsgTipsTv'");
    target.mMsgTipsTv = finder.castView(view, R.id.msg_tv_tips_id, "field 'mMsgTipsTv'");
  }

  @Override public void unbind(T target) {
    target.rlOk = null;
    target.mMsgTipsTv = null;
  }
}
