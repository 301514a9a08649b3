/*
 * Butter Knife binder for AdminNewMenuDialog that finds the rv_btn grid, the timelines seek bar
 * and the iv_ling icon in the dialog view and assigns them to rvBtn, timelines and iv_ling.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

// Generated code from Butter Knife. Do not modify!
public class AdminNewMenuDialog$$ViewBinder<T extends AdminNewMenuDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_btn, "field 'rvBtn'");
    target.rvBtn = finder.castView(view, R.id.rv_btn, "field 'rvBtn'");
    view = finder.findRequiredView(source, R.id.timelines, "field 'timelines'");
    target.timelines = finder.castView(view, R.id.timelines, "field 'timelines'");
    view = finder.findRequiredView(source, R.id.iv_ling, "field 'iv_ling'");
    target.iv_ling = finder.castView(view, R.id.iv_ling, "field 'iv_ling'");
  }

  /**
   * Clearing the three fields lets the dialog drop its view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.rvBtn = null;
    target.timelines = null;
    target.iv_ling = null;
  }
}
