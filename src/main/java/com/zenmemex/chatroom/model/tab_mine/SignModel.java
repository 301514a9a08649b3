/*
 * Holds three integer counters with plain accessors. Each reads 0 until its setter runs, so an
 * unset instance cannot be told apart from one whose counts really are 0.
 */
package com.zenmemex.chatroom.model.tab_mine;

import com.zenmemex.chatroom.base.BaseModel;

public class SignModel extends BaseModel {

    int sign_total;
    int gift_sign;
    int gift_total;

    public int getSign_total() {
        return sign_total;
    }

    public void setSign_total(int sign_total) {
        this.sign_total = sign_total;
    }

    public int getGift_sign() {
        return gift_sign;
    }

    public void setGift_sign(int gift_sign) {
        this.gift_sign = gift_sign;
    }

    public int getGift_total() {
        return gift_total;
    }

    public void setGift_total(int gift_total) {
        this.gift_total = gift_total;
    }
}
