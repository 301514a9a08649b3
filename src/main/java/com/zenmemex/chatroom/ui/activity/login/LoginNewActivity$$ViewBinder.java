/*
 * Connects each view field of LoginNewActivity to the view with the matching id in the activity's
 * layout, and clears those fields again later. ButterKnife.bind(this) in the activity's initView
 * reaches bind. For each field, bind asks the Finder for the required view in source and casts it
 * to the field's declared type. unbind later sets the same fields to null. The description string
 * passed with each lookup names the field, so a missing or wrongly typed view is reported by field
 * name. The layout must already be set on the target before bind runs, because every lookup here
 * is required.
 */
package com.zenmemex.chatroom.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

/**
 * Typed on T extends LoginNewActivity so the same field list binds the activity or a subclass.
 * Every field touched here is assigned directly, so none of them may be private in the activity.
 */
public class LoginNewActivity$$ViewBinder<T extends LoginNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view variable is reused for each lookup. Each pair of lines fetches a view by id and
    // then casts it, so a view whose class differs from the field type fails at castView rather
    // than later in the activity.
    View view;
    // vTop is a plain View, so it needs no castView. Its height is replaced with the status bar
    // height in initView.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = (View) view;
    view = finder.findRequiredView(source, R.id.iv_appicon, "field 'ivAppicon'");
    target.ivAppicon = finder.<ImageView>castView(view, R.id.iv_appicon, "field 'ivAppicon'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.<EditText>castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.iv_clear_username, "field 'ivClearUsername'");
    target.ivClearUsername = finder.<ImageView>castView(view, R.id.iv_clear_username, "field 'ivClearUsername'");
    view = finder.findRequiredView(source, R.id.ll_username, "field 'llUsername'");
    target.llUsername = finder.<LinearLayout>castView(view, R.id.ll_username, "field 'llUsername'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.<EditText>castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.iv_clear_pwd, "field 'ivClearPwd'");
    target.ivClearPwd = finder.<ImageView>castView(view, R.id.iv_clear_pwd, "field 'ivClearPwd'");
    view = finder.findRequiredView(source, R.id.togglePwd, "field 'togglePwd'");
    target.togglePwd = finder.<ToggleButton>castView(view, R.id.togglePwd, "field 'togglePwd'");
    view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword'");
    target.llPassword = finder.<LinearLayout>castView(view, R.id.ll_password, "field 'llPassword'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.<TextView>castView(view, R.id.tv_login, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tv_title_name'");
    target.tv_title_name = finder.<TextView>castView(view, R.id.tv_title_name, "field 'tv_title_name'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = finder.<TextView>castView(view, R.id.tv_register, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.tv_find_pwd, "field 'tvFindPwd'");
    target.tvFindPwd = finder.<TextView>castView(view, R.id.tv_find_pwd, "field 'tvFindPwd'");
    view = finder.findRequiredView(source, R.id.rl_phone_login, "field 'rlPhoneLogin'");
    // The cast type comes from the field, not from the id. These three fields are LinearLayout in
    // the activity, so the layout views with these ids must be LinearLayout or a subclass.
    target.rlPhoneLogin = finder.<LinearLayout>castView(view, R.id.rl_phone_login, "field 'rlPhoneLogin'");
    view = finder.findRequiredView(source, R.id.rl_wechat_login, "field 'rlWechatLogin'");
    target.rlWechatLogin = finder.<LinearLayout>castView(view, R.id.rl_wechat_login, "field 'rlWechatLogin'");
    view = finder.findRequiredView(source, R.id.rl_qq_login, "field 'rlQqLogin'");
    target.rlQqLogin = finder.<LinearLayout>castView(view, R.id.rl_qq_login, "field 'rlQqLogin'");
    view = finder.findRequiredView(source, R.id.ll_logintype, "field 'llLogintype'");
    target.llLogintype = finder.<LinearLayout>castView(view, R.id.ll_logintype, "field 'llLogintype'");
    view = finder.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy'");
    target.tvYhxy = finder.<TextView>castView(view, R.id.tv_yhxy, "field 'tvYhxy'");
    view = finder.findRequiredView(source, R.id.tv_phone_switch, "field 'tv_phone_switch'");
    target.tv_phone_switch = finder.<TextView>castView(view, R.id.tv_phone_switch, "field 'tv_phone_switch'");
    view = finder.findRequiredView(source, R.id.tv_yszc, "field 'tvYszc'");
    target.tvYszc = finder.<TextView>castView(view, R.id.tv_yszc, "field 'tvYszc'");
    view = finder.findRequiredView(source, R.id.ll_bottom_text, "field 'llBottomText'");
    target.llBottomText = finder.<LinearLayout>castView(view, R.id.ll_bottom_text, "field 'llBottomText'");
    view = finder.findRequiredView(source, R.id.view_bind_phone_get_code_tv, "field 'viewBindPhoneGetCodeTv'");
    target.viewBindPhoneGetCodeTv = finder.<TextView>castView(view, R.id.view_bind_phone_get_code_tv, "field 'viewBindPhoneGetCodeTv'");
    view = finder.findRequiredView(source, R.id.view_bind_phone_verify_code_et, "field 'viewBindPhoneVerifyCodeEt'");
    target.viewBindPhoneVerifyCodeEt = finder.<EditText>castView(view, R.id.view_bind_phone_verify_code_et, "field 'viewBindPhoneVerifyCodeEt'");
    // rv_pwd and rv_code are the two input rows that the activity's mode switch shows and hides.
    // Both must exist in the layout even though only one is visible at a time.
    view = finder.findRequiredView(source, R.id.rv_pwd, "field 'rv_pwd'");
    target.rv_pwd = finder.<RelativeLayout>castView(view, R.id.rv_pwd, "field 'rv_pwd'");
    view = finder.findRequiredView(source, R.id.rv_code, "field 'rv_code'");
    target.rv_code = finder.<RelativeLayout>castView(view, R.id.rv_code, "field 'rv_code'");
  }

  /**
   * Sets every field bound above back to null, so the activity holds no view references after
   * unbinding. Any field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.vTop = null;
    target.ivAppicon = null;
    target.etUsername = null;
    target.ivClearUsername = null;
    target.llUsername = null;
    target.etPassword = null;
    target.ivClearPwd = null;
    target.togglePwd = null;
    target.llPassword = null;
    target.tvLogin = null;
    target.tv_title_name = null;
    target.tvRegister = null;
    target.tvFindPwd = null;
    target.rlPhoneLogin = null;
    target.rlWechatLogin = null;
    target.rlQqLogin = null;
    target.llLogintype = null;
    target.tvYhxy = null;
    target.tv_phone_switch = null;
    target.tvYszc = null;
    target.llBottomText = null;
    target.viewBindPhoneGetCodeTv = null;
    target.viewBindPhoneVerifyCodeEt = null;
    target.rv_pwd = null;
    target.rv_code = null;
  }
}
