/*
 * Carries one ext string set only by the constructor; getExt returns it unchanged, even null.
 */
package com.zenmemex.chatroom.msg.module;

/**
 * 发送礼物成功的事件
 */
public class EventGiveGift {

    private String mExt = "";

    public EventGiveGift(String mExt) {
        this.mExt = mExt;
    }

    public String getExt() {
        return mExt;
    }

}
