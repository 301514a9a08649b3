/*
 * Looks up nine views by resource id in the given source and assigns each to the matching field of
 * a CallNewMeActivity. It follows ButterKnife's ViewBinder contract: bind fills the fields and
 * unbind clears them again.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class CallNewMeActivity$$ViewBinder<T extends com.zenmemex.chatroom.ui.activity.mine.CallNewMeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_version_name, "field 'tvVersionName'");
    target.tvVersionName = finder.castView(view, R.id.tv_version_name, "field 'tvVersionName'");
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate'");
    target.tvUpdate = finder.castView(view, R.id.tv_update, "field 'tvUpdate'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_copy_email, "field 'tvCopyEmail'");
    target.tvCopyEmail = finder.castView(view, R.id.tv_copy_email, "field 'tvCopyEmail'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view = finder.findRequiredView(source, R.id.tv_copy_qq, "field 'tvCopyQq'");
    target.tvCopyQq = finder.castView(view, R.id.tv_copy_qq, "field 'tvCopyQq'");
  }

  /**
   * Sets each field that bind filled back to null, so the activity stops holding references to the
   * old view tree. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.rlBack = null;
    target.rlTop = null;
    target.tvVersionName = null;
    target.tvUpdate = null;
    target.tvEmail = null;
    target.tvCopyEmail = null;
    target.tvQq = null;
    target.tvCopyQq = null;
  }
}
