/*
 * Binds the views of BindNewPhoneActivity's layout to its fields, and sends clicks on the back
 * button, the get-code text and the submit button to one handler. bind must run after the
 * activity's content view is set so the lookups succeed. unbind clears the same twelve fields
 * afterwards.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmemex.chatroom.R;

/**
 * The target type is bounded to BindNewPhoneActivity so each field assignment and each
 * onViewClicked call compiles directly against the activity's package-private members.
 */
public class BindNewPhoneActivity$$ViewBinder<T extends BindNewPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is found, stored in its field, and given a
    // listener when needed before the next lookup replaces it.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a renamed or removed view shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = (View) view;
    // The description names both the field and onViewClicked because this view also receives a
    // click listener below.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView converts the found View to the field's declared type, here ImageView, and uses the
    // quoted text in its error if the layout holds a different widget class.
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished dispatching, so a double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_86, "field 'tv86'");
    target.tv86 = finder.castView(view, R.id.tv_86, "field 'tv86'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.view_bind_phone_num_et, "field 'viewBindPhoneNumEt'");
    target.viewBindPhoneNumEt = finder.castView(view, R.id.view_bind_phone_num_et, "field 'viewBindPhoneNumEt'");
    view = finder.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone'");
    target.ivClearPhone = finder.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'");
    view = finder.findRequiredView(source, R.id.view_bind_phone_verify_code_et, "field 'viewBindPhoneVerifyCodeEt'");
    target.viewBindPhoneVerifyCodeEt = finder.castView(view, R.id.view_bind_phone_verify_code_et, "field 'viewBindPhoneVerifyCodeEt'");
    view = finder.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode'");
    target.ivClearCode = finder.castView(view, R.id.iv_clear_code, "field 'ivClearCode'");
    // The get-code text needs both a field and a listener: the activity reads and changes its
    // enabled state during the countdown.
    view = finder.findRequiredView(source, R.id.view_bind_phone_get_code_tv, "field 'viewBindPhoneGetCodeTv' and method 'onViewClicked'");
    target.viewBindPhoneGetCodeTv = finder.castView(view, R.id.view_bind_phone_get_code_tv, "field 'viewBindPhoneGetCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_bind_phone_btn, "field 'viewBindPhoneBtn' and method 'onViewClicked'");
    target.viewBindPhoneBtn = finder.castView(view, R.id.view_bind_phone_btn, "field 'viewBindPhoneBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_up, "field 'llUp'");
    target.llUp = finder.castView(view, R.id.ll_up, "field 'llUp'");
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views, so the views still
   * refer to the target until they are released themselves.
   */
  @Override
  public void unbind(T target) {
    target.vTop = null;
    target.btnBack = null;
    target.rlTitle = null;
    target.tv86 = null;
    target.tv1 = null;
    target.viewBindPhoneNumEt = null;
    target.ivClearPhone = null;
    target.viewBindPhoneVerifyCodeEt = null;
    target.ivClearCode = null;
    target.viewBindPhoneGetCodeTv = null;
    target.viewBindPhoneBtn = null;
    target.llUp = null;
  }
}
