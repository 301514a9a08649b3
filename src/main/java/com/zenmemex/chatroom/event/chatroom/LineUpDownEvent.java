package com.zenmemex.chatroom.event.chatroom;

import com.zenmemex.chatroom.model.user.UserModel;

/**
 * Mic queue: up = true joins the queue, false leaves it; userModel is the queued user.
 */
public class LineUpDownEvent {
    boolean up;
    UserModel userModel;

    public LineUpDownEvent(boolean up, UserModel userModel) {
        this.up = up;
        this.userModel = userModel;
    }

    public boolean isUp() {
        return up;
    }

    public UserModel getUserModel() {
        return userModel;
    }
}
