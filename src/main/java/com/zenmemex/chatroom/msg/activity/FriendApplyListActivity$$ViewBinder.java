/*
 * Connects the activity's view fields to views found in a source by resource id, and disconnects
 * them again. bind looks up each required view, casts it to the field's type and stores it on the
 * target. unbind sets the same six fields back to null so the target stops holding the views.
 */
package com.zenmemex.chatroom.msg.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FriendApplyListActivity$$ViewBinder<T extends com.zenmemex.chatroom.msg.activity.FriendApplyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup and cast passes a description naming the target field, which the finder can use
    // to report which field failed when the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.store_house_ptr_frame, "field 'store_house_ptr_frame'");
    target.store_house_ptr_frame = (PtrClassicFrameLayout) finder.castView(view, R.id.store_house_ptr_frame, "field 'store_house_ptr_frame'");
    view = finder.findRequiredView(source, R.id.apply_friend_msg_rv_id, "field 'applyFriendRecy'");
    target.applyFriendRecy = (RecyclerView) finder.castView(view, R.id.apply_friend_msg_rv_id, "field 'applyFriendRecy'");
    view = finder.findRequiredView(source, R.id.iv_back_btn, "field 'mBackLinear'");
    target.mBackLinear = (LinearLayout) finder.castView(view, R.id.iv_back_btn, "field 'mBackLinear'");
    view = finder.findRequiredView(source, R.id.clear_apply_msg_tv_id, "field 'mClearMsg'");
    target.mClearMsg = (TextView) finder.castView(view, R.id.clear_apply_msg_tv_id, "field 'mClearMsg'");
    view = finder.findRequiredView(source, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
    target.mDefaultNoDataLinear = (LinearLayout) finder.castView(view, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
    view = finder.findRequiredView(source, R.id.default_no_data_tv_id, "field 'mDefaultNoDatTv'");
    target.mDefaultNoDatTv = (TextView) finder.castView(view, R.id.default_no_data_tv_id, "field 'mDefaultNoDatTv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing mirrors bind field by field, so any field added to bind needs a matching line here.
    target.store_house_ptr_frame = null;
    target.applyFriendRecy = null;
    target.mBackLinear = null;
    target.mClearMsg = null;
    target.mDefaultNoDataLinear = null;
    target.mDefaultNoDatTv = null;
  }
}
