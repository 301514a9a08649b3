/*
 * Empty marker class with a no-argument constructor that sets nothing and has no fields.
 */
package com.zenmemex.chatroom.event;

public class ChatOnPauseEvent {
    public ChatOnPauseEvent(){

    }
}
