/*
 * Binds each @Bind field of UserNewPageActivity to its view and clears those fields again. bind()
 * runs one lookup-then-cast pair per field, in the order the fields are declared, using the Finder
 * to search source. When the activity calls ButterKnife.bind(this), source is the activity's own
 * view hierarchy. unbind() sets the same fields back to null. Both methods must stay in step with
 * the annotations in the activity: a field added there needs a matching pair in bind() and a
 * matching null assignment in unbind().
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

/**
 * The type bound lets this binder serve UserNewPageActivity or any subclass of it. Every
 * assignment writes a package-visible field of target directly, so this class has to stay in the
 * activity's package.
 */
public class UserNewPageActivity$$ViewBinder<T extends com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when source has no view with the given id, and the quoted description
   * names the field in that error. A layout missing any of these ids therefore stops at bind time
   * instead of leaving a field null for later code to trip over.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup. Each castView call converts it to the declared
    // type of the field being assigned, so a layout view of a different class fails at that step.
    View view;
    // The title-bar views come first. The activity later swaps visibility between llOtheruser and
    // ivEdit depending on whose profile is shown, and it replaces ivAttent's background from the
    // follow-state replies.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.iv_attent, "field 'ivAttent'");
    target.ivAttent = finder.castView(view, R.id.iv_attent, "field 'ivAttent'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.ll_otheruser, "field 'llOtheruser'");
    target.llOtheruser = finder.castView(view, R.id.ll_otheruser, "field 'llOtheruser'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // The profile header fields from here on receive the nickname, id, city, online flag and
    // avatar. They are filled when the activity's profile reply arrives.
    view = finder.findRequiredView(source, R.id.iv_big_circle, "field 'ivBigCircle'");
    target.ivBigCircle = finder.castView(view, R.id.iv_big_circle, "field 'ivBigCircle'");
    // iv_icon and rv_list resolve through com.zenmemex.chatroom.wwyy.R, not the R imported
    // above, matching their annotations in the activity.
    view = finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, com.zenmemex.chatroom.wwyy.R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity'");
    target.llCity = finder.castView(view, R.id.ll_city, "field 'llCity'");
    view = finder.findRequiredView(source, R.id.iv_online, "field 'ivOnline'");
    target.ivOnline = finder.castView(view, R.id.iv_online, "field 'ivOnline'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.iv_shiming, "field 'ivShiming'");
    target.ivShiming = finder.castView(view, R.id.iv_shiming, "field 'ivShiming'");
    // ivInRoom is bound to a view the activity declares as RelativeLayout, despite the iv prefix.
    // castView casts to that declared type, so the layout view must be a RelativeLayout.
    view = finder.findRequiredView(source, R.id.iv_in_room, "field 'ivInRoom'");
    target.ivInRoom = finder.castView(view, R.id.iv_in_room, "field 'ivInRoom'");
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
    view = finder.findRequiredView(source, R.id.rl_online_medal, "field 'rlOnlineMedal'");
    target.rlOnlineMedal = finder.castView(view, R.id.rl_online_medal, "field 'rlOnlineMedal'");
    // lv_brand, iv_brand_icon and tv_brand_name keep underscore names. Each description string
    // repeats the field name exactly as written, so the names in errors match the source.
    view = finder.findRequiredView(source, R.id.lv_brand, "field 'lv_brand'");
    target.lv_brand = finder.castView(view, R.id.lv_brand, "field 'lv_brand'");
    view = finder.findRequiredView(source, R.id.iv_brand_icon, "field 'iv_brand_icon'");
    target.iv_brand_icon = finder.castView(view, R.id.iv_brand_icon, "field 'iv_brand_icon'");
    view = finder.findRequiredView(source, R.id.tv_brand_name, "field 'tv_brand_name'");
    target.tv_brand_name = finder.castView(view, R.id.tv_brand_name, "field 'tv_brand_name'");
    view = finder.findRequiredView(source, R.id.ll_icon, "field 'llIcon'");
    target.llIcon = finder.castView(view, R.id.ll_icon, "field 'llIcon'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.iv_11, "field 'iv11'");
    target.iv11 = finder.castView(view, R.id.iv_11, "field 'iv11'");
    view = finder.findRequiredView(source, R.id.tv22, "field 'tv22'");
    target.tv22 = finder.castView(view, R.id.tv22, "field 'tv22'");
    // The gift-section fields start here. tvGetGiftNum shows the summed quantity from the
    // gift-record reply, and rlBigGift is shown only on the viewer's own page.
    view = finder.findRequiredView(source, R.id.tv_get_gift_num, "field 'tvGetGiftNum'");
    target.tvGetGiftNum = finder.castView(view, R.id.tv_get_gift_num, "field 'tvGetGiftNum'");
    view = finder.findRequiredView(source, R.id.iv_big_gift_usericon, "field 'ivBigGiftUsericon'");
    target.ivBigGiftUsericon = finder.castView(view, R.id.iv_big_gift_usericon, "field 'ivBigGiftUsericon'");
    view = finder.findRequiredView(source, R.id.iv_big_gift_icon, "field 'ivBigGiftIcon'");
    target.ivBigGiftIcon = finder.castView(view, R.id.iv_big_gift_icon, "field 'ivBigGiftIcon'");
    view = finder.findRequiredView(source, R.id.rl_big_gift, "field 'rlBigGift'");
    target.rlBigGift = finder.castView(view, R.id.rl_big_gift, "field 'rlBigGift'");
    view = finder.findRequiredView(source, R.id.iv222, "field 'iv222'");
    target.iv222 = finder.castView(view, R.id.iv222, "field 'iv222'");
    view = finder.findRequiredView(source, R.id.rl_gift, "field 'rlGift'");
    target.rlGift = finder.castView(view, R.id.rl_gift, "field 'rlGift'");
    view = finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
    // srlRefreshLayout must be a SmartRefreshLayout in the layout, because the activity attaches a
    // refresh header and listener to it through that type.
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_more, "field 'rlMore'");
    target.rlMore = finder.castView(view, R.id.rl_more, "field 'rlMore'");
    view = finder.findRequiredView(source, R.id.iv_addfriend, "field 'ivAddfriend'");
    target.ivAddfriend = finder.castView(view, R.id.iv_addfriend, "field 'ivAddfriend'");
    view = finder.findRequiredView(source, R.id.iv_gochat, "field 'ivGochat'");
    target.ivGochat = finder.castView(view, R.id.iv_gochat, "field 'ivGochat'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.iv_gochat_big, "field 'ivGochatBig'");
    target.ivGochatBig = finder.castView(view, R.id.iv_gochat_big, "field 'ivGochatBig'");
    view = finder.findRequiredView(source, R.id.ll_bottom_big, "field 'llBottomBig'");
    target.llBottomBig = finder.castView(view, R.id.ll_bottom_big, "field 'llBottomBig'");
    // biaotilan is declared as a plain View, so the found view is assigned without castView, and
    // any view class in the layout satisfies it.
    view = finder.findRequiredView(source, R.id.biaotilan, "field 'biaotilan'");
    target.biaotilan = view;
    // svgaHead must be an SVGAImageView in the layout, because the activity plays decoded
    // animations on it and stops them in onDestroy.
    view = finder.findRequiredView(source, R.id.svga_head, "field 'svgaHead'");
    target.svgaHead = finder.castView(view, R.id.svga_head, "field 'svgaHead'");
    view = finder.findRequiredView(source, R.id.image_head, "field 'imageHead'");
    target.imageHead = finder.castView(view, R.id.image_head, "field 'imageHead'");
    view = finder.findRequiredView(source, R.id.image_phone, "field 'image_phone'");
    target.image_phone = finder.castView(view, R.id.image_phone, "field 'image_phone'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.rl_attent, "field 'rlAttent'");
    target.rlAttent = finder.castView(view, R.id.rl_attent, "field 'rlAttent'");
    view = finder.findRequiredView(source, R.id.tv_fan_num, "field 'tvFanNum'");
    target.tvFanNum = finder.castView(view, R.id.tv_fan_num, "field 'tvFanNum'");
    view = finder.findRequiredView(source, R.id.linlayout2, "field 'linlayout2'");
    target.linlayout2 = finder.castView(view, R.id.linlayout2, "field 'linlayout2'");
    // buuton1 and buuton2 are cast to Button, the type the activity declares for them.
    view = finder.findRequiredView(source, R.id.buuton1, "field 'buuton1'");
    target.buuton1 = finder.castView(view, R.id.buuton1, "field 'buuton1'");
    view = finder.findRequiredView(source, R.id.buuton2, "field 'buuton2'");
    target.buuton2 = finder.castView(view, R.id.buuton2, "field 'buuton2'");
  }

  /**
   * Clears every field that bind() set, in the same order. After this the activity holds no
   * references to the old views. Only the fields are reset; listeners that were set on the views
   * themselves are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.ivAttent = null;
    target.ivMore = null;
    target.llOtheruser = null;
    target.ivEdit = null;
    target.rlTitle = null;
    target.ivBigCircle = null;
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvId = null;
    target.tvCity = null;
    target.llCity = null;
    target.ivOnline = null;
    target.ll1 = null;
    target.ivSex = null;
    target.tvAge = null;
    target.ivShiming = null;
    target.ivInRoom = null;
    target.ivCfLevel = null;
    target.rlCfLevel = null;
    target.ivMlLevel = null;
    target.rlMlLevel = null;
    target.ivOnlineLevel = null;
    target.rlOnlineLevel = null;
    target.rlOnlineMedal = null;
    target.lv_brand = null;
    target.iv_brand_icon = null;
    target.tv_brand_name = null;
    target.llIcon = null;
    target.tvSign = null;
    target.iv11 = null;
    target.tv22 = null;
    target.tvGetGiftNum = null;
    target.ivBigGiftUsericon = null;
    target.ivBigGiftIcon = null;
    target.rlBigGift = null;
    target.iv222 = null;
    target.rlGift = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.rlMore = null;
    target.ivAddfriend = null;
    target.ivGochat = null;
    target.llBottom = null;
    target.ivGochatBig = null;
    target.llBottomBig = null;
    // biaotilan is cleared like the others even though bind() assigned it without a cast.
    target.biaotilan = null;
    target.svgaHead = null;
    target.imageHead = null;
    target.image_phone = null;
    target.rlHead = null;
    target.rlAttent = null;
    target.tvFanNum = null;
    target.linlayout2 = null;
    target.buuton1 = null;
    target.buuton2 = null;
  }
}
