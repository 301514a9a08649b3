/*
 * Carries no data, so its class alone is the whole message.
 */
package com.zenmemex.chatroom.event.chatroom;

/**
 * 作用：送礼dialog
 */

public class GiftSenDialogEvent {

    public GiftSenDialogEvent(){

    }
}
