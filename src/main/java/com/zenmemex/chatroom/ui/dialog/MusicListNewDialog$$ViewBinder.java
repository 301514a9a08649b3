/*
 * Wires the music list dialog's views to its fields and clears them again. bind looks up each of
 * eight views by id in the given source, casts it to the field's type and stores it on the target.
 * unbind sets the same eight fields back to null. ButterKnife.bind in the dialog's constructor
 * drives bind with the inflated layout as the source, so the fields are usable only after that
 * call.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class MusicListNewDialog$$ViewBinder<T extends MusicListNewDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an error when the id is missing from the layout, and the quoted
    // text names the field in that error. castView uses the same text when the view is not of the
    // expected type.
    view = finder.findRequiredView(source, R.id.friend_online_rv_id, "field 'friend_online_rv_id'");
    target.friend_online_rv_id = (RecyclerView) finder.castView(view, R.id.friend_online_rv_id, "field 'friend_online_rv_id'");
    view = finder.findRequiredView(source, R.id.default_no_data_tv_id, "field 'default_no_data_tv_id'");
    target.default_no_data_tv_id = (TextView) finder.castView(view, R.id.default_no_data_tv_id, "field 'default_no_data_tv_id'");
    view = finder.findRequiredView(source, R.id.iv_up, "field 'iv_up'");
    target.iv_up = (ImageView) finder.castView(view, R.id.iv_up, "field 'iv_up'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play'");
    target.iv_play = (ImageView) finder.castView(view, R.id.iv_play, "field 'iv_play'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'iv_next'");
    target.iv_next = (ImageView) finder.castView(view, R.id.iv_next, "field 'iv_next'");
    view = finder.findRequiredView(source, R.id.iv_importmusic, "field 'iv_importmusic'");
    target.iv_importmusic = (ImageView) finder.castView(view, R.id.iv_importmusic, "field 'iv_importmusic'");
    view = finder.findRequiredView(source, R.id.iv_play_type, "field 'iv_play_type'");
    target.iv_play_type = (ImageView) finder.castView(view, R.id.iv_play_type, "field 'iv_play_type'");
    view = finder.findRequiredView(source, R.id.timeline, "field 'timeline'");
    target.timeline = (SeekBar) finder.castView(view, R.id.timeline, "field 'timeline'");
  }

  /**
   * Releases every view reference, so the target no longer keeps the layout reachable once it is
   * unbound.
   */
  @Override
  public void unbind(T target) {
    target.friend_online_rv_id = null;
    target.default_no_data_tv_id = null;
    target.iv_up = null;
    target.iv_play = null;
    target.iv_next = null;
    target.iv_importmusic = null;
    target.iv_play_type = null;
    target.timeline = null;
  }
}
