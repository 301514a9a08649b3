/*
 * Holds two strings, to_wowoid and yunxin_accid, exposed through plain getters and setters; the
 * fields are declared after the constructor.
 */
package com.zenmemex.chatroom.event;

public class InviteNewGHEvent {
    /**
     * Both strings are stored as given, including null; two String parameters in a row mean a
     * swapped call still compiles.
     */
    public InviteNewGHEvent(String to_wowoid, String yunxin_accid) {
        this.to_wowoid = to_wowoid;
        this.yunxin_accid = yunxin_accid;
    }

    String to_wowoid;
    String yunxin_accid;

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }
}
