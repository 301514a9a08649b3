/*
 * Connects the activity's rl_back field to the R.id.rl_back view found in the source when bind
 * runs, and clears that field again in unbind.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class MedalNewInstructionsActivity$$ViewBinder<T extends MedalNewInstructionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back'");
    // castView casts the found view to the field's declared type; findRequiredView fails binding
    // if the id is missing.
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
  }

  @Override
  public void unbind(T target) {
    target.rl_back = null;
  }
}
