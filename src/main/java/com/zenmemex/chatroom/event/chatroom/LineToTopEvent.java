/*
 * Wraps a single LineNewUpModel held by reference, as in LineRemoveEvent; only the class
 * distinguishes the two.
 */
package com.zenmemex.chatroom.event.chatroom;

import com.zenmemex.chatroom.model.chatroom.LineNewUpModel;

/**
 * 作用：排麦置顶
 */

public class LineToTopEvent {

    LineNewUpModel userModel;

    /**
     * Stores the caller's object itself, so changes made to it later are visible to the receiver.
     */
    public LineToTopEvent(LineNewUpModel userModel){
        this.userModel = userModel;
    }

    public LineNewUpModel getUserModel() {
        return userModel;
    }

    public void setUserModel(LineNewUpModel userModel) {
        this.userModel = userModel;
    }
}
