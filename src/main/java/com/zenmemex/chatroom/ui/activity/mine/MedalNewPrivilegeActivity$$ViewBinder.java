/*
 * Assigns MedalNewPrivilegeActivity's four view fields from the source by id and nulls them in
 * unbind, so the activity drops its view references. Each lookup goes through findRequiredView, so
 * a missing id stops binding with an error naming the field. castView converts each view to the
 * field's declared type.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class MedalNewPrivilegeActivity$$ViewBinder<T extends MedalNewPrivilegeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view = finder.findRequiredView(source, R.id.iv_yiwen, "field 'iv_yiwen'");
    target.iv_yiwen = finder.castView(view, R.id.iv_yiwen, "field 'iv_yiwen'");
    view = finder.findRequiredView(source, R.id.ev_name, "field 'ev_name'");
    target.ev_name = finder.castView(view, R.id.ev_name, "field 'ev_name'");
    view = finder.findRequiredView(source, R.id.bv_submit, "field 'bv_submit'");
    target.bv_submit = finder.castView(view, R.id.bv_submit, "field 'bv_submit'");
  }

  @Override
  public void unbind(T target) {
    target.rl_back = null;
    target.iv_yiwen = null;
    target.ev_name = null;
    target.bv_submit = null;
  }
}
