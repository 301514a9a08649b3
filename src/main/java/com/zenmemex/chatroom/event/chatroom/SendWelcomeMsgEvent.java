/*
 * Wraps one UserModel, toUserInfo, held by reference, so the receiver sees the caller's object
 * itself, not a copy.
 */
package com.zenmemex.chatroom.event.chatroom;

import com.zenmemex.chatroom.model.user.UserModel;

public class SendWelcomeMsgEvent {
    UserModel toUserInfo;

    public SendWelcomeMsgEvent(UserModel toUserInfo){
         this.toUserInfo = toUserInfo;
    }

    public UserModel getToUserInfo() {
        return toUserInfo;
    }

    public void setToUserInfo(UserModel toUserInfo) {
        this.toUserInfo = toUserInfo;
    }

}
