/*
 * Fills UpgradeDialog's seven view fields from the inflated layout in bind: the title, the first
 * reward's text and icon, the get button, and the second reward's panel, icon and text. In unbind
 * it nulls all seven so the dialog no longer holds the views.
 */
package com.zenmemex.chatroom.msg.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class UpgradeDialog$$ViewBinder<T extends UpgradeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, so a layout missing any of these ids throws with
    // the quoted field name; castView casts the result to the field's declared type.
    view = finder.findRequiredView(source, R.id.get_tv_id, "field 'mGetTv'");
    target.mGetTv = finder.castView(view, R.id.get_tv_id, "field 'mGetTv'");
    view = finder.findRequiredView(source, R.id.upgrade_tv_notice, "field 'mUpgradeTitleTv'");
    target.mUpgradeTitleTv = finder.castView(view, R.id.upgrade_tv_notice, "field 'mUpgradeTitleTv'");
    view = finder.findRequiredView(source, R.id.reward_tv_id, "field 'mRewardTv'");
    target.mRewardTv = finder.castView(view, R.id.reward_tv_id, "field 'mRewardTv'");
    view = finder.findRequiredView(source, R.id.icon_iv_id, "field 'mIconIv'");
    target.mIconIv = finder.castView(view, R.id.icon_iv_id, "field 'mIconIv'");
    view = finder.findRequiredView(source, R.id.right_icon_iv_id, "field 'mRightIconIv'");
    target.mRightIconIv = finder.castView(view, R.id.right_icon_iv_id, "field 'mRightIconIv'");
    view = finder.findRequiredView(source, R.id.right_reward_tv_id, "field 'mRightRewardTv'");
    target.mRightRewardTv = finder.castView(view, R.id.right_reward_tv_id, "field 'mRightRewardTv'");
    view = finder.findRequiredView(source, R.id.right_icoin_bg_id, "field 'mRightLinear'");
    target.mRightLinear = finder.castView(view, R.id.right_icoin_bg_id, "field 'mRightLinear'");
  }

  /**
   * Clears exactly the fields that bind assigns; a field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.mGetTv = null;
    target.mUpgradeTitleTv = null;
    target.mRewardTv = null;
    target.mIconIv = null;
    target.mRightIconIv = null;
    target.mRightRewardTv = null;
    target.mRightLinear = null;
  }
}
