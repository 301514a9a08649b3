/*
 * Carries one ext string that only the constructor sets, replacing the field's initial value.
 */
package com.zenmemex.chatroom.msg.module;

public class EventGiveBubbles {

    private String mExt = "";

    public EventGiveBubbles(String mExt) {
        this.mExt = mExt;
    }

    public String getExt() {
        return mExt;
    }

}
