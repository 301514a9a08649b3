/*
 * Butter Knife binder for AgeGroupDialog: bind finds the rv_btn RecyclerView in the dialog view
 * and stores it in rvBtn, and unbind clears that field.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

// Generated code from Butter Knife. Do not modify!
public class AgeGroupDialog$$ViewBinder<T extends AgeGroupDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_btn, "field 'rvBtn'");
    target.rvBtn = finder.castView(view, R.id.rv_btn, "field 'rvBtn'");
  }

  @Override public void unbind(T target) {
    target.rvBtn = null;
  }
}
