package com.zenmemex.chatroom.msg.base;

import android.support.v4.app.FragmentActivity;

/**
 * Activity base of the message module's picker screens (ImageBaseActivity). Like BaseActivity it
 * is a FragmentActivity, so no AppCompat theme is needed.
 */
public abstract class UI extends FragmentActivity {
}
