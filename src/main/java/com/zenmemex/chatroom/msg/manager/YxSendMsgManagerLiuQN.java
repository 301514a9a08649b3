/*
 * Mirrors the other send manager but takes an extra random-account flag. startSendMsg toasts and
 * returns on an empty id, and otherwise returns without further action.
 */
package com.zenmemex.chatroom.msg.manager;

import android.content.Context;
import android.text.TextUtils;

import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.share.ToastHelper;

/**
 * 发送聊天消息
 */
public class YxSendMsgManagerLiuQN{

    private UserModel mUserModel;
    private static YxSendMsgManagerLiuQN mSendManager = null;

    public static YxSendMsgManagerLiuQN getInstance() {
        // The first call creates the instance, and later calls return that same one.
        if (mSendManager == null) {
            mSendManager = new YxSendMsgManagerLiuQN();
        }
        return mSendManager;
    }

    public void startSendMsg(Context context, String id,boolean isRamdomAccount) {
        if (TextUtils.isEmpty(id)) {
            ToastHelper.showToast(context, "id为空无法发送消息");
            return;
        }
    }

    private void toServerUserINfoByAccount(Context context, String account,boolean isRamdomAccount) {
    }
}
