/*
 * Wires the confirm dialog's four views to its fields on bind and sets the same four fields back
 * to null on unbind. Each lookup is required, so a missing id or a view of another type stops
 * binding with an error naming the quoted field.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class OkAndCancelDialog$$ViewBinder<T extends OkAndCancelDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name differs from the id, tvNotice for tv_notice, and it appears only in
    // error text.
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = (TextView) finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel'");
    target.rlCancel = (RelativeLayout) finder.castView(view, R.id.rl_cancel, "field 'rlCancel'");
    view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk'");
    target.rlOk = (RelativeLayout) finder.castView(view, R.id.rl_ok, "field 'rlOk'");
    view = finder.findRequiredView(source, R.id.tv_oktext, "field 'tvOktext'");
    target.tvOktext = (TextView) finder.castView(view, R.id.tv_oktext, "field 'tvOktext'");
  }

  @Override
  public void unbind(T target) {
    target.tvNotice = null;
    target.rlCancel = null;
    target.rlOk = null;
    target.tvOktext = null;
  }
}
