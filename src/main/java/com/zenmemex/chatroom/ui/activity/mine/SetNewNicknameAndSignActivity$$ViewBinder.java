/*
 * Fills SetNewNicknameAndSignActivity's six view fields from the source by id and clears them in
 * unbind. findRequiredView fails binding when an id is missing from the inflated layout. castView
 * converts each view to the field's declared type, for example ImageView for btnBack and EditText
 * for etInfo.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class SetNewNicknameAndSignActivity$$ViewBinder<T extends SetNewNicknameAndSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
    target.etInfo = finder.castView(view, R.id.et_info, "field 'etInfo'");
    view = finder.findRequiredView(source, R.id.tv_textnum, "field 'tvTextnum'");
    target.tvTextnum = finder.castView(view, R.id.tv_textnum, "field 'tvTextnum'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.rlSave = null;
    target.rlTop = null;
    target.etInfo = null;
    target.tvTextnum = null;
  }
}
