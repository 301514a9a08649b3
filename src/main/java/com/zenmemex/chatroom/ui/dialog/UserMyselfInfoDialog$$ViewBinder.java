/*
 * Wires the views of a UserMyselfInfoDialog layout into that dialog's fields and clears them
 * again. bind looks up each id in source through the finder, casts the view to the field's
 * declared type and stores it on target. unbind sets the same twenty fields back to null. bind
 * must finish before the dialog touches any of these fields, because the dialog's constructor sets
 * a listener and its network callback writes text and images into them. Each id and field name
 * here must stay in step with the @Bind annotations in UserMyselfInfoDialog.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class UserMyselfInfoDialog$$ViewBinder<T extends UserMyselfInfoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local variable is reused for each lookup. Each pair of lines finds the view and then
    // casts it, so a view whose class does not match the field type fails at the cast step.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    // This id comes from com.zenmemex.chatroom.wwyy.R rather than the module's own R, matching the
    // annotation on ivIcon; both places must name the same R class.
    view = finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, com.zenmemex.chatroom.wwyy.R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_wowoid, "field 'tvWowoid'");
    target.tvWowoid = finder.castView(view, R.id.tv_wowoid, "field 'tvWowoid'");
    view = finder.findRequiredView(source, R.id.tv_fan, "field 'tvFan'");
    target.tvFan = finder.castView(view, R.id.tv_fan, "field 'tvFan'");
    view = finder.findRequiredView(source, R.id.ll_userinfo, "field 'llUserinfo'");
    target.llUserinfo = finder.castView(view, R.id.ll_userinfo, "field 'llUserinfo'");
    view = finder.findRequiredView(source, R.id.iv_cf_level, "field 'ivCfLevel'");
    target.ivCfLevel = finder.castView(view, R.id.iv_cf_level, "field 'ivCfLevel'");
    view = finder.findRequiredView(source, R.id.rl_cf_level, "field 'rlCfLevel'");
    target.rlCfLevel = finder.castView(view, R.id.rl_cf_level, "field 'rlCfLevel'");
    view = finder.findRequiredView(source, R.id.iv_ml_level, "field 'ivMlLevel'");
    target.ivMlLevel = finder.castView(view, R.id.iv_ml_level, "field 'ivMlLevel'");
    view = finder.findRequiredView(source, R.id.rl_ml_level, "field 'rlMlLevel'");
    target.rlMlLevel = finder.castView(view, R.id.rl_ml_level, "field 'rlMlLevel'");
    view = finder.findRequiredView(source, R.id.iv_online_level, "field 'ivOnlineLevel'");
    target.ivOnlineLevel = finder.castView(view, R.id.iv_online_level, "field 'ivOnlineLevel'");
    view = finder.findRequiredView(source, R.id.rl_online_level, "field 'rlOnlineLevel'");
    target.rlOnlineLevel = finder.castView(view, R.id.rl_online_level, "field 'rlOnlineLevel'");
    view = finder.findRequiredView(source, R.id.ll_icon, "field 'llIcon'");
    target.llIcon = finder.castView(view, R.id.ll_icon, "field 'llIcon'");
    view = finder.findRequiredView(source, R.id.rl_online_medal, "field 'rlOnlineMedal'");
    target.rlOnlineMedal = finder.castView(view, R.id.rl_online_medal, "field 'rlOnlineMedal'");
    view = finder.findRequiredView(source, R.id.lv_brand, "field 'lv_brand'");
    target.lv_brand = finder.castView(view, R.id.lv_brand, "field 'lv_brand'");
    view = finder.findRequiredView(source, R.id.iv_brand_icon, "field 'iv_brand_icon'");
    target.iv_brand_icon = finder.castView(view, R.id.iv_brand_icon, "field 'iv_brand_icon'");
    view = finder.findRequiredView(source, R.id.tv_brand_name, "field 'tv_brand_name'");
    target.tv_brand_name = finder.castView(view, R.id.tv_brand_name, "field 'tv_brand_name'");
  }

  @Override
  public void unbind(T target) {
    target.ivClose = null;
    target.rlClose = null;
    target.ivIcon = null;
    target.tvNickname = null;
    target.ivSex = null;
    target.tvAge = null;
    target.tvWowoid = null;
    target.tvFan = null;
    target.llUserinfo = null;
    target.ivCfLevel = null;
    target.rlCfLevel = null;
    target.ivMlLevel = null;
    target.rlMlLevel = null;
    target.ivOnlineLevel = null;
    target.rlOnlineLevel = null;
    target.llIcon = null;
    target.rlOnlineMedal = null;
    target.lv_brand = null;
    target.iv_brand_icon = null;
    target.tv_brand_name = null;
  }
}
