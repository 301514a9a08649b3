/*
 * Copies three views from the activity's layout into its fields rlClose, rvList and tv_number, and
 * fails if any of them is missing; unbind clears them again. Each field is found and cast with the
 * same id. The list id comes from the wwyy R class and the other two from the main R class.
 */
package com.zenmemex.chatroom.ui.activity.chatroom;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.wwyy.R;

public class AdministratorNewListActivity$$ViewBinder<T extends com.zenmemex.chatroom.ui.activity.chatroom.AdministratorNewListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {


        View view;
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, com.zenmemex.chatroom.R.id.rl_close, "field 'rlClose'");
        target.rlClose = finder.castView(view, com.zenmemex.chatroom.R.id.rl_close, "field 'rlClose'");
        view = finder.findRequiredView(source, com.zenmemex.chatroom.R.id.tv_number, "field 'tv_number'");
        target.tv_number = finder.castView(view, com.zenmemex.chatroom.R.id.tv_number, "field 'tv_number'");
    }

    @Override
    public void unbind(final T target) {
        // Nulling the fields drops the activity's references to the views after unbind.
        target.rvList = null;
        target.rlClose = null;
        target.tv_number = null;
    }
}
