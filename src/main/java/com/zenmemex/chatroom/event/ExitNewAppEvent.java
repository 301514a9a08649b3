/*
 * Empty marker class; no fields, and its constructor does nothing beyond default object creation.
 */
package com.zenmemex.chatroom.event;

public class ExitNewAppEvent {
    public ExitNewAppEvent(){

    }
}
