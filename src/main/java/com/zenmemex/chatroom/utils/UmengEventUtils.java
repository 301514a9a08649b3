package com.zenmemex.chatroom.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Custom analytics events through Umeng's MobclickAgent.
 */
public class UmengEventUtils {

    public static void onEvent(Context context, String eventId, HashMap<String, String> attrs) {
        MobclickAgent.onEvent(context, eventId, attrs);
    }
}
