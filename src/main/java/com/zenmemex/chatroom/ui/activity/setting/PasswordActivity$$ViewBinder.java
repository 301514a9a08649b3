/*
 * Binds the nine views of the password-change screen to the activity's fields and releases them
 * again. bind looks up each view by its resource id in the given source and casts it to the
 * field's declared type. Because these are required lookups, ButterKnife fails the bind if any id
 * is absent from the layout. The quoted field names label those failure messages. unbind clears
 * the same nine fields so the activity no longer holds the views. A view added to or removed from
 * PasswordActivity needs matching lines in both methods.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class PasswordActivity$$ViewBinder<T extends com.zenmemex.chatroom.ui.activity.setting.PasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local carries each found view into its cast. Every lookup and its cast pass the
    // same id and label, so an error points at the right field.
    View view;
    view = finder.findRequiredView(source, R.id.view_title_tv, "field 'viewTitleTv'");
    target.viewTitleTv = (TextView) finder.castView(view, R.id.view_title_tv, "field 'viewTitleTv'");
    view = finder.findRequiredView(source, R.id.view_title_back, "field 'viewTitleBack'");
    target.viewTitleBack = (ImageView) finder.castView(view, R.id.view_title_back, "field 'viewTitleBack'");
    view = finder.findRequiredView(source, R.id.view_title_right_btn, "field 'viewTitleRightBtn'");
    target.viewTitleRightBtn = (ImageView) finder.castView(view, R.id.view_title_right_btn, "field 'viewTitleRightBtn'");
    view = finder.findRequiredView(source, R.id.tv_2_title, "field 'tv2Title'");
    target.tv2Title = (TextView) finder.castView(view, R.id.tv_2_title, "field 'tv2Title'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = (EditText) finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.iv_clear_pwd, "field 'ivClearPwd'");
    target.ivClearPwd = (ImageView) finder.castView(view, R.id.iv_clear_pwd, "field 'ivClearPwd'");
    view = finder.findRequiredView(source, R.id.togglePwd, "field 'togglePwd'");
    target.togglePwd = (ToggleButton) finder.castView(view, R.id.togglePwd, "field 'togglePwd'");
    view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword'");
    target.llPassword = (LinearLayout) finder.castView(view, R.id.ll_password, "field 'llPassword'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here. A field added to bind but left out here would keep
    // its view referenced after unbind.
    target.viewTitleTv = null;
    target.viewTitleBack = null;
    target.viewTitleRightBtn = null;
    target.tv2Title = null;
    target.etPassword = null;
    target.ivClearPwd = null;
    target.togglePwd = null;
    target.llPassword = null;
    target.tvOk = null;
  }
}
