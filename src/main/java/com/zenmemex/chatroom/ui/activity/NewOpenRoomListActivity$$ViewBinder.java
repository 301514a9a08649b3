/*
 * Wires four view fields of a NewOpenRoomListActivity to views found by resource id, and clears
 * them again. bind fetches each view as required, with the quoted field name used in the error
 * when it is absent, and casts it to the field's type. unbind nulls the same fields.
 */
package com.zenmemex.chatroom.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class NewOpenRoomListActivity$$ViewBinder<T extends NewOpenRoomListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // vTop is a plain View, so the found view is assigned without a cast.
        target.vTop = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.rlClose = finder.castView((View) finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'"), R.id.rl_close, "field 'rlClose'");
        target.rlTitle = finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        target.rvNewopenRoomlist = finder.castView((View) finder.findRequiredView(source, R.id.rv_newopen_roomlist, "field 'rvNewopenRoomlist'"), R.id.rv_newopen_roomlist, "field 'rvNewopenRoomlist'");
    }

    @Override
    public void unbind(T target) {
        target.vTop = null;
        target.rlClose = null;
        target.rlTitle = null;
        target.rvNewopenRoomlist = null;
    }
}
