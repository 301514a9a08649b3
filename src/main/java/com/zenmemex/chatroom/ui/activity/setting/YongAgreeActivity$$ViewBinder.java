/*
 * Looks up the close view in the given source and stores it on the target activity, then clears
 * that field again on unbind.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class YongAgreeActivity$$ViewBinder<T extends YongAgreeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout has no rl_close.
        view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
        target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    }

    @Override
    public void unbind(T target) {
        target.rlClose = null;
    }
}
