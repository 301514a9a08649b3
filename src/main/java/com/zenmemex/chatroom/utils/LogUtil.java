package com.zenmemex.chatroom.utils;

import android.util.Log;

/**
 * Debug logging over android.util.Log; null messages are logged as "null".
 */
public class LogUtil {

    private static final String TAG = "chatroom";
    public static boolean isDebug = true;

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Exception e) {
        if (isDebug) {
            Log.e(tag, String.valueOf(e), e);
        }
    }

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
