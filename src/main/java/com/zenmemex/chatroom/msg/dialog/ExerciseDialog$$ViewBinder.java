/*
 * Fills ExerciseDialog's two image-view fields from its inflated layout in bind, and sets them
 * back to null in unbind.
 */
package com.zenmemex.chatroom.msg.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class ExerciseDialog$$ViewBinder<T extends ExerciseDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the field name, when the layout lacks the id; castView then
    // casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.exercise_thumb_iv_id, "field 'exerciseThumbIv'");
    target.exerciseThumbIv = finder.castView(view, R.id.exercise_thumb_iv_id, "field 'exerciseThumbIv'");
    view = finder.findRequiredView(source, R.id.exercise_close_iv_id, "field 'exerciseCloseIv'");
    target.exerciseCloseIv = finder.castView(view, R.id.exercise_close_iv_id, "field 'exerciseCloseIv'");
  }

  @Override public void unbind(T target) {
    target.exerciseThumbIv = null;
    target.exerciseCloseIv = null;
  }
}
