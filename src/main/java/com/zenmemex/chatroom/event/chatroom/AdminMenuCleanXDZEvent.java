/*
 * Carries no data, so its class alone is the whole message.
 */
package com.zenmemex.chatroom.event.chatroom;

/**
 * 作用：清空下定制事件
 */

public class AdminMenuCleanXDZEvent {
    public AdminMenuCleanXDZEvent() {

    }
}
