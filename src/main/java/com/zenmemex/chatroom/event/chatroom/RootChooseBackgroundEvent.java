/*
 * Immutable event carrying the two values given to its constructor; its package-private fields are
 * set only there.
 */
package com.zenmemex.chatroom.event.chatroom;

/**
 * Room background chosen: image url and type.
 */
public class RootChooseBackgroundEvent {
    String url;
    int type;

    public RootChooseBackgroundEvent(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
