/*
 * Wraps a single LineNewUpModel held by reference, as in LineToTopEvent; only the class
 * distinguishes the two.
 */
package com.zenmemex.chatroom.event.chatroom;

import com.zenmemex.chatroom.model.chatroom.LineNewUpModel;

/**
 * 作用：删除排麦事件
 */

public class LineRemoveEvent {

    LineNewUpModel userModel;

    /**
     * Stores the caller's object itself, so changes made to it later are visible to the receiver.
     */
    public LineRemoveEvent(LineNewUpModel userModel){
        this.userModel = userModel;
    }

    public LineNewUpModel getUserModel() {
        return userModel;
    }

    public void setUserModel(LineNewUpModel userModel) {
        this.userModel = userModel;
    }



}
