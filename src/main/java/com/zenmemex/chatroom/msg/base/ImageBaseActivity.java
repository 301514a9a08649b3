/*
 * Abstract activity base that styles the status bar when created and ties two subclass hooks to
 * the lifecycle. clearRequest runs on every pause. clearMemoryCache runs on destroy, after the
 * status bar helper is released and the superclass destroy has finished. Subclasses can skip
 * status bar styling by overriding isImmersionBarEnabled, and they also get a permission check and
 * a short toast helper.
 */
package com.zenmemex.chatroom.msg.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.Window;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.zenmemex.chatroom.R;

/**
 * 主界面基类
 */

public abstract class ImageBaseActivity extends UI {
    /**
     * Stays null when styling is disabled, which is why onDestroy checks it before calling
     * destroy.
     */
    protected ImmersionBar mImmersionBar;
    /**
     * Default answer of isImmersionBarEnabled, so styling is on unless a subclass changes this or
     * overrides the method.
     */
    boolean isImmersionBar = true;
    int ImmersionBarColor = R.color.white;
    int ImmersionBarTextColor = R.color.black;

    public abstract void clearRequest();

    public abstract void clearMemoryCache();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    /**
     * check app has the permission
     *
     * @param permission
     */
    public boolean checkPermission(@NonNull String permission) {
        if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    protected void initStatusBar() {
        if (isImmersionBarEnabled()) {
            // Gives a status bar in ImmersionBarColor at 0.3 alpha with dark text, tagged with the
            // concrete subclass's simple name.
            mImmersionBar = ImmersionBar.with(this)
                    .statusBarColor(ImmersionBarColor)
                    .statusBarAlpha(0.3f)
                    .statusBarDarkFont(true, 0.2f)
                    .flymeOSStatusBarFontColor(ImmersionBarTextColor)
                    .supportActionBar(false)
                    .addTag(getClass().getSimpleName());
            mImmersionBar.init();
        }
    }

    protected boolean isImmersionBarEnabled() {
        return isImmersionBar;
    }

    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearRequest();
    }

    @Override
    protected void onDestroy() {
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
        clearMemoryCache();
    }

    /**
     * Window features must be requested before content is set, so this only works if called before
     * setContentView.
     */
    protected void asFullscreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE); // hide title bar
    }

}
