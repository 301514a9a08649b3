/*
 * Wires SettingActivity's view fields to the views of a layout and clears them again. bind looks
 * up each id in source through the Finder, casts the found View to the field's declared type and
 * stores it on target. unbind sets the same fields back to null. bind must run before any field is
 * read, and after unbind the fields stay null until bind runs again.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class SettingActivity$$ViewBinder<T extends com.zenmemex.chatroom.ui.activity.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent from source, so once
   * bind returns every field it sets is non-null. The quoted text names the field in that failure
   * message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup. Each found view is passed straight to castView
    // and kept only in its field.
    View view;
    view = finder.findRequiredView(source, R.id.rl_bind_account, "field 'rlBindAccount'");
    target.rlBindAccount = finder.castView(view, R.id.rl_bind_account, "field 'rlBindAccount'");
    view = finder.findRequiredView(source, R.id.rl_set_pwd, "field 'rlSetPwd'");
    target.rlSetPwd = finder.castView(view, R.id.rl_set_pwd, "field 'rlSetPwd'");
    view = finder.findRequiredView(source, R.id.rl_black, "field 'rlBlack'");
    target.rlBlack = finder.castView(view, R.id.rl_black, "field 'rlBlack'");
    view = finder.findRequiredView(source, R.id.rl_notice_set, "field 'rlNoticeSet'");
    target.rlNoticeSet = finder.castView(view, R.id.rl_notice_set, "field 'rlNoticeSet'");
    view = finder.findRequiredView(source, R.id.switch_button, "field 'switchButton'");
    target.switchButton = finder.castView(view, R.id.switch_button, "field 'switchButton'");
    view = finder.findRequiredView(source, R.id.rl_city_show_set, "field 'rlCityShowSet'");
    target.rlCityShowSet = finder.castView(view, R.id.rl_city_show_set, "field 'rlCityShowSet'");
    view = finder.findRequiredView(source, R.id.rl_go_request, "field 'rlGoRequest'");
    target.rlGoRequest = finder.castView(view, R.id.rl_go_request, "field 'rlGoRequest'");
    view = finder.findRequiredView(source, R.id.rl_agree, "field 'rlAgree'");
    target.rlAgree = finder.castView(view, R.id.rl_agree, "field 'rlAgree'");
    view = finder.findRequiredView(source, R.id.rl_clean, "field 'rlClean'");
    target.rlClean = finder.castView(view, R.id.rl_clean, "field 'rlClean'");
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_pwd_ms, "field 'tvPwdMs'");
    target.tvPwdMs = finder.castView(view, R.id.tv_pwd_ms, "field 'tvPwdMs'");
    view = finder.findRequiredView(source, R.id.tv_cachesize, "field 'tvCachesize'");
    target.tvCachesize = finder.castView(view, R.id.tv_cachesize, "field 'tvCachesize'");
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.rl_yong, "field 'rlYong'");
    target.rlYong = finder.castView(view, R.id.rl_yong, "field 'rlYong'");
  }

  /**
   * Sets to null every field that bind assigned, dropping the references to the views. A field
   * read afterwards sees null rather than a view from the old layout.
   */
  @Override
  public void unbind(T target) {
    target.rlBindAccount = null;
    target.rlSetPwd = null;
    target.rlBlack = null;
    target.rlNoticeSet = null;
    target.switchButton = null;
    target.rlCityShowSet = null;
    target.rlGoRequest = null;
    target.rlAgree = null;
    target.rlClean = null;
    target.tvExit = null;
    target.rlBack = null;
    target.tvPwdMs = null;
    target.tvCachesize = null;
    target.iv1 = null;
    target.rlYong = null;
  }
}
