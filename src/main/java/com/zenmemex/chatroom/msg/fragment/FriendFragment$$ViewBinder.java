/*
 * Connects a friend list fragment to the views in its inflated layout. bind looks up eight views
 * by id in the source, casts each to its field's type and stores it in the matching field of the
 * target. unbind sets the same eight fields back to null. bind must run before any code in the
 * fragment reads these fields, and they hold nothing after unbind.
 */
package com.zenmemex.chatroom.msg.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.msg.view.DropFake;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The type parameter lets one binder serve FriendFragment and any subclass, since it only touches
 * package-visible fields it declares.
 */
public class FriendFragment$$ViewBinder<T extends FriendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is cast and stored before the next lookup
    // overwrites it.
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a renamed or removed id shows up here rather than as a later null.
    view = finder.findRequiredView(source, R.id.friend_apply_liear_id, "field 'mFriendApplyLiear'");
    target.mFriendApplyLiear = finder.castView(view, R.id.friend_apply_liear_id, "field 'mFriendApplyLiear'");
    view = finder.findRequiredView(source, R.id.friend_add_number_tip, "field 'mDropFake'");
    target.mDropFake = finder.castView(view, R.id.friend_add_number_tip, "field 'mDropFake'");
    view = finder.findRequiredView(source, R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");
    target.store_house_ptr_frame = finder.castView(view, R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");
    view = finder.findRequiredView(source, R.id.friend_online_rv_id, "field 'mOnLineFriendRecycler'");
    target.mOnLineFriendRecycler = finder.castView(view, R.id.friend_online_rv_id, "field 'mOnLineFriendRecycler'");
    view = finder.findRequiredView(source, R.id.friend_offline_rv_id, "field 'mOffLineFriendRecycler'");
    target.mOffLineFriendRecycler = finder.castView(view, R.id.friend_offline_rv_id, "field 'mOffLineFriendRecycler'");
    view = finder.findRequiredView(source, R.id.offline_friend_title_linear_id, "field 'mOffLineTitleLinear'");
    target.mOffLineTitleLinear = finder.castView(view, R.id.offline_friend_title_linear_id, "field 'mOffLineTitleLinear'");
    view = finder.findRequiredView(source, R.id.online_friend_title_linear_id, "field 'mOnLineTitleLinear'");
    target.mOnLineTitleLinear = finder.castView(view, R.id.online_friend_title_linear_id, "field 'mOnLineTitleLinear'");
    view = finder.findRequiredView(source, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
    target.mDefaultNoDataLinear = finder.castView(view, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
  }

  /**
   * Clearing every field lets the fragment stop holding the old view tree, and it is why fragment
   * code null-checks views it may touch after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mFriendApplyLiear = null;
    target.mDropFake = null;
    target.store_house_ptr_frame = null;
    target.mOnLineFriendRecycler = null;
    target.mOffLineFriendRecycler = null;
    target.mOffLineTitleLinear = null;
    target.mOnLineTitleLinear = null;
    target.mDefaultNoDataLinear = null;
  }
}
