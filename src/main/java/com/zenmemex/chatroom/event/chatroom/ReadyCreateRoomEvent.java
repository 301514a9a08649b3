/*
 * Carries the BaseActivity to act from, a send-message flag and an optional room_json string.
 */
package com.zenmemex.chatroom.event.chatroom;

import com.zenmemex.chatroom.base.BaseActivity;

public class ReadyCreateRoomEvent {
    /**
     * No constructor sets this, so it stays null until setRoom_json is called.
     */
    String room_json;
    /**
     * Has a getter but no setter, so it is fixed once the object is constructed.
     */
    private boolean mSendMsg;
    BaseActivity context;

    /**
     * The one-argument form is the same as passing false for mSendMsg.
     */
    public ReadyCreateRoomEvent(BaseActivity context) {
        this.context = context;
        this.mSendMsg = false;
    }

    public ReadyCreateRoomEvent(BaseActivity context, boolean mSendMsg) {
        this.context = context;
        this.mSendMsg = mSendMsg;
    }
    public boolean getSendMsg() {
        return mSendMsg;
    }

    public BaseActivity getContext() {
        return context;
    }

    public void setContext(BaseActivity context) {
        this.context = context;
    }


    public String getRoom_json() {
        return room_json;
    }

    public void setRoom_json(String room_json) {
        this.room_json = room_json;
    }
}
