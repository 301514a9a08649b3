/*
 * Carries one String named roomjson, stored and returned unchanged; nothing here parses or checks
 * its content.
 */
package com.zenmemex.chatroom.event;

public class ShowNewChatRoomDialogEvent {

    String roomjson;

    public ShowNewChatRoomDialogEvent(String roomjson) {
        this.roomjson = roomjson;
    }

    public String getRoomjson() {
        return roomjson;
    }

    public void setRoomjson(String roomjson) {
        this.roomjson = roomjson;
    }
}
