/*
 * Carries no data, so its class alone is the whole message.
 */
package com.zenmemex.chatroom.event.chatroom;

/**
 * 作用：推广事件
 */

public class AdminMenuShareEvent {
    public AdminMenuShareEvent() {

    }
}
