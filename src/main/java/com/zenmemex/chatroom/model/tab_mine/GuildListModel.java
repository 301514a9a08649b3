package com.zenmemex.chatroom.model.tab_mine;

import com.zenmemex.chatroom.base.BaseModel;

/**
 * A room of the guild.
 */
public class GuildListModel extends BaseModel {
    String icon_url;
    String room_name;

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }
}
