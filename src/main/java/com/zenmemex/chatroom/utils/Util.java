package com.zenmemex.chatroom.utils;

import android.content.Context;

public class Util {

    private static final long DOUBLE_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /** True when called again within 500 ms of the previous call. */
    public static boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean isDouble = now - lastClickTime < DOUBLE_CLICK_INTERVAL;
        lastClickTime = now;
        return isDouble;
    }

    public static String getMyPackageName(Context context) {
        return context.getPackageName();
    }
}
