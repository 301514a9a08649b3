/*
 * Mutable holder for a created room's name, ID and icon, all kept as strings and set without
 * validation or defaults. Its key constants spell out the field names roomName, roomId and
 * roomIcon, one key per field.
 */
package com.zenmemex.chatroom.msg.custom_msg;

/**
 * 创建房间
 */

public class CreateRoomAttachment {
    private String roomName;
    private String roomId;
    private String roomIcon;

    private static final String KEY_TITLE = "roomName";
    private static final String KEY_ID = "roomId";
    private static final String KEY_ICON = "roomIcon";

    public String getRoomName() {
        return roomName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomIcon() {
        return roomIcon;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }
}
