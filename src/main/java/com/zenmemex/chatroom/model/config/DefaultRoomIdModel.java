/*
 * Holds a room identifier, room number, state and user level as private fields with plain
 * accessors, and its field names match those on ConfigModel. All three int fields read 0 and
 * room_id reads null until set.
 */
package com.zenmemex.chatroom.model.config;

import com.zenmemex.chatroom.base.BaseModel;

public class DefaultRoomIdModel extends BaseModel {

    private String room_id;
    private int room_number;
    /**
     * Has no defined codes here; the setter stores any integer as given.
     */
    private int state;
    private int user_level;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getRoom_number() {
        return room_number;
    }

    public void setRoom_number(int room_number) {
        this.room_number = room_number;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }
}
