/*
 * Holds one RoomModel reference that the constructor sets and setmRoomModel can replace;
 * getmRoomModel returns whatever reference was stored last, including null.
 */
package com.zenmemex.chatroom.msg.module;

import com.zenmemex.chatroom.model.chatroom.RoomModel;

public class EventCreateRoomTest {

    RoomModel mRoomModel;

    public EventCreateRoomTest(RoomModel mRoomModel) {
        this.mRoomModel = mRoomModel;
    }

    public RoomModel getmRoomModel() {
        return mRoomModel;
    }

    public void setmRoomModel(RoomModel mRoomModel) {
        this.mRoomModel = mRoomModel;
    }
}
