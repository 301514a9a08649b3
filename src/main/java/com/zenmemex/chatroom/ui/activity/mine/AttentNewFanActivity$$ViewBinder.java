/*
 * Finds the close button, the tab indicator and the view pager in AttentNewFanActivity's layout,
 * casting each to its field's type, and nulls the three fields on unbind. Every lookup is
 * required, so a layout missing one of these ids fails during binding and names the field in the
 * error.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AttentNewFanActivity$$ViewBinder<T extends AttentNewFanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
        target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
        target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these fields drops the activity's references to the views after unbinding.
        target.rlClose = null;
        target.magicIndicator = null;
        target.idStickynavlayoutViewpager = null;
    }
}
