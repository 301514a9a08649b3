/*
 * Looks up the eight views that SetNewPwdActivity uses in its already inflated layout and stores
 * each one in the matching package-visible field, then clears those fields again on unbind.
 * ButterKnife calls bind when the activity calls ButterKnife.bind(this), so setContentView must
 * have run before that. Every lookup is required, so a layout without one of these ids fails
 * during binding, and the quoted field name appears in the error.
 */
package com.zenmemex.chatroom.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class SetNewPwdActivity$$ViewBinder<T extends SetNewPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines finds the view by id and then casts it to the field's declared type.
        // The string argument only names the field in error messages.
        view = finder.findRequiredView(source, R.id.view_title_tv, "field 'viewTitleTv'");
        target.viewTitleTv = finder.castView(view, R.id.view_title_tv, "field 'viewTitleTv'");
        view = finder.findRequiredView(source, R.id.view_title_back, "field 'viewTitleBack'");
        target.viewTitleBack = finder.castView(view, R.id.view_title_back, "field 'viewTitleBack'");
        view = finder.findRequiredView(source, R.id.view_title_right_btn, "field 'viewTitleRightBtn'");
        target.viewTitleRightBtn = finder.castView(view, R.id.view_title_right_btn, "field 'viewTitleRightBtn'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.togglePwd, "field 'togglePwd'");
        target.togglePwd = finder.castView(view, R.id.togglePwd, "field 'togglePwd'");
        view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword'");
        target.llPassword = finder.castView(view, R.id.ll_password, "field 'llPassword'");
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        view = finder.findRequiredView(source, R.id.iv_clear_pwd, "field 'ivClearPwd'");
        target.ivClearPwd = finder.castView(view, R.id.iv_clear_pwd, "field 'ivClearPwd'");
    }

    /**
     * Nulls all eight bound fields so the activity stops holding view references after unbinding.
     * The views themselves are left untouched.
     */
    @Override
    public void unbind(T target) {
        target.viewTitleTv = null;
        target.viewTitleBack = null;
        target.viewTitleRightBtn = null;
        target.etPassword = null;
        target.togglePwd = null;
        target.llPassword = null;
        target.tvOk = null;
        target.ivClearPwd = null;
    }
}
