package com.zenmemex.chatroom.model.tab_mine;

import com.zenmemex.chatroom.base.BaseModel;

/**
 * The most valuable gift the user received: sender avatar and gift image.
 */
public class GetBigGiftModel extends BaseModel {
    String icon_url;
    String gift_small_img;

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getGift_small_img() {
        return gift_small_img;
    }

    public void setGift_small_img(String gift_small_img) {
        this.gift_small_img = gift_small_img;
    }
}
