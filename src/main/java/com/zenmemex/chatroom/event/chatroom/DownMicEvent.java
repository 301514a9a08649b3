/*
 * Carries a self flag, a target to_wowoid and a mic number, all fixed by the one constructor and
 * changeable through setters.
 */
package com.zenmemex.chatroom.event.chatroom;

/**
 * 作用：下麦事件
 */

public class DownMicEvent {
    /**
     * The true default never survives, because the only constructor always assigns is_self from
     * its argument.
     */
    boolean is_self = true;
    String to_wowoid;
    int mic_num;

    // 构造函数也要在内部重写是否是自己主动下麦
    public DownMicEvent(boolean is_self, String to_wowoid, int mic_num) {
        this.is_self = is_self;
        this.to_wowoid = to_wowoid;
        this.mic_num = mic_num;
    }

    public boolean isIs_self() {
        return is_self;
    }

    public void setIs_self(boolean is_self) {
        this.is_self = is_self;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }
}
