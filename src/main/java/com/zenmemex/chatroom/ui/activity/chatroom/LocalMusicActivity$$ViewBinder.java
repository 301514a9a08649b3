/*
 * Looks up the six views of the local-music screen by id and stores each in the matching field of
 * the target activity, then clears those fields again on unbind. findRequiredView is given a field
 * description that ButterKnife uses in its error when the id is absent, and castView converts the
 * found view to the field's declared type.
 */
package com.zenmemex.chatroom.ui.activity.chatroom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class LocalMusicActivity$$ViewBinder<T extends com.zenmemex.chatroom.ui.activity.chatroom.LocalMusicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // vTop is declared as a plain View, so it is stored directly without a castView conversion.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.default_no_data_tv_id, "field 'default_no_data_tv_id'");
    target.default_no_data_tv_id = finder.castView(view, R.id.default_no_data_tv_id, "field 'default_no_data_tv_id'");
    view = finder.findRequiredView(source, R.id.default_no_data_linear_id, "field 'default_no_data_linear_id'");
    target.default_no_data_linear_id = finder.castView(view, R.id.default_no_data_linear_id, "field 'default_no_data_linear_id'");
    view = finder.findRequiredView(source, R.id.iv_back_btn, "field 'iv_back_btn'");
    target.iv_back_btn = finder.castView(view, R.id.iv_back_btn, "field 'iv_back_btn'");
    view = finder.findRequiredView(source, R.id.friend_online_rv_id, "field 'friend_online_rv_id'");
    target.friend_online_rv_id = finder.castView(view, R.id.friend_online_rv_id, "field 'friend_online_rv_id'");
    view = finder.findRequiredView(source, R.id.give_friend_gift_tv_id, "field 'give_friend_gift_tv_id'");
    target.give_friend_gift_tv_id = finder.castView(view, R.id.give_friend_gift_tv_id, "field 'give_friend_gift_tv_id'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned, so the activity no longer holds view references after
    // unbinding.
    target.vTop = null;
    target.default_no_data_tv_id = null;
    target.default_no_data_linear_id = null;
    target.iv_back_btn = null;
    target.friend_online_rv_id = null;
    target.give_friend_gift_tv_id = null;
  }
}
