/*
 * Binds nine view fields of NoticeNewSettingActivity, namely five SwitchButtons, the back image, a
 * text link and two RelativeLayouts, to views looked up by resource id, and clears them in unbind.
 * findRequiredView fails with the quoted field name when the layout lacks an id, and castView does
 * the same when the view is of another type.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.suke.widget.SwitchButton;
import com.zenmemex.chatroom.R;

public class NoticeNewSettingActivity$$ViewBinder<T extends NoticeNewSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_sound, "field 'mSwitchSoundBtn'");
    target.mSwitchSoundBtn = (SwitchButton) finder.castView(view, R.id.switch_sound, "field 'mSwitchSoundBtn'");
    view = finder.findRequiredView(source, R.id.switch_shake, "field 'mSwitchShakeBtn'");
    target.mSwitchShakeBtn = (SwitchButton) finder.castView(view, R.id.switch_shake, "field 'mSwitchShakeBtn'");
    view = finder.findRequiredView(source, R.id.switch_friend, "field 'mSwitchFriend'");
    target.mSwitchFriend = (SwitchButton) finder.castView(view, R.id.switch_friend, "field 'mSwitchFriend'");
    view = finder.findRequiredView(source, R.id.switch_stranger, "field 'mSwitchStranger'");
    target.mSwitchStranger = (SwitchButton) finder.castView(view, R.id.switch_stranger, "field 'mSwitchStranger'");
    view = finder.findRequiredView(source, R.id.switch_sign, "field 'mSwitchSign'");
    target.mSwitchSign = (SwitchButton) finder.castView(view, R.id.switch_sign, "field 'mSwitchSign'");
    // The same btn_back id is bound here as mBackIv and in the blacklist screen as btnBack.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBackIv'");
    target.mBackIv = (ImageView) finder.castView(view, R.id.btn_back, "field 'mBackIv'");
    view = finder.findRequiredView(source, R.id.goto_setting_id, "field 'mGoToTv'");
    target.mGoToTv = (TextView) finder.castView(view, R.id.goto_setting_id, "field 'mGoToTv'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = (RelativeLayout) finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.rl_get_new_msg_notice, "field 'rlGetNewMsgNotice'");
    target.rlGetNewMsgNotice = (RelativeLayout) finder.castView(view, R.id.rl_get_new_msg_notice, "field 'rlGetNewMsgNotice'");
  }

  /**
   * Clears the same nine fields; the activity must not use them after this until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mSwitchSoundBtn = null;
    target.mSwitchShakeBtn = null;
    target.mSwitchFriend = null;
    target.mSwitchStranger = null;
    target.mSwitchSign = null;
    target.mBackIv = null;
    target.mGoToTv = null;
    target.rlTop = null;
    target.rlGetNewMsgNotice = null;
  }
}
