/*
 * Generated ButterKnife binder that fills and clears the close area, password field and confirm
 * image of the room password dialog.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class InputRoomPwdDialog$$ViewBinder<T extends InputRoomPwdDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id in dialog_input_roompwd makes findRequiredView fail, naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.iv_ok, "field 'ivOk'");
    target.ivOk = finder.castView(view, R.id.iv_ok, "field 'ivOk'");
  }

  @Override public void unbind(T target) {
    target.rlClose = null;
    target.etPwd = null;
    target.ivOk = null;
  }
}
