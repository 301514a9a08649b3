/*
 * Wraps one RoomModel passed to the constructor; with no setter, getRoomModel returns that same
 * reference for the event's life.
 */
package com.zenmemex.chatroom.msg.module;

import com.zenmemex.chatroom.model.chatroom.RoomModel;

public class EventCreateRoom {

    RoomModel mRoomModel;

    public EventCreateRoom(RoomModel mRoomModel) {
        this.mRoomModel = mRoomModel;
    }

    public RoomModel getRoomModel() {
        return mRoomModel;
    }
}
