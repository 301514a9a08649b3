/*
 * An empty class; instances hold no fields, so only the type itself is meaningful.
 */
package com.zenmemex.chatroom.event.login.mine;

public class NewMsgEvent {
}
