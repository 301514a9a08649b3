/*
 * Carries one boolean, isNeedShowMainActivity, fixed by the constructor and changeable through its
 * setter.
 */
package com.zenmemex.chatroom.event.chatroom;

public class CloseRoomEvent {

    boolean isNeedShowMainActivity;

    public CloseRoomEvent(boolean isNeedShowMainActivity){
        this.isNeedShowMainActivity = isNeedShowMainActivity;
    }

    public boolean isNeedShowMainActivity() {
        return isNeedShowMainActivity;
    }

    /**
     * The setter name drops the field's is prefix, pairing with the isNeedShowMainActivity getter.
     */
    public void setNeedShowMainActivity(boolean needShowMainActivity) {
        isNeedShowMainActivity = needShowMainActivity;
    }
}
