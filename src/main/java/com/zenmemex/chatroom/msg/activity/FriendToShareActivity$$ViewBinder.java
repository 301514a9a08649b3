/*
 * Attaches views from a source to the activity's fields and later detaches them. bind fills nine
 * fields. For each one it looks up a resource id with findRequiredView, casts the view with
 * castView to the field's declared type, and assigns it straight onto the target. The quoted text
 * names the field in the error message if the lookup or cast fails. unbind sets the same nine
 * fields back to null, so the target stops holding the views.
 */
package com.zenmemex.chatroom.msg.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class FriendToShareActivity$$ViewBinder<T extends com.zenmemex.chatroom.msg.activity.FriendToShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of calls first finds the view,
    // then casts it. A missing id makes findRequiredView fail the whole bind instead of leaving a
    // null field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back_btn, "field 'mBackLayout'");
    target.mBackLayout = finder.castView(view, R.id.iv_back_btn, "field 'mBackLayout'");
    view = finder.findRequiredView(source, R.id.friend_online_rv_id, "field 'mOnLineFriendRecycler'");
    target.mOnLineFriendRecycler = finder.castView(view, R.id.friend_online_rv_id, "field 'mOnLineFriendRecycler'");
    view = finder.findRequiredView(source, R.id.friend_offline_rv_id, "field 'mOffFriendRecycler'");
    target.mOffFriendRecycler = finder.castView(view, R.id.friend_offline_rv_id, "field 'mOffFriendRecycler'");
    view = finder.findRequiredView(source, R.id.offline_friend_title_linear_id, "field 'mOffLineTitleLinear'");
    target.mOffLineTitleLinear = finder.castView(view, R.id.offline_friend_title_linear_id, "field 'mOffLineTitleLinear'");
    view = finder.findRequiredView(source, R.id.online_friend_title_linear_id, "field 'mOnLineTitleLinear'");
    target.mOnLineTitleLinear = finder.castView(view, R.id.online_friend_title_linear_id, "field 'mOnLineTitleLinear'");
    view = finder.findRequiredView(source, R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");
    target.store_house_ptr_frame = finder.castView(view, R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");
    view = finder.findRequiredView(source, R.id.give_friend_gift_tv_id, "field 'mGiveFrindToGiftTv'");
    target.mGiveFrindToGiftTv = finder.castView(view, R.id.give_friend_gift_tv_id, "field 'mGiveFrindToGiftTv'");
    view = finder.findRequiredView(source, R.id.give_tv_title, "field 'mShareTv'");
    target.mShareTv = finder.castView(view, R.id.give_tv_title, "field 'mShareTv'");
    view = finder.findRequiredView(source, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
    target.mDefaultNoDataLinear = finder.castView(view, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned. Any other state on the target, such as
    // adapters and lists, is left as it is.
    target.mBackLayout = null;
    target.mOnLineFriendRecycler = null;
    target.mOffFriendRecycler = null;
    target.mOffLineTitleLinear = null;
    target.mOnLineTitleLinear = null;
    target.store_house_ptr_frame = null;
    target.mGiveFrindToGiftTv = null;
    target.mShareTv = null;
    target.mDefaultNoDataLinear = null;
  }
}
