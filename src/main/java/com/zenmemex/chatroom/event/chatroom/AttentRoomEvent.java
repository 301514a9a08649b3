/*
 * Bundles a list position, a target to_wowo_id and an isAttent flag, all set together by the one
 * constructor.
 */
package com.zenmemex.chatroom.event.chatroom;

public class AttentRoomEvent {
    /**
     * Stored as given with no range check, so the receiver must validate it before using it as an
     * index.
     */
    int msg_list_position;
    String to_wowo_id;
    boolean isAttent;

    public AttentRoomEvent(int msg_list_position, String to_wowo_id, boolean isAttent){
        this.msg_list_position = msg_list_position;
        this.to_wowo_id = to_wowo_id;
        this.isAttent = isAttent;
    }

    public boolean isAttent() {
        return isAttent;
    }

    /**
     * Named setAttent rather than setIsAttent, following the isAttent getter naming.
     */
    public void setAttent(boolean attent) {
        isAttent = attent;
    }

    public int getMsg_list_position() {
        return msg_list_position;
    }

    public void setMsg_list_position(int msg_list_position) {
        this.msg_list_position = msg_list_position;
    }

    public String getTo_wowo_id() {
        return to_wowo_id;
    }

    public void setTo_wowo_id(String to_wowo_id) {
        this.to_wowo_id = to_wowo_id;
    }

}
