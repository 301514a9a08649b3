/*
 * Connects RoomKickingTimeDialog to its OK row, cancel row and number field by id, filling the
 * three fields its constructor reads right after binding, and nulls them on unbind; a missing id
 * stops binding with an error naming the field.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class RoomKickingTimeDialog$$ViewBinder<T extends com.zenmemex.chatroom.ui.dialog.RoomKickingTimeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_ok, "field 'rl_ok'");
    target.rl_ok = finder.castView(view, R.id.rl_ok, "field 'rl_ok'");
    view = finder.findRequiredView(source, R.id.rl_cancel, "field 'rl_cancel'");
    target.rl_cancel = finder.castView(view, R.id.rl_cancel, "field 'rl_cancel'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
  }

  @Override public void unbind(T target) {
    target.rl_ok = null;
    target.rl_cancel = null;
    target.etPwd = null;
  }
}
