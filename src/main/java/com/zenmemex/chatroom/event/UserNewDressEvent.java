package com.zenmemex.chatroom.event;

/**
 * Empty event; receivers learn nothing beyond the fact that it was posted.
 */
public class UserNewDressEvent {
    public UserNewDressEvent(){

    }
}
