package com.zenmemex.chatroom.event.search;

/**
 * Runs a search for key.
 */
public class SearchGoEvent {
    String key;

    public SearchGoEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
