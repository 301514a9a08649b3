/*
 * Connects PhoneNewLoginActivity's view fields to the inflated layout and sends three buttons'
 * clicks to its one handler. bind looks up each id in source, casts the view to the field's type
 * and stores it in the target. Every lookup is required, so bind must run after the layout is set:
 * a missing id or a view of another type stops binding with an error that quotes the description
 * string. unbind clears the same seventeen fields, but the click listeners stay attached to the
 * views.
 */
package com.zenmemex.chatroom.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmemex.chatroom.R;

/**
 * T is generic so any subclass of the activity can use this binder; the Finder decides how views
 * are found inside source.
 */
public class PhoneNewLoginActivity$$ViewBinder<T extends PhoneNewLoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView takes the id and the description again only to report a failed cast, and the
        // result is assigned as the field's declared type.
        target.viewBindPhoneNumEt = finder.castView(finder.findRequiredView(source, R.id.view_bind_phone_num_et, "field 'viewBindPhoneNumEt'"), R.id.view_bind_phone_num_et, "field 'viewBindPhoneNumEt'");
        target.viewBindPhoneVerifyCodeEt = finder.castView(finder.findRequiredView(source, R.id.view_bind_phone_verify_code_et, "field 'viewBindPhoneVerifyCodeEt'"), R.id.view_bind_phone_verify_code_et, "field 'viewBindPhoneVerifyCodeEt'");
        // The description names both the field and the click method, so an error for a missing
        // view reports both uses.
        View view = finder.findRequiredView(source, R.id.view_bind_phone_get_code_tv, "field 'viewBindPhoneGetCodeTv' and method 'onViewClicked'");
        target.viewBindPhoneGetCodeTv = finder.castView(view, R.id.view_bind_phone_get_code_tv, "field 'viewBindPhoneGetCodeTv'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the main thread
        // has handled the previous one, so a double tap within one frame gives a single
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button and the back button below share the same handler, and onViewClicked
        // tells the three apart by view id.
        View view2 = finder.findRequiredView(source, R.id.view_bind_phone_btn, "field 'viewBindPhoneBtn' and method 'onViewClicked'");
        target.viewBindPhoneBtn = finder.castView(view2, R.id.view_bind_phone_btn, "field 'viewBindPhoneBtn'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = finder.castView(view3, R.id.btn_back, "field 'btnBack'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        target.tv86 = finder.castView(finder.findRequiredView(source, R.id.tv_86, "field 'tv86'"), R.id.tv_86, "field 'tv86'");
        target.tv1 = finder.castView(finder.findRequiredView(source, R.id.tv_1, "field 'tv1'"), R.id.tv_1, "field 'tv1'");
        target.ivClearPhone = finder.castView(finder.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone'"), R.id.iv_clear_phone, "field 'ivClearPhone'");
        target.ivClearCode = finder.castView(finder.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode'"), R.id.iv_clear_code, "field 'ivClearCode'");
        target.rlWechatLogin = finder.castView(finder.findRequiredView(source, R.id.rl_wechat_login, "field 'rlWechatLogin'"), R.id.rl_wechat_login, "field 'rlWechatLogin'");
        target.rlQqLogin = finder.castView(finder.findRequiredView(source, R.id.rl_qq_login, "field 'rlQqLogin'"), R.id.rl_qq_login, "field 'rlQqLogin'");
        target.llLogintype = finder.castView(finder.findRequiredView(source, R.id.ll_logintype, "field 'llLogintype'"), R.id.ll_logintype, "field 'llLogintype'");
        target.tvYhxy = finder.castView(finder.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy'"), R.id.tv_yhxy, "field 'tvYhxy'");
        target.tvYszc = finder.castView(finder.findRequiredView(source, R.id.tv_yszc, "field 'tvYszc'"), R.id.tv_yszc, "field 'tvYszc'");
        target.llBottomText = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_text, "field 'llBottomText'"), R.id.ll_bottom_text, "field 'llBottomText'");
        // v_top needs no cast because its field is declared as a plain View.
        target.v_top = finder.findRequiredView(source, R.id.v_top, "field 'v_top'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set; after this, any use of these fields before a new bind
        // throws NullPointerException.
        target.viewBindPhoneNumEt = null;
        target.viewBindPhoneVerifyCodeEt = null;
        target.viewBindPhoneGetCodeTv = null;
        target.viewBindPhoneBtn = null;
        target.btnBack = null;
        target.rlTitle = null;
        target.tv86 = null;
        target.tv1 = null;
        target.ivClearPhone = null;
        target.ivClearCode = null;
        target.rlWechatLogin = null;
        target.rlQqLogin = null;
        target.llLogintype = null;
        target.tvYhxy = null;
        target.tvYszc = null;
        target.llBottomText = null;
        target.v_top = null;
    }
}
