package com.zenmemex.chatroom.msg.share;

import android.content.Context;

/**
 * Application context of the message module; null until init is called (the application does it
 * at start).
 */
public class NimUIKit {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
