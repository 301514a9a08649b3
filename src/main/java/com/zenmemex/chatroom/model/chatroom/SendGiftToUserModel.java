/*
 * Names one recipient of a gift: a mic seat number plus the target's wowoid and nickname, held in
 * plain getter and setter fields.
 */
package com.zenmemex.chatroom.model.chatroom;

import com.zenmemex.chatroom.base.BaseModel;

public class SendGiftToUserModel extends BaseModel {
    int micnum;//数字范围在0-8之间 micnum 为0代表送的是全麦，micnum为其他代表送的是人
    String to_wowoid; // micnum为其他的时候
    String to_nickname;
    /**
     * The setters store values without checks, so nothing here keeps micnum inside 0–8.
     */
    public int getMicnum() {
        return micnum;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }



}
