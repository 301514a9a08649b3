/*
 * Wires SetRoomPwdDialog's password field, character counter, cancel row and OK row by id before
 * its constructor configures them, and clears all four on unbind; each id is required and cast to
 * the field's declared type, so a mismatched layout fails during binding with the field name in
 * the error.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class SetRoomPwdDialog$$ViewBinder<T extends com.zenmemex.chatroom.ui.dialog.SetRoomPwdDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.t_number, "field 't_number'");
    target.t_number = finder.castView(view, R.id.t_number, "field 't_number'");
    view = finder.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel'");
    target.rlCancel = finder.castView(view, R.id.rl_cancel, "field 'rlCancel'");
    view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk'");
    target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
  }

  @Override public void unbind(T target) {
    target.etPwd = null;
    target.t_number = null;
    target.rlCancel = null;
    target.rlOk = null;
  }
}
