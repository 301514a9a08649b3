/*
 * Generated ButterKnife binder that copies six views out of the create-room layout into the
 * dialog's package-visible fields and clears them again. bind is run by ButterKnife.bind on the
 * inflated view, and unbind drops the references so the dialog stops holding onto that view tree.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class CreateNewRoomDialog$$ViewBinder<T extends CreateNewRoomDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from the
   * layout, so a layout edit that drops one of these ids breaks binding at once.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_close, "field 'llClose'");
    target.llClose = finder.castView(view, R.id.ll_close, "field 'llClose'");
    view = finder.findRequiredView(source, R.id.ll_t1, "field 'llT1'");
    target.llT1 = finder.castView(view, R.id.ll_t1, "field 'llT1'");
    view = finder.findRequiredView(source, R.id.et_roomname, "field 'etRoomname'");
    target.etRoomname = finder.castView(view, R.id.et_roomname, "field 'etRoomname'");
    view = finder.findRequiredView(source, R.id.et_roomnotice, "field 'etRoomnotice'");
    target.etRoomnotice = finder.castView(view, R.id.et_roomnotice, "field 'etRoomnotice'");
    view = finder.findRequiredView(source, R.id.rv_theme, "field 'rvTheme'");
    target.rvTheme = finder.castView(view, R.id.rv_theme, "field 'rvTheme'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
  }

  /**
   * Nulls each field that bind set; any use of these fields afterwards will throw a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.llClose = null;
    target.llT1 = null;
    target.etRoomname = null;
    target.etRoomnotice = null;
    target.rvTheme = null;
    target.tvSave = null;
  }
}
