/*
 * Empty marker class with no state; only its type distinguishes one instance from another.
 */
package com.zenmemex.chatroom.event;

public class GiftNewNumDismissEvent {
    public GiftNewNumDismissEvent(){

    }
}
