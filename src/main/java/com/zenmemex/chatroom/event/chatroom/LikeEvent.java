/*
 * Carries a target to_wowoid and a mic number; its shape matches NoLikeEvent, so only the class
 * tells them apart.
 */
package com.zenmemex.chatroom.event.chatroom;

/**
 * 作用：赞
 */

public class LikeEvent {

    String to_wowoid;
    int mic_num;

    /**
     * Takes the id first and then the mic number, the reverse of InviteMicEvent's constructor
     * order.
     */
    public LikeEvent(String to_wowoid, int mic_num){
        this.to_wowoid = to_wowoid;
        this.mic_num = mic_num;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }
}
