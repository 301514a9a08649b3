/*
 * Empty marker class; instances hold no state, so a receiver can only match on the type.
 */
package com.zenmemex.chatroom.event;

public class BagNewNumDismissEvent {
    public BagNewNumDismissEvent(){

    }
}
