/*
 * Assigns MyNewContactUsActivity's five view fields from the source by id and clears them all in
 * unbind. Every lookup goes through findRequiredView, so a missing id stops binding with an error
 * naming the field.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class MyNewContactUsActivity$$ViewBinder<T extends MyNewContactUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    // No castView call is needed here because the vTop field is declared as a plain View.
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.tv_banben, "field 'tv_banben'");
    target.tv_banben = finder.castView(view, R.id.tv_banben, "field 'tv_banben'");
    view = finder.findRequiredView(source, R.id.t_fuzhugonghao, "field 't_fuzhugonghao'");
    target.t_fuzhugonghao = finder.castView(view, R.id.t_fuzhugonghao, "field 't_fuzhugonghao'");
    view = finder.findRequiredView(source, R.id.t_fuzhuqq, "field 't_fuzhuqq'");
    target.t_fuzhuqq = finder.castView(view, R.id.t_fuzhuqq, "field 't_fuzhuqq'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.vTop = null;
    target.tv_banben = null;
    target.t_fuzhugonghao = null;
    target.t_fuzhuqq = null;
  }
}
