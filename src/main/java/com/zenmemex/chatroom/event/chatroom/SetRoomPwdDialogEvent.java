/*
 * Immutable event of the two values passed to its constructor; getPwd returns pwd exactly as
 * passed, with no check.
 */
package com.zenmemex.chatroom.event.chatroom;

/**
 * Room password set or removed.
 */
public class SetRoomPwdDialogEvent {
    String pwd;
    boolean is_lock;

    public SetRoomPwdDialogEvent(String pwd, boolean is_lock) {
        this.pwd = pwd;
        this.is_lock = is_lock;
    }

    public String getPwd() {
        return pwd;
    }

    public boolean isIs_lock() {
        return is_lock;
    }
}
