/*
 * Finds the four text views of the YongDialog layout by id, casts each to the field's type and
 * stores it on the dialog; unbind sets those four fields back to null. A layout missing any of
 * these ids makes bind fail. The dialog's constructor needs all four bound before it attaches its
 * click listeners.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class YongDialog$$ViewBinder<T extends YongDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_no_show, "field 'tvNoShow'");
    target.tvNoShow = finder.castView(view, R.id.tv_no_show, "field 'tvNoShow'");
    view = finder.findRequiredView(source, R.id.tv_iknow, "field 'tvIknow'");
    target.tvIknow = finder.castView(view, R.id.tv_iknow, "field 'tvIknow'");
    view = finder.findRequiredView(source, R.id.tv_open_yong, "field 'tvOpenYong'");
    target.tvOpenYong = finder.castView(view, R.id.tv_open_yong, "field 'tvOpenYong'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
  }

  @Override
  public void unbind(T target) {
    target.tvNoShow = null;
    target.tvIknow = null;
    target.tvOpenYong = null;
    target.tvNotice = null;
  }
}
