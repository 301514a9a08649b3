/*
 * Assigns PrivilegeNewActivity's iv_xuanzhang image and rl_back row from the source by id. Each
 * view must exist and is cast to its field's type; unbind nulls both fields.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class PrivilegeNewActivity$$ViewBinder<T extends PrivilegeNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_xuanzhang, "field 'iv_xuanzhang'");
    target.iv_xuanzhang = finder.castView(view, R.id.iv_xuanzhang, "field 'iv_xuanzhang'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
  }

  @Override
  public void unbind(T target) {
    target.iv_xuanzhang = null;
    target.rl_back = null;
  }
}
