package com.zenmemex.chatroom.event.mine;

/**
 * Teenager mode switched on with this password.
 */
public class YongOpenEvent {
    String pwd;

    public YongOpenEvent(String pwd) {
        this.pwd = pwd;
    }

    public String getPwd() {
        return pwd;
    }
}
