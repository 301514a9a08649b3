/*
 * Carries one mic number, mic_num, stored unchecked and replaceable through its setter.
 */
package com.zenmemex.chatroom.event.chatroom;

/**
 * 作用：上麦等待
 */

public class UpMicEvent {

    int mic_num;

    public UpMicEvent(int mic_num){
         this.mic_num = mic_num;
    }

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

}
