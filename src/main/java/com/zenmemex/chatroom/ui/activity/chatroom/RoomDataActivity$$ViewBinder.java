/*
 * Binds the four views that RoomDataActivity uses, moving them from the source into the target's
 * fields, and clears those fields again. For each field, bind looks up the id with
 * findRequiredView and casts the view to the field's type with castView. The quoted text names the
 * field in any error raised for a missing view. Unbind sets the same four fields to null, so the
 * activity no longer holds the views.
 */
package com.zenmemex.chatroom.ui.activity.chatroom;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class RoomDataActivity$$ViewBinder<T extends RoomDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_birthday1, "field 'tvBirthday1'");
    target.tvBirthday1 = finder.castView(view, R.id.tv_birthday1, "field 'tvBirthday1'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
  }

  @Override public void unbind(T target) {
    target.rlClose = null;
    target.tvBirthday = null;
    target.tvBirthday1 = null;
    target.tv_save = null;
  }
}
