package com.zenmemex.chatroom.model.chatroom;

import com.zenmemex.chatroom.base.BaseModel;

/**
 * A gift of the store or of the backpack. use_account: 1 = coins, 2 = diamonds; quantity: count in the
 * backpack (0 for store gifts); checked: selection in the gift grid (client side).
 */
public class GiftNewModel extends BaseModel {
    String gift_id;
    String gift_name;
    String gift_img;
    String gift_small_img;
    int price;
    int quantity;
    int use_account;
    int inc_hot;
    boolean checked;

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getGift_small_img() {
        return gift_small_img;
    }

    public void setGift_small_img(String gift_small_img) {
        this.gift_small_img = gift_small_img;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getUse_account() {
        return use_account;
    }

    public void setUse_account(int use_account) {
        this.use_account = use_account;
    }

    public int getInc_hot() {
        return inc_hot;
    }

    public void setInc_hot(int inc_hot) {
        this.inc_hot = inc_hot;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
