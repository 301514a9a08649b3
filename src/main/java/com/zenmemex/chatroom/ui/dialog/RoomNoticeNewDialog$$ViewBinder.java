/*
 * Links RoomNoticeNewDialog to its close icon, close row, notice text and OK label, which the
 * dialog's constructor uses right after binding, and nulls all four on unbind; each id must be
 * found and cast to the field's type, so binding fails naming the field if the layout lacks it.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class RoomNoticeNewDialog$$ViewBinder<T extends com.zenmemex.chatroom.ui.dialog.RoomNoticeNewDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
  }

  @Override public void unbind(T target) {
    target.ivClose = null;
    target.rlClose = null;
    target.tvNotice = null;
    target.tvOk = null;
  }
}
