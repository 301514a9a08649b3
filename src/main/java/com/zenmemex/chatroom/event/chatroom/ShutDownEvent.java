/*
 * Carries a target's to_wowoid and to_nickname; the field layout matches GetOutEvent, so only the
 * class separates them.
 */
package com.zenmemex.chatroom.event.chatroom;

public class ShutDownEvent {

    String to_wowoid;
    String to_nickname;

    /**
     * Both parameters are Strings, so pass the id before the nickname, since a swap compiles
     * without error.
     */
    public ShutDownEvent(String to_wowoid, String to_nickname) {
        this.to_wowoid = to_wowoid;
        this.to_nickname = to_nickname;
    }


    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

}
