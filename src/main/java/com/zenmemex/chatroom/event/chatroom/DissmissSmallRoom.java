package com.zenmemex.chatroom.event.chatroom;

/**
 * Closes the floating small-room view of the given room.
 */
public class DissmissSmallRoom {
    String roomid;

    public DissmissSmallRoom(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomid() {
        return roomid;
    }
}
