/*
 * An empty class with no fields, so an instance carries nothing but its type.
 */
package com.zenmemex.chatroom.event.mine;

public class RefreshUIEvent {
}
