/*
 * Binds eight views of the friend-gift screen to the activity's fields by resource id, and clears
 * the same eight fields on unbind. For each view, bind first calls findRequiredView, which fails
 * with the quoted field description if the id is not in source. It then calls castView, which
 * converts the found View to the field's declared type. unbind nulls each field that bind set, so
 * the target holds no view references afterwards.
 */
package com.zenmemex.chatroom.msg.activity;

import android.view.View;

import com.zenmemex.chatroom.R;

public class FriendToGiveGiftActivity$$ViewBinder<T extends com.zenmemex.chatroom.msg.activity.FriendToGiveGiftActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup reuses the local view variable, and the cast comes right after it, so a missing
    // id stops binding at that field and leaves the later fields unset.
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
    // The pull-to-refresh frame is bound here along with the other fields; the activity configures
    // it right after binding.
    view = finder.findRequiredView(source, R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");
  target.store_house_ptr_frame = finder.castView(view, R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");
    view = finder.findRequiredView(source, R.id.give_friend_gift_tv_id, "field 'mGiveFrindToGiftTv'");
  target.mGiveFrindToGiftTv = finder.castView(view, R.id.give_friend_gift_tv_id, "field 'mGiveFrindToGiftTv'");
    view = finder.findRequiredView(source, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
  target.mDefaultNoDataLinear = finder.castView(view, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
  }

  /**
   * unbind only drops references and touches no view state, so the fields must be bound again
   * before the activity uses them.
   */
  @Override public void unbind(T target) {
    target.mBackLayout = null;
    target.mOnLineFriendRecycler = null;
    target.mOffFriendRecycler = null;
    target.mOffLineTitleLinear = null;
    target.mOnLineTitleLinear = null;
    target.store_house_ptr_frame = null;
    target.mGiveFrindToGiftTv = null;
    target.mDefaultNoDataLinear = null;
  }
}
