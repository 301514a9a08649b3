/*
 * Butter Knife binder for AdminMessagerDialog: bind looks up rl_close in the inflated view and
 * stores it in the dialog's field, and unbind sets that field back to null.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

// Generated code from Butter Knife. Do not modify!
public class AdminMessagerDialog$$ViewBinder<T extends AdminMessagerDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rl_close'");
    target.rl_close = finder.castView(view, R.id.rl_close, "field 'rl_close'");
  }

  @Override public void unbind(T target) {
    target.rl_close = null;
  }
}
