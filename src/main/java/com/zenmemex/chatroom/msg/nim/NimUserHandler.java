package com.zenmemex.chatroom.msg.nim;

/**
 * Holds the IM account of the signed-in user ("" after log-out). The IM SDK is not part of the
 * app, so init has no observer to register.
 */
public class NimUserHandler {
    private static NimUserHandler instance;
    private String myAccount = "";

    public static synchronized NimUserHandler getInstance() {
        if (instance == null) {
            instance = new NimUserHandler();
        }
        return instance;
    }

    public void init() {
    }

    public void setMyAccount(String account) {
        this.myAccount = account == null ? "" : account;
    }

    public String getMyAccount() {
        return myAccount;
    }
}
