package com.zenmemex.chatroom.model.pay;

import com.zenmemex.chatroom.base.BaseModel;

/**
 * A recharge package: price in yuan, diamonds it gives; select is the selection (client side).
 */
public class CZCoinModel extends BaseModel {
    int id;
    float price;
    int inc_diamond;
    boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getInc_diamond() {
        return inc_diamond;
    }

    public void setInc_diamond(int inc_diamond) {
        this.inc_diamond = inc_diamond;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
