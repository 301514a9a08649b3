// Stand-in for OkGo 2.x (com.lzy.okgo.utils.OkLogger): logs through android.util.Log.
package com.lzy.okgo.utils;

import android.util.Log;

public class OkLogger {

    private static final String TAG = "OkGo";

    public static void e(Throwable t) {
        Log.w(TAG, t);
    }
}
