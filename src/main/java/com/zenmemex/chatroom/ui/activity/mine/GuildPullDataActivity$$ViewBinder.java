/*
 * Looks up each view field of GuildPullDataActivity from a source by resource id, casts it to the
 * field's type and stores it on the target; unbind clears the same six fields. The quoted string
 * passed with each id names the field in the error raised when a view is absent or of the wrong
 * type.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.neisha.library.widget.CalendarView;
import com.zenmemex.chatroom.R;

public class GuildPullDataActivity$$ViewBinder<T extends GuildPullDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so every field is set once bind returns.
    // If one lookup fails, bind stops there and the fields after it are left unchanged.
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_birthday1, "field 'tvBirthday1'");
    target.tvBirthday1 = finder.castView(view, R.id.tv_birthday1, "field 'tvBirthday1'");
    view = finder.findRequiredView(source, R.id.tv_curr_time, "field 'tv_curr_time'");
    target.tv_curr_time = finder.castView(view, R.id.tv_curr_time, "field 'tv_curr_time'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views, and any code that reads
    // them after unbind sees null.
    target.rlClose = null;
    target.tvBirthday = null;
    target.tvBirthday1 = null;
    target.tv_curr_time = null;
    target.tv_save = null;
    target.calendarView = null;
  }
}
