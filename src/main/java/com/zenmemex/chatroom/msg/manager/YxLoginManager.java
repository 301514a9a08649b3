/*
 * Lazily created single manager for login and logout. Login only logs the account, while logOut
 * clears Glide's memory cache, blanks the stored account and token, and resets NimUserHandler's
 * account.
 */
package com.zenmemex.chatroom.msg.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.zenmemex.chatroom.msg.nim.NimUserHandler;
import com.zenmemex.chatroom.msg.share.ImLog;
import com.zenmemex.chatroom.utils.msg_util.SharedPreferencesUtil;

public class YxLoginManager {
    private static YxLoginManager mLogManager = null;

    public static YxLoginManager getInstance() {
        if (mLogManager == null) {
            mLogManager = new YxLoginManager();
        }
        return mLogManager;
    }

    public void login(Context context, String account, String token) {
        ImLog.log("---->account=" + account);
    }

    public void logOut(Context context) {
        // Glide requires clearMemory to run on the main thread, so logOut must be called there
        // too.
        Glide.get(context).clearMemory();
        SharedPreferencesUtil.setStringSharedPreferences(context, "LOGIN_INFO", "USER_ACOUNT", "");
        SharedPreferencesUtil.setStringSharedPreferences(context, "LOGIN_INFO", "USER_TOKEN", "");
        NimUserHandler.getInstance().setMyAccount("");
    }

}
