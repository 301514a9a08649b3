/*
 * Binds the two views OkDialog needs, the notice text and the OK row, from its inflated layout,
 * and clears them again on unbind; each lookup is required, so a layout lacking either id fails at
 * bind time with the quoted field name in the error.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class OkDialog$$ViewBinder<T extends com.zenmemex.chatroom.ui.dialog.OkDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk'");
    target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
  }

  @Override public void unbind(T target) {
    target.tvNotice = null;
    target.rlOk = null;
  }
}
