/*
 * Empty marker class; no fields, so only the type carries meaning.
 */
package com.zenmemex.chatroom.event;

public class TellMeMicInfoEvent {
    public TellMeMicInfoEvent(){

    }
}
