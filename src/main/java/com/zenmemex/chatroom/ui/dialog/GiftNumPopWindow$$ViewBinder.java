/*
 * Generated ButterKnife binder for the gift-count popup: bind fills the seven count TextViews from
 * the inflated layout by id, and unbind clears the same seven fields.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class GiftNumPopWindow$$ViewBinder<T extends GiftNumPopWindow> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if an id is absent, so these ids must stay
   * in dialog_gift_num.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_1314, "field 'tv1314'");
    target.tv1314 = finder.castView(view, R.id.tv_1314, "field 'tv1314'");
    view = finder.findRequiredView(source, R.id.tv_520, "field 'tv520'");
    target.tv520 = finder.castView(view, R.id.tv_520, "field 'tv520'");
    view = finder.findRequiredView(source, R.id.tv_188, "field 'tv188'");
    target.tv188 = finder.castView(view, R.id.tv_188, "field 'tv188'");
    view = finder.findRequiredView(source, R.id.tv_66, "field 'tv66'");
    target.tv66 = finder.castView(view, R.id.tv_66, "field 'tv66'");
    view = finder.findRequiredView(source, R.id.tv_30, "field 'tv30'");
    target.tv30 = finder.castView(view, R.id.tv_30, "field 'tv30'");
    view = finder.findRequiredView(source, R.id.tv_10, "field 'tv10'");
    target.tv10 = finder.castView(view, R.id.tv_10, "field 'tv10'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
  }

  /**
   * Clears each field bind set; the click listeners set in the popup's constructor stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.tv1314 = null;
    target.tv520 = null;
    target.tv188 = null;
    target.tv66 = null;
    target.tv30 = null;
    target.tv10 = null;
    target.tv1 = null;
  }
}
