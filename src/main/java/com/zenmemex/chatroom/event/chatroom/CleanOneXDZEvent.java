/*
 * Carries a single mic number, micnum, stored unchecked, so any int, including a negative one,
 * passes through.
 */
package com.zenmemex.chatroom.event.chatroom;

/**
 * 作用：清除单个麦上定制
 */

public class CleanOneXDZEvent {

    int micnum;

    public CleanOneXDZEvent(int micnum){
        this.micnum = micnum;
    }

    public int getMicnum() {
        return micnum;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }

}
