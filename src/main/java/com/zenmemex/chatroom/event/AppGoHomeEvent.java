/*
 * Empty marker class whose no-argument constructor stores nothing; only its type carries meaning.
 */
package com.zenmemex.chatroom.event;

public class AppGoHomeEvent {
    public AppGoHomeEvent(){

    }
}
