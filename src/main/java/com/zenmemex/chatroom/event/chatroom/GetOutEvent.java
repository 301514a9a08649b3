/*
 * Carries a target's to_wowoid and to_nickname, both strings stored exactly as given.
 */
package com.zenmemex.chatroom.event.chatroom;

/**
 * 作用：踢出房间
 */

public class GetOutEvent {

    String to_wowoid;
    String to_nickname;
    /**
     * Order matters: id first, then nickname. Both are Strings, so a swapped call still compiles
     * and silently stores them reversed.
     */
    public GetOutEvent(String to_wowoid, String to_nickname){
         this.to_wowoid = to_wowoid;
         this.to_nickname = to_nickname;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }

}
