/*
 * Carries a target to_wowoid and a status string, both stored as given.
 */
package com.zenmemex.chatroom.event.chatroom;

/**
 * 作用：设置、去除管理员
 */

public class SetAdminEvent {

    String to_wowoid;
    /**
     * A free-form String; which values mean set or remove is left to the receiver, and nothing is
     * checked here.
     */
    String status;

    public SetAdminEvent(String to_wowoid, String status){
         this.to_wowoid = to_wowoid;
         this.status = status;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }



}
