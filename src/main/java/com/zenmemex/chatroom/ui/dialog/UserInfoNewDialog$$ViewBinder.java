/*
 * Connects the views inflated from the card's layout to the view fields of UserInfoNewDialog, and
 * releases them again. bind looks up each of the 29 views by id in source through the ButterKnife
 * Finder, casts it to the type of its field and stores it on target. unbind nulls the same 29
 * fields so the target no longer holds the view tree. UserInfoNewDialog triggers bind through
 * ButterKnife.bind(this, mView) in its constructor, before it reads any of these fields.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class UserInfoNewDialog$$ViewBinder<T extends UserInfoNewDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs on every ButterKnife.bind call for this dialog, with source being the inflated layout
     * root. Each field is assigned on its own, so the order of the lookups has no effect on the
     * result.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not found in source, and uses the quoted field
        // description in its message. castView then casts the view to the declared type of the
        // field and throws if the view is of another class.
        view = finder.findRequiredView(source, R.id.iv_jb_lh, "field 'ivJbLh'");
        target.ivJbLh = finder.castView(view, R.id.iv_jb_lh, "field 'ivJbLh'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        // This id comes from the wwyy package's R class, which matches the @Bind on ivIcon. Every
        // other id here comes from the app's R.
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
        // viewLine and viewAttent are declared as plain View, so they are stored without a cast.
        view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewLine = view;
        view = finder.findRequiredView(source, R.id.tv_attent, "field 'tvAttent'");
        target.tvAttent = finder.castView(view, R.id.tv_attent, "field 'tvAttent'");
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
        target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
        view = finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'");
        target.tvGift = finder.castView(view, R.id.tv_gift, "field 'tvGift'");
        view = finder.findRequiredView(source, R.id.rv_btn, "field 'rvBtn'");
        target.rvBtn = finder.castView(view, R.id.rv_btn, "field 'rvBtn'");
        view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
        target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
        view = finder.findRequiredView(source, R.id.view_attent, "field 'viewAttent'");
        target.viewAttent = view;
        view = finder.findRequiredView(source, R.id.ll_orther_can_see, "field 'llOrtherCanSee'");
        target.llOrtherCanSee = finder.castView(view, R.id.ll_orther_can_see, "field 'llOrtherCanSee'");
        view = finder.findRequiredView(source, R.id.rl_jb_lh, "field 'rlJbLh'");
        target.rlJbLh = finder.castView(view, R.id.rl_jb_lh, "field 'rlJbLh'");
        view = finder.findRequiredView(source, R.id.rl_online_medal, "field 'rlOnlineMedal'");
        target.rlOnlineMedal = finder.castView(view, R.id.rl_online_medal, "field 'rlOnlineMedal'");
        // These description strings repeat the target's field names exactly as written,
        // underscores included, so that an error message names the field that failed.
        view = finder.findRequiredView(source, R.id.lv_brand, "field 'lv_brand'");
        target.lv_brand = finder.castView(view, R.id.lv_brand, "field 'lv_brand'");
        view = finder.findRequiredView(source, R.id.iv_brand_icon, "field 'iv_brand_icon'");
        target.iv_brand_icon = finder.castView(view, R.id.iv_brand_icon, "field 'iv_brand_icon'");
        view = finder.findRequiredView(source, R.id.tv_brand_name, "field 'tv_brand_name'");
        target.tv_brand_name = finder.castView(view, R.id.tv_brand_name, "field 'tv_brand_name'");
    }
    /**
     * Clears exactly the 29 fields that bind sets, so the dialog stops referencing its views.
     * Listeners already set on those views are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.ivJbLh = null;
        target.ivClose = null;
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
        target.viewLine = null;
        target.tvAttent = null;
        target.tvMsg = null;
        target.tvGift = null;
        target.rvBtn = null;
        target.rlClose = null;
        target.viewAttent = null;
        target.llOrtherCanSee = null;
        target.rlJbLh = null;
        target.rlOnlineMedal = null;
        target.lv_brand = null;
        target.iv_brand_icon = null;
        target.tv_brand_name = null;
    }
}
