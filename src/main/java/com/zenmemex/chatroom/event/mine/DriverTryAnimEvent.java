/*
 * Carries one anim_id string, set at construction and replaceable later; nothing checks it for
 * null.
 */
package com.zenmemex.chatroom.event.mine;

public class DriverTryAnimEvent {

    String anim_id;

    public DriverTryAnimEvent(String anim_id) {
        this.anim_id = anim_id;
    }

    public String getAnim_id() {
        return anim_id;
    }

    public void setAnim_id(String anim_id) {
        this.anim_id = anim_id;
    }
}
