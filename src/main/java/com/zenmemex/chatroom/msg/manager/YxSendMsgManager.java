/*
 * Lazily created single manager for starting a chat message send. startSendMsg shows a toast and
 * returns when the id is empty; otherwise it returns without further action.
 */
package com.zenmemex.chatroom.msg.manager;

import android.content.Context;
import android.text.TextUtils;

import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.share.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送聊天消息
 */
public class YxSendMsgManager{

    private UserModel mUserModel;
    private static YxSendMsgManager mSendManager = null;

    public static YxSendMsgManager getInstance() {
        // The first call creates the instance, and later calls return that same one.
        if (mSendManager == null) {
            mSendManager = new YxSendMsgManager();
        }
        return mSendManager;
    }

    public void startSendMsg(Context context, String id) {
        if (TextUtils.isEmpty(id)) {
            ToastHelper.showToast(context, "id为空无法发送消息");
            return;
        }
    }

    /**
     * Wraps the single account in a one-element list.
     */
    private void toServerUserINfoByAccount(Context context, String account) {
        List<String> userAccids = new ArrayList<>();
        userAccids.add(account);
    }
}
