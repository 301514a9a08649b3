/*
 * Copies the two views with ids iv_bg_bot and ll_bottom from the inflated layout into a splash
 * screen's fields, failing when either is missing, and clears both fields again on unbind.
 */
package com.zenmemex.chatroom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class SplashActivity$$ViewBinder<T extends com.zenmemex.chatroom.ui.activity.SplashActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivBgBot = finder.castView((View)finder.findRequiredView(source, R.id.iv_bg_bot, "field 'ivBgBot'"), R.id.iv_bg_bot, "field 'ivBgBot'");
        target.llBottom = finder.castView((View)finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    }

    @Override
    public void unbind(T target) {
        target.ivBgBot = null;
        target.llBottom = null;
    }
}
