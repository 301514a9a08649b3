/*
 * Carries no data, so its class alone is the whole message.
 */
package com.zenmemex.chatroom.event.chatroom;

/**
 * 作用：房间结束了。。。
 */

public class ChatRoomIsCloseEvent {

    public ChatRoomIsCloseEvent(){}
}
