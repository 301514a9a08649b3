/*
 * Carries no data, so its class alone is the whole message.
 */
package com.zenmemex.chatroom.event.chatroom;

/**
 * 作用：点歌事件
 */

public class AdminMenuMusicXDZEvent {

    public AdminMenuMusicXDZEvent() {

    }
}
