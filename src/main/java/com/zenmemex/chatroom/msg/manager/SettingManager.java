package com.zenmemex.chatroom.msg.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.zenmemex.chatroom.msg.share.Constant;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

/**
 * The message notification switches, stored in preferences: 1 on (the default), 0 off.
 */
public class SettingManager {
    private static SettingManager instance;

    /** Sound and vibration of message notifications, as last applied by setConfig. */
    private boolean soundOn = true;
    private boolean vibrateOn = true;

    public static synchronized SettingManager getInstance() {
        if (instance == null) {
            instance = new SettingManager();
        }
        return instance;
    }

    public int getMsgNoticeSound(Context context) {
        return get(context, Constant.SWITCH_MSG_SOUND_NOTICE);
    }

    public void setMsgNoticeSound(Context context, int value) {
        SharedPreferencesUtils.setParam(context, Constant.SWITCH_MSG_SOUND_NOTICE, value);
    }

    public int getMsgNoticeVibrate(Context context) {
        return get(context, Constant.SWITCH_MSG_VIBRATE_NOTICE);
    }

    public void setMsgNoticeVibrate(Context context, int value) {
        SharedPreferencesUtils.setParam(context, Constant.SWITCH_MSG_VIBRATE_NOTICE, value);
    }

    public int getFriendApplyNotice(Context context) {
        return get(context, Constant.SWITCH_FRIEND_APPLY_NOTICE);
    }

    public void setFriendApplyNotice(Context context, int value) {
        SharedPreferencesUtils.setParam(context, Constant.SWITCH_FRIEND_APPLY_NOTICE, value);
    }

    public int getStarangerNotice(Context context) {
        return get(context, Constant.SWITCH_STARANGER_NOTICE);
    }

    public void setStarangerNotice(Context context, int value) {
        SharedPreferencesUtils.setParam(context, Constant.SWITCH_STARANGER_NOTICE, value);
    }

    /**
     * Takes the stored sound and vibration switches as the notification config in use.
     */
    public void setConfig(Context context) {
        soundOn = getMsgNoticeSound(context) == 1;
        vibrateOn = getMsgNoticeVibrate(context) == 1;
    }

    /**
     * Opens the system page of this app's notification permission (the app details page before
     * Android 8).
     */
    public static void openPermissionSetting(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Intent settings = new Intent(Settings.ACTION_SETTINGS);
            settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(settings);
        }
    }

    private int get(Context context, String key) {
        return (int) SharedPreferencesUtils.getParam(context, key, 1);
    }
}
