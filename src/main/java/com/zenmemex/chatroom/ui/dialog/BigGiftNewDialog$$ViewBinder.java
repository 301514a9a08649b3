/*
 * Finds the dialog's text view and image view by resource id and assigns them to its two fields. A
 * view that is absent fails with the quoted field name.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class BigGiftNewDialog$$ViewBinder<T extends BigGiftNewDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toast_title_id, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.toast_title_id, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.goto_look_id, "field 'mGoToIv'");
    target.mGoToIv = finder.castView(view, R.id.goto_look_id, "field 'mGoToIv'");
  }

  /**
   * Clears both view references so the dialog no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mContentTv = null;
    target.mGoToIv = null;
  }
}
