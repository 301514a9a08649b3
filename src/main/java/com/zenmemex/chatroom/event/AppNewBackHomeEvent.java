/*
 * Empty marker class with a no-argument constructor and no fields, so only its type matters.
 */
package com.zenmemex.chatroom.event;

public class AppNewBackHomeEvent {
    public AppNewBackHomeEvent(){

    }
}
