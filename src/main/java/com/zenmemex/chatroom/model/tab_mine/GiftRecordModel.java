package com.zenmemex.chatroom.model.tab_mine;

import com.zenmemex.chatroom.base.BaseModel;

/**
 * A received gift on the gift wall; quantity is a numeric string.
 */
public class GiftRecordModel extends BaseModel {
    String gift_img;
    String gift_name;
    String quantity;

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
