/*
 * Attaches the four views of the add-friend layout to ApplyFriendDialog's fields. bind looks up
 * each id in source as a required view and casts it to the field's type. unbind sets the same four
 * fields back to null.
 */
package com.zenmemex.chatroom.msg.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class ApplyFriendDialog$$ViewBinder<T extends ApplyFriendDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel'");
    target.rlCancel = finder.castView(view, R.id.rl_cancel, "field 'rlCancel'");
    view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk'");
    target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
    view = finder.findRequiredView(source, R.id.add_friend_msg_et_id, "field 'mInputAddFriendMsgEt'");
    target.mInputAddFriendMsgEt = finder.castView(view, R.id.add_friend_msg_et_id, "field 'mInputAddFriendMsgEt'");
  }

  /**
   * Clears exactly the fields that bind set, so after this the dialog no longer references the
   * inflated views.
   */
  @Override public void unbind(T target) {
    target.tvNotice = null;
    target.rlCancel = null;
    target.rlOk = null;
    target.mInputAddFriendMsgEt = null;
  }
}
