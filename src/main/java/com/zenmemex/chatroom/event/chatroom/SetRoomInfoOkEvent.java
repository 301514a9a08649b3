/*
 * Wraps one RoomModel stored by reference as passed; its shape matches ShowSmallRoomEvent, and
 * only the class differs.
 */
package com.zenmemex.chatroom.event.chatroom;

import com.zenmemex.chatroom.model.chatroom.RoomModel;

public class SetRoomInfoOkEvent {

    RoomModel roomModel;

    public SetRoomInfoOkEvent(RoomModel roomModel){
        this.roomModel = roomModel;
    }

    public RoomModel getRoomModel() {
        return roomModel;
    }

    public void setRoomModel(RoomModel roomModel) {
        this.roomModel = roomModel;
    }
}
