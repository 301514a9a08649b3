/*
 * Wraps one anim_id string, passed to the constructor and replaceable through the setter; null is
 * accepted.
 */
package com.zenmemex.chatroom.event.mine;

public class MyHeadTryAnimEvent {

    String anim_id;

    public MyHeadTryAnimEvent(String anim_id) {
        this.anim_id = anim_id;
    }

    public String getAnim_id() {
        return anim_id;
    }

    public void setAnim_id(String anim_id) {
        this.anim_id = anim_id;
    }
}
