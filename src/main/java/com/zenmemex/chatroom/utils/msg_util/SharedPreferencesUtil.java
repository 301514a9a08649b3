/*
 * Stores one string under a key in the named preferences file by handing all four arguments
 * straight to SharedPreferencesUtils.setParam.
 */
package com.zenmemex.chatroom.utils.msg_util;

import android.content.Context;

import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

/**
 * Named-file preferences (e.g. "LOGIN_INFO"); the storing is SharedPreferencesUtils'.
 */
public class SharedPreferencesUtil {

    public static void setStringSharedPreferences(Context context, String fileName, String key, String value) {
        SharedPreferencesUtils.setParam(context, fileName, key, value);
    }
}
