/*
 * Holds a person's wowo_id, nickname, icon URL and room id, each with its own getter and setter.
 */
package com.zenmemex.chatroom.msg.module;

import com.zenmemex.chatroom.base.BaseModel;

public class OpenRoomPeople extends BaseModel{

    String wowo_id;

    public String getWowo_id() {
        return wowo_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    /**
     * Like wowo_id and room_id, these stay null until their setters run.
     */
    String nickname;
    String icon_url;

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    /**
     * room_id is a plain String, so no format is checked when it is set.
     */
    String room_id;

}
