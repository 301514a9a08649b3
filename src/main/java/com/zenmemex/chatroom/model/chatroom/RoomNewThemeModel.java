package com.zenmemex.chatroom.model.chatroom;

import com.zenmemex.chatroom.base.BaseModel;

/**
 * A room theme, user tag or report reason; ischeck is the selection (client side).
 */
public class RoomNewThemeModel extends BaseModel {
    String name;
    boolean ischeck;

    public RoomNewThemeModel() {
    }

    public RoomNewThemeModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
