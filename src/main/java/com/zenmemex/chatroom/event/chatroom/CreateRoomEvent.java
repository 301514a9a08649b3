/*
 * Groups four room strings (id, name, notice and theme) passed by position to one constructor and
 * exposed through getter and setter pairs.
 */
package com.zenmemex.chatroom.event.chatroom;

public class CreateRoomEvent {
    String roomid;
    String roomname;
    String roomnotice;
    String roomtheme;

    /**
     * All four parameters are Strings, so swapped arguments still compile; keep the order id,
     * name, notice, theme. Null values are stored as given.
     */
    public CreateRoomEvent(String roomid, String roomname, String roomnotice, String roomtheme) {
        this.roomid = roomid;
        this.roomname = roomname;
        this.roomnotice = roomnotice;
        this.roomtheme = roomtheme;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomtheme() {
        return roomtheme;
    }

    public void setRoomtheme(String roomtheme) {
        this.roomtheme = roomtheme;
    }

    public String getRoomnotice() {
        return roomnotice;
    }

    public void setRoomnotice(String roomnotice) {
        this.roomnotice = roomnotice;
    }
}
