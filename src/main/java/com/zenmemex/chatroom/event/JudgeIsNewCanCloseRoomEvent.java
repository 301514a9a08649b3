package com.zenmemex.chatroom.event;

/**
 * Push message of msg_type 7: carries the push extra for the room screen.
 */
public class JudgeIsNewCanCloseRoomEvent {
    String extra;

    public JudgeIsNewCanCloseRoomEvent(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }
}
