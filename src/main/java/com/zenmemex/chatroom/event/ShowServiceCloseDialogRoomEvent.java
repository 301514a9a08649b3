/*
 * Empty marker class whose constructor takes no arguments and stores nothing.
 */
package com.zenmemex.chatroom.event;

public class ShowServiceCloseDialogRoomEvent {
    public ShowServiceCloseDialogRoomEvent(){

    }
}
