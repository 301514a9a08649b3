/*
 * Carries an anim_id, set by the constructor, and a public headUrl that the constructor leaves
 * null until setHeadUrl or a direct assignment fills it.
 */
package com.zenmemex.chatroom.event.mine;

public class HeadTryAnimEvent {

    String anim_id;
    public String headUrl;

    public HeadTryAnimEvent(String anim_id) {
        this.anim_id = anim_id;
    }

    public String getAnim_id() {
        return anim_id;
    }

    public void setAnim_id(String anim_id) {
        this.anim_id = anim_id;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
