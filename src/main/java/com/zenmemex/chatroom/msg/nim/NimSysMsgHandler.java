/*
 * Keeps one shared count of add-friend notifications, saved in shared preferences under the key
 * ADD_FRIEND_MSG_NUM. init stores a Context and loads the saved count. getNotifyCount and
 * setClearNotifyCount read and reset it, and getContext falls back to NimUIKit's Context when init
 * was never called.
 */
package com.zenmemex.chatroom.msg.nim;

import android.content.Context;

import com.zenmemex.chatroom.msg.share.NimUIKit;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

public class NimSysMsgHandler {

    private static final String TAG = "NimSysMsgHandler";


    private static NimSysMsgHandler instance;
    private int mNotifyCount = 0;
    private Context mContext;

    /**
     * 获取单例
     */
    public static NimSysMsgHandler getInstance() {
        if (instance == null) {
            synchronized (NimSysMsgHandler.class) {
                // The second check inside the lock covers a thread that waited while another
                // thread created the instance.
                if (instance == null) {
                    instance = new NimSysMsgHandler();
                }
            }
        }
        return instance;
    }


    public void init(Context context) {
        mContext = context;
        mNotifyCount = (int) SharedPreferencesUtils.getParam(mContext, "ADD_FRIEND_MSG_NUM", 0);
    }


    public int getNotifyCount() {
        // A cached 0 triggers a fresh read on each call, so a saved value is still picked up; with
        // 0 cached and 3 saved, this returns 3.
        if (mNotifyCount == 0) {
            mNotifyCount = (int) SharedPreferencesUtils.getParam(getContext(), "ADD_FRIEND_MSG_NUM", 0);
        }
        return mNotifyCount;
    }



    public void setClearNotifyCount() {
        mNotifyCount = 0;
        // Writes 0 back so later loads through init or getNotifyCount also see 0, not the old
        // count.
        SharedPreferencesUtils.setParam(getContext(), "ADD_FRIEND_MSG_NUM", mNotifyCount);
    }



    public Context getContext() {
        if (mContext == null) {
            mContext = NimUIKit.getContext();
        }
        return mContext;
    }


}
