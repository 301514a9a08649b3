/*
 * Holds one String, wowoid, set by the constructor and exposed unchanged through its getter and
 * setter.
 */
package com.zenmemex.chatroom.event;

public class ShowNewUserInfoDialogEvnet {
    String wowoid;
    public ShowNewUserInfoDialogEvnet( String wowoid){
        this.wowoid = wowoid;
    }


    public String getWowoid() {
        return wowoid;
    }

    public void setWowoid(String wowoid) {
        this.wowoid = wowoid;
    }
}
