/*
 * Wires the SetRoomActivity view fields to layout views by id for ButterKnife. bind looks each
 * view up in the given source and assigns it to the target field. unbind clears the same fields so
 * the activity no longer holds the views. A field added to the activity with @Bind needs a
 * matching line in both methods.
 */
package com.zenmemex.chatroom.ui.activity.chatroom;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class SetRoomActivity$$ViewBinder<T extends com.zenmemex.chatroom.ui.activity.chatroom.SetRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // vTop is declared as a plain View, so it needs no castView step. findRequiredView fails with
    // the quoted field description if the id is absent from the layout.
    target.vTop = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    // castView casts the found view to the target field's declared type, and reuses the id and
    // description in its error if the view is of another type.
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    target.switchButton = finder.castView(finder.findRequiredView(source, R.id.switch_button, "field 'switchButton'"), R.id.switch_button, "field 'switchButton'");
    target.etRoomname = finder.castView(finder.findRequiredView(source, R.id.et_roomname, "field 'etRoomname'"), R.id.et_roomname, "field 'etRoomname'");
    target.etRoomnotice = finder.castView(finder.findRequiredView(source, R.id.et_roomnotice, "field 'etRoomnotice'"), R.id.et_roomnotice, "field 'etRoomnotice'");
    target.rvTheme = finder.castView(finder.findRequiredView(source, R.id.rv_theme, "field 'rvTheme'"), R.id.rv_theme, "field 'rvTheme'");
    target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
    target.tvSave = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    target.rv_dow = finder.castView(finder.findRequiredView(source, R.id.rv_dow, "field 'rv_dow'"), R.id.rv_dow, "field 'rv_dow'");
    target.background_shrinkage = finder.castView(finder.findRequiredView(source, R.id.background_shrinkage, "field 'background_shrinkage'"), R.id.background_shrinkage, "field 'background_shrinkage'");
    target.fangjiangeng = finder.castView(finder.findRequiredView(source, R.id.fangjiangeng, "field 'fangjiangeng'"), R.id.fangjiangeng, "field 'fangjiangeng'");
    target.fangjiangengguanli = finder.castView(finder.findRequiredView(source, R.id.fangjiangengguanli, "field 'fangjiangengguanli'"), R.id.fangjiangengguanli, "field 'fangjiangengguanli'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, in the same order, so the views can be released along with
    // the activity's layout.
    target.vTop = null;
    target.rlClose = null;
    target.switchButton = null;
    target.etRoomname = null;
    target.etRoomnotice = null;
    target.rvTheme = null;
    target.rlTitle = null;
    target.tvSave = null;
    target.rv_dow = null;
    target.background_shrinkage = null;
    target.fangjiangeng = null;
    target.fangjiangengguanli = null;
  }
}
