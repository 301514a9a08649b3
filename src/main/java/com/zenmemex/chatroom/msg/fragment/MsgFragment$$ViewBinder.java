/*
 * Connects MsgFragment's view fields to its inflated layout. bind looks up twelve required views
 * by resource id in the source and casts each one to the type of the field it fills, and unbind
 * sets the same twelve fields back to null. MsgFragment calls ButterKnife.bind right after
 * inflating its root view, and that call lands here. The ids and fields mirror the fragment's
 * @Bind annotations, and those fields must stay non-private because this class assigns them
 * directly from the same package.
 */
package com.zenmemex.chatroom.msg.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.msg.view.DropFake;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The generic bound lets the same binder fill any MsgFragment subclass, because the fields are
 * reached through the MsgFragment type.
 */
public class MsgFragment$$ViewBinder<T extends MsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. Each view is found and then cast before
    // the next lookup overwrites the reference.
    View view;
    // findRequiredView throws when the id is absent from the source hierarchy, and the description
    // string names the field in that error. castView then casts to the field's declared type, so a
    // layout view of a different class fails here rather than later.
    view = finder.findRequiredView(source, R.id.store_house_ptr_frame, "field 'store_house_ptr_frame'");
    target.store_house_ptr_frame = finder.castView(view, R.id.store_house_ptr_frame, "field 'store_house_ptr_frame'");
    view = finder.findRequiredView(source, R.id.open_room_people_linear_id, "field 'mOpenRoomPeopleLinear'");
    target.mOpenRoomPeopleLinear = finder.castView(view, R.id.open_room_people_linear_id, "field 'mOpenRoomPeopleLinear'");
    view = finder.findRequiredView(source, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
    target.mDefaultNoDataLinear = finder.castView(view, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
    view = finder.findRequiredView(source, R.id.default_no_data_tv_id, "field 'mDefaultNoDataTv'");
    target.mDefaultNoDataTv = finder.castView(view, R.id.default_no_data_tv_id, "field 'mDefaultNoDataTv'");
    view = finder.findRequiredView(source, R.id.tv_recent_content, "field 'tv_recent_content'");
    target.tv_recent_content = finder.castView(view, R.id.tv_recent_content, "field 'tv_recent_content'");
    view = finder.findRequiredView(source, R.id.unread_number_tip, "field 'unread_number_tip'");
    target.unread_number_tip = finder.castView(view, R.id.unread_number_tip, "field 'unread_number_tip'");
    view = finder.findRequiredView(source, R.id.rv_weidu, "field 'rv_weidu'");
    target.rv_weidu = finder.castView(view, R.id.rv_weidu, "field 'rv_weidu'");
    view = finder.findRequiredView(source, R.id.default_no_data_iv_id, "field 'mDefaultNoDataIv'");
    target.mDefaultNoDataIv = finder.castView(view, R.id.default_no_data_iv_id, "field 'mDefaultNoDataIv'");
    view = finder.findRequiredView(source, R.id.recent_msg_rv_id, "field 'mMainRecyclerView'");
    target.mMainRecyclerView = finder.castView(view, R.id.recent_msg_rv_id, "field 'mMainRecyclerView'");
    view = finder.findRequiredView(source, R.id.sys_msg_rv_id, "field 'mSysMsgRecyclerView'");
    target.mSysMsgRecyclerView = finder.castView(view, R.id.sys_msg_rv_id, "field 'mSysMsgRecyclerView'");
    view = finder.findRequiredView(source, R.id.open_room_rv_id, "field 'mRoomPeopleListRecyclerView'");
    target.mRoomPeopleListRecyclerView = finder.castView(view, R.id.open_room_rv_id, "field 'mRoomPeopleListRecyclerView'");
    view = finder.findRequiredView(source, R.id.online_users_room, "field 'online_users_room'");
    target.online_users_room = finder.castView(view, R.id.online_users_room, "field 'online_users_room'");
  }

  /**
   * Clears every field that bind assigned so the fragment holds no views after teardown. Any field
   * added to bind must also be nulled here.
   */
  @Override
  public void unbind(T target) {
    target.store_house_ptr_frame = null;
    target.mOpenRoomPeopleLinear = null;
    target.mDefaultNoDataLinear = null;
    target.mDefaultNoDataTv = null;
    target.tv_recent_content = null;
    target.unread_number_tip = null;
    target.rv_weidu = null;
    target.mDefaultNoDataIv = null;
    target.mMainRecyclerView = null;
    target.mSysMsgRecyclerView = null;
    target.mRoomPeopleListRecyclerView = null;
    target.online_users_room = null;
  }
}
