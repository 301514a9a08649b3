/*
 * Pairs a mic number, micnum, with a target to_wowoid; the constructor takes them in that order.
 */
package com.zenmemex.chatroom.event.chatroom;

/**
 * 作用：邀请上麦
 */

public class InviteMicEvent {
    /**
     * Stored without a range check, so any int is accepted.
     */
    int micnum;
    String to_wowoid;

    public InviteMicEvent(int micnum, String to_wowoid){
        this.micnum = micnum;
        this.to_wowoid = to_wowoid;
    }

    public int getMicnum() {
        return micnum;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }
}
