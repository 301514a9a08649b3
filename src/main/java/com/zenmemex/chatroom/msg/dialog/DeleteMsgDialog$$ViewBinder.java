/*
 * Attaches the delete dialog's notice text and its cancel and OK buttons to DeleteMsgDialog's
 * fields. The buttons come from delete_msg ids, unlike the other dialogs. unbind sets all three
 * fields back to null.
 */
package com.zenmemex.chatroom.msg.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class DeleteMsgDialog$$ViewBinder<T extends DeleteMsgDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.delete_msg_cancel, "field 'rlCancel'");
    target.rlCancel = finder.castView(view, R.id.delete_msg_cancel, "field 'rlCancel'");
    view = finder.findRequiredView(source, R.id.delete_msg_ok, "field 'rlOk'");
    target.rlOk = finder.castView(view, R.id.delete_msg_ok, "field 'rlOk'");
  }

  @Override public void unbind(T target) {
    target.tvNotice = null;
    target.rlCancel = null;
    target.rlOk = null;
  }
}
