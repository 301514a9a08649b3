/*
 * Carries no data, so its class alone is the whole message.
 */
package com.zenmemex.chatroom.event.chatroom;

/**
 * 作用：是否展示踢出房间dialog
 */

public class GetOutShowDialogEvent {

    public GetOutShowDialogEvent(){

    }
}
