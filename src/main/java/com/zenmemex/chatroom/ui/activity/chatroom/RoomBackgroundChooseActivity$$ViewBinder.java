/*
 * Looks up the four views of the room-background screen by id, stores them in the target
 * activity's fields, and clears those fields on unbind. The description string names the field in
 * ButterKnife's error when a view is missing.
 */
package com.zenmemex.chatroom.ui.activity.chatroom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class RoomBackgroundChooseActivity$$ViewBinder<T extends com.zenmemex.chatroom.ui.activity.chatroom.RoomBackgroundChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.iv_ziding, "field 'iv_ziding'");
    target.iv_ziding = finder.castView(view, R.id.iv_ziding, "field 'iv_ziding'");
    // The list's id comes from the com.zenmemex.chatroom.wwyy R class, while the other views use
    // the app's own R class.
    view = finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.iv_back_btn, "field 'iv_back_btn'");
    target.iv_back_btn = finder.castView(view, R.id.iv_back_btn, "field 'iv_back_btn'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned.
    target.vTop = null;
    target.iv_ziding = null;
    target.rvList = null;
    target.iv_back_btn = null;
  }
}
