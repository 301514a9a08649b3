/*
 * Connects a ChatRoomDialog's view fields to the views of its layout and releases them again. bind
 * resolves each resource id against source through ButterKnife's Finder and stores the result
 * directly in the matching field of target. Each field's declared class decides which view type
 * the layout must provide, and unbind writes null to those same fields in the same order. The two
 * method bodies mirror each other field for field, so adding, renaming or removing a view means
 * editing both. Every field touched here must stay accessible from this package, because it is
 * assigned from this class.
 */
package com.zenmemex.chatroom.ui.dialog.replace_activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGAImageView;
import com.zenmemex.chatroom.R;

/**
 * Typed on T so the same binder serves ChatRoomDialog and any subclass; every field it writes is
 * reached through the ChatRoomDialog type, so a field declared only on a subclass cannot be bound
 * here.
 */
public class ChatRoomDialog$$ViewBinder<T extends ChatRoomDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups strictly top to bottom with no try or fallback: the first id absent from
     * source, or a view of the wrong class, throws out of bind, leaving earlier fields set and
     * later ones untouched. The third argument of each call is only the field description used in
     * that failure message, so it should name the field the line assigns.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // vTop is declared as a plain View, so the view is stored without castView; any widget
        // class under v_top is accepted.
        target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        // From here on each line fetches the view, then passes it through castView and a Java cast
        // to the field's class; if, for example, btn_back became a RelativeLayout in the layout,
        // this line would throw instead of storing it.
        target.btnBack = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.ivLock = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_lock, "field 'ivLock'"), R.id.iv_lock, "field 'ivLock'");
        target.tvRoomname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_roomname, "field 'tvRoomname'"), R.id.tv_roomname, "field 'tvRoomname'");
        target.tvRoomhot = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_roomhot, "field 'tvRoomhot'"), R.id.tv_roomhot, "field 'tvRoomhot'");
        target.tvTheme = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_theme, "field 'tvTheme'"), R.id.tv_theme, "field 'tvTheme'");
        target.tvRoomId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_room_id, "field 'tvRoomId'"), R.id.tv_room_id, "field 'tvRoomId'");
        target.tvOnline = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_online, "field 'tvOnline'"), R.id.tv_online, "field 'tvOnline'");
        target.ivGuanzhu = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_guanzhu, "field 'ivGuanzhu'"), R.id.iv_guanzhu, "field 'ivGuanzhu'");
        target.ivSetting = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting'"), R.id.iv_setting, "field 'ivSetting'");
        target.ivRoomMenu = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_room_menu, "field 'ivRoomMenu'"), R.id.iv_room_menu, "field 'ivRoomMenu'");
        target.rlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        target.btnMicLineup = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_mic_lineup, "field 'btnMicLineup'"), R.id.btn_mic_lineup, "field 'btnMicLineup'");
        target.btnRoomNotice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_room_notice, "field 'btnRoomNotice'"), R.id.btn_room_notice, "field 'btnRoomNotice'");
        target.btnRank = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_rank, "field 'btnRank'"), R.id.btn_rank, "field 'btnRank'");
        // This id is the only one taken from com.zenmemex.chatroom.wwyy.R instead of the
        // dialog's own R, so iv_icon must exist in that resource package or binding throws.
        target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.iv_icon, "field 'ivIcon'"), com.zenmemex.chatroom.wwyy.R.id.iv_icon, "field 'ivIcon'");
        // The ids from here on again come from the dialog's own R, as they did before ivIcon.
        target.tvNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
        target.rlMicPlace = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_mic_place, "field 'rlMicPlace'"), R.id.rl_mic_place, "field 'rlMicPlace'");
        // Both RecyclerView fields use the android.support.v7 class imported above, so the
        // layout's rv_mic_place and rv_msg must declare that same class; a RecyclerView from a
        // different package is a different type and fails the cast.
        target.rvMicPlace = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_mic_place, "field 'rvMicPlace'"), R.id.rv_mic_place, "field 'rvMicPlace'");
        target.rvMsg = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_msg, "field 'rvMsg'"), R.id.rv_msg, "field 'rvMsg'");
        target.ivMsg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_msg, "field 'ivMsg'"), R.id.iv_msg, "field 'ivMsg'");
        // cbSoundOnoff, cbMicOnoff and later cbMicplaceOnoff are typed CheckBox, so a ToggleButton
        // under these ids would fail, since it is not a CheckBox.
        target.cbSoundOnoff = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_sound_onoff, "field 'cbSoundOnoff'"), R.id.cb_sound_onoff, "field 'cbSoundOnoff'");
        target.cbMicOnoff = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_mic_onoff, "field 'cbMicOnoff'"), R.id.cb_mic_onoff, "field 'cbMicOnoff'");
        target.ivUpMic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_up_mic, "field 'ivUpMic'"), R.id.iv_up_mic, "field 'ivUpMic'");
        target.rlSoud = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_soud, "field 'rlSoud'"), R.id.rl_soud, "field 'rlSoud'");
        target.tvUpMicNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_up_mic_num, "field 'tvUpMicNum'"), R.id.tv_up_mic_num, "field 'tvUpMicNum'");
        target.ivFace = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_face, "field 'ivFace'"), R.id.iv_face, "field 'ivFace'");
        target.ivGift = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'"), R.id.iv_gift, "field 'ivGift'");
        target.ivAdminMenu = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_admin_menu, "field 'ivAdminMenu'"), R.id.iv_admin_menu, "field 'ivAdminMenu'");
        target.ivAdminMessager = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_admin_messager, "field 'ivAdminMessager'"), R.id.iv_admin_messager, "field 'ivAdminMessager'");
        target.rlBtnMenu = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_btn_menu, "field 'rlBtnMenu'"), R.id.rl_btn_menu, "field 'rlBtnMenu'");
        // etMsg is typed EditText, so any EditText subclass under et_msg also binds.
        target.etMsg = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_msg, "field 'etMsg'"), R.id.et_msg, "field 'etMsg'");
        // btnSend is typed TextView, so a Button under btn_send still binds, since Button extends
        // TextView; only TextView members are reachable through the field without a further cast.
        target.btnSend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'"), R.id.btn_send, "field 'btnSend'");
        target.rlInput = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_input, "field 'rlInput'"), R.id.rl_input, "field 'rlInput'");
        target.rlBottomMenu = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom_menu, "field 'rlBottomMenu'"), R.id.rl_bottom_menu, "field 'rlBottomMenu'");
        target.tvLike = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'");
        target.llLike = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_like, "field 'llLike'"), R.id.ll_like, "field 'llLike'");
        target.rlIcon = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_icon, "field 'rlIcon'"), R.id.rl_icon, "field 'rlIcon'");
        target.ivAdmin = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_admin, "field 'ivAdmin'"), R.id.iv_admin, "field 'ivAdmin'");
        target.llName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_name, "field 'llName'"), R.id.ll_name, "field 'llName'");
        // lvXdz binds as a LinearLayout, so the view under lv_xdz must be one, and xindong_xingbie
        // beside it must be an ImageView.
        target.lvXdz = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lv_xdz, "field 'lvXdz'"), R.id.lv_xdz, "field 'lvXdz'");
        target.xindong_xingbie = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.xindong_xingbie, "field 'xindong_xingbie'"), R.id.xindong_xingbie, "field 'xindong_xingbie'");
        target.tvXdz = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_xdz, "field 'tvXdz'"), R.id.tv_xdz, "field 'tvXdz'");
        target.llComing = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_coming, "field 'llComing'"), R.id.ll_coming, "field 'llComing'");
        // Field names here mix styles, e.g. btn_room_mute and room_theme_background reuse the id
        // itself; the id argument, not the field name, decides which view is found.
        target.btn_room_mute = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_room_mute, "field 'btn_room_mute'"), R.id.btn_room_mute, "field 'btn_room_mute'");
        // cbMicplaceOnoff reads cb_micplace_onoff, a different id from cb_mic_onoff bound earlier
        // to cbMicOnoff, so the two must not be swapped when editing the layout.
        target.cbMicplaceOnoff = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_micplace_onoff, "field 'cbMicplaceOnoff'"), R.id.cb_micplace_onoff, "field 'cbMicplaceOnoff'");
        target.rlRoomMenu = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_room_menu, "field 'rlRoomMenu'"), R.id.rl_room_menu, "field 'rlRoomMenu'");
        target.llOnlineuser = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_onlineuser, "field 'llOnlineuser'"), R.id.ll_onlineuser, "field 'llOnlineuser'");
        target.tvMicLineup = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mic_lineup, "field 'tvMicLineup'"), R.id.tv_mic_lineup, "field 'tvMicLineup'");
        target.ivSpeakCricle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_speak_cricle, "field 'ivSpeakCricle'"), R.id.iv_speak_cricle, "field 'ivSpeakCricle'");
        // svgaZj, svgaHead, svgaMicBiaoqing and svgaGift need SVGAImageView from the svgaplayer
        // library in the layout; an ordinary ImageView under these ids fails the cast.
        target.svgaZj = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.svga_zj, "field 'svgaZj'"), R.id.svga_zj, "field 'svgaZj'");
        target.svgaHead = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.svga_head, "field 'svgaHead'"), R.id.svga_head, "field 'svgaHead'");
        target.imageHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_head, "field 'imageHead'"), R.id.image_head, "field 'imageHead'");
        target.svgaMicBiaoqing = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.svga_mic_biaoqing, "field 'svgaMicBiaoqing'"), R.id.svga_mic_biaoqing, "field 'svgaMicBiaoqing'");
        target.svgaGift = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.svga_gift, "field 'svgaGift'"), R.id.svga_gift, "field 'svgaGift'");
        target.rlGift = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_gift, "field 'rlGift'"), R.id.rl_gift, "field 'rlGift'");
        target.tvSupermanager = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_supermanager, "field 'tvSupermanager'"), R.id.tv_supermanager, "field 'tvSupermanager'");
        target.rlManager = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_manager, "field 'rlManager'"), R.id.rl_manager, "field 'rlManager'");
        // The field name and the id differ here: mMsgRedPointTv is filled from msg_red_point_id,
        // so searching the layout for the field name finds nothing.
        target.mMsgRedPointTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.msg_red_point_id, "field 'mMsgRedPointTv'"), R.id.msg_red_point_id, "field 'mMsgRedPointTv'");
        target.ivComingCf = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_coming_cf, "field 'ivComingCf'"), R.id.iv_coming_cf, "field 'ivComingCf'");
        target.ivComingMl = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_coming_ml, "field 'ivComingMl'"), R.id.iv_coming_ml, "field 'ivComingMl'");
        target.ivComingTime = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_coming_time, "field 'ivComingTime'"), R.id.iv_coming_time, "field 'ivComingTime'");
        target.tvComingNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coming_nickname, "field 'tvComingNickname'"), R.id.tv_coming_nickname, "field 'tvComingNickname'");
        target.ivGiftSmallIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gift_small_icon, "field 'ivGiftSmallIcon'"), R.id.iv_gift_small_icon, "field 'ivGiftSmallIcon'");
        // ivMoreMsg is typed TextView, so iv_more_msg in the layout has to be a TextView or
        // subclass; an ImageView there throws on this line.
        target.ivMoreMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more_msg, "field 'ivMoreMsg'"), R.id.iv_more_msg, "field 'ivMoreMsg'");
        target.room_theme_background = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.room_theme_background, "field 'room_theme_background'"), R.id.room_theme_background, "field 'room_theme_background'");
        target.ivDrawShow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_draw_show, "field 'ivDrawShow'"), R.id.iv_draw_show, "field 'ivDrawShow'");
        // rvIsOpen is a RelativeLayout, unlike rvMicPlace and rvMsg above, which are
        // RecyclerViews; the cast follows the declared field type only.
        target.rvIsOpen = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rv_is_open, "field 'rvIsOpen'"), R.id.rv_is_open, "field 'rvIsOpen'");
        // New bindings go after this line, each with a matching null assignment in unbind.
        target.rv_gift_complete = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rv_gift_complete, "field 'rv_gift_complete'"), R.id.rv_gift_complete, "field 'rv_gift_complete'");
    }

    /**
     * Writes null to every field bind assigned, in the same order, so the dialog holds no views
     * after this call; any code that runs later and touches these fields sees null unless bind is
     * called again. unbind does no lookup and cannot fail on a layout mismatch.
     */
    public void unbind(T target) {
        target.vTop = null;
        target.btnBack = null;
        target.ivLock = null;
        target.tvRoomname = null;
        target.tvRoomhot = null;
        target.tvTheme = null;
        target.tvRoomId = null;
        target.tvOnline = null;
        target.ivGuanzhu = null;
        target.ivSetting = null;
        target.ivRoomMenu = null;
        target.rlTitle = null;
        target.btnMicLineup = null;
        target.btnRoomNotice = null;
        target.btnRank = null;
        // ivIcon is cleared like the rest even though its id came from a different R class; the id
        // plays no part in unbinding.
        target.ivIcon = null;
        target.tvNickname = null;
        target.rlMicPlace = null;
        target.rvMicPlace = null;
        target.rvMsg = null;
        target.ivMsg = null;
        target.cbSoundOnoff = null;
        target.cbMicOnoff = null;
        target.ivUpMic = null;
        target.rlSoud = null;
        target.tvUpMicNum = null;
        target.ivFace = null;
        target.ivGift = null;
        target.ivAdminMenu = null;
        target.ivAdminMessager = null;
        target.rlBtnMenu = null;
        target.etMsg = null;
        target.btnSend = null;
        target.rlInput = null;
        target.rlBottomMenu = null;
        target.tvLike = null;
        target.llLike = null;
        target.rlIcon = null;
        target.ivAdmin = null;
        target.llName = null;
        target.lvXdz = null;
        target.xindong_xingbie = null;
        target.tvXdz = null;
        target.llComing = null;
        target.btn_room_mute = null;
        target.cbMicplaceOnoff = null;
        target.rlRoomMenu = null;
        target.llOnlineuser = null;
        target.tvMicLineup = null;
        target.ivSpeakCricle = null;
        target.svgaZj = null;
        target.svgaHead = null;
        target.imageHead = null;
        target.svgaMicBiaoqing = null;
        target.svgaGift = null;
        target.rlGift = null;
        target.tvSupermanager = null;
        target.rlManager = null;
        target.mMsgRedPointTv = null;
        target.ivComingCf = null;
        target.ivComingMl = null;
        target.ivComingTime = null;
        target.tvComingNickname = null;
        target.ivGiftSmallIcon = null;
        target.ivMoreMsg = null;
        target.room_theme_background = null;
        target.ivDrawShow = null;
        target.rvIsOpen = null;
        // Last field; keep this list matching bind so no view is left referenced after unbinding.
        target.rv_gift_complete = null;
    }
}
