/*
 * Writes each message to the Android error log under tag "imlog".
 */
package com.zenmemex.chatroom.msg.share;

import android.util.Log;

public class ImLog {
    public static void log(String s){
        Log.e("imlog",s+"");
    }
}
