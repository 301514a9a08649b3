/*
 * Empty marker class; the no-argument constructor stores nothing, so every instance is
 * interchangeable.
 */
package com.zenmemex.chatroom.event;

public class ChatOnresumeEvent {
    public ChatOnresumeEvent(){

    }
}
