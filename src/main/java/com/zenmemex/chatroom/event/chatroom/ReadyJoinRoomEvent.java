/*
 * Carries a BaseActivity and a room_json string, both required by the single constructor.
 */
package com.zenmemex.chatroom.event.chatroom;

import com.zenmemex.chatroom.base.BaseActivity;

public class ReadyJoinRoomEvent {
    String room_json;
    BaseActivity context;
    /**
     * Unlike ReadyCreateRoomEvent, this sets room_json at construction, and there is no
     * send-message flag.
     */
    public ReadyJoinRoomEvent(BaseActivity context, String room_json){
        this.context = context;
        this.room_json = room_json;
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
