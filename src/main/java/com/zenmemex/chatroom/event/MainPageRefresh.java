package com.zenmemex.chatroom.event;

/**
 * Asks the home pages to refresh; type says which.
 */
public class MainPageRefresh {
    int type;

    public MainPageRefresh(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
