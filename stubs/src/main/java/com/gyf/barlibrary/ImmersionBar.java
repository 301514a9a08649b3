// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar): a fluent status-bar
// configuration that changes nothing on screen.
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class ImmersionBar {

    private ImmersionBar() {
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public static ImmersionBar with(Activity activity, Dialog dialog, String dialogTag) {
        return new ImmersionBar();
    }

    public static void setStatusBarView(Activity activity, View... views) {
    }

    /** The framework's status_bar_height dimen, or 0. */
    public static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    public ImmersionBar statusBarColor(int statusBarColor) {
        return this;
    }

    public ImmersionBar statusBarAlpha(float statusBarAlpha) {
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        return this;
    }

    public ImmersionBar flymeOSStatusBarFontColor(int flymeOSStatusBarFontColor) {
        return this;
    }

    public ImmersionBar supportActionBar(boolean isSupportActionBar) {
        return this;
    }

    public ImmersionBar addTag(String tag) {
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        return this;
    }

    public ImmersionBar transparentBar() {
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        return this;
    }

    /**
     * init and every setter here leave the window untouched, unlike ImmersionBar, whose init
     * applies the configured status bar color, font and transparency.
     */
    public void init() {
    }

    public void destroy() {
    }
}
