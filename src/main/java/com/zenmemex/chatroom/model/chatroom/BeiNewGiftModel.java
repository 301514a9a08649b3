package com.zenmemex.chatroom.model.chatroom;

import com.zenmemex.chatroom.base.BaseModel;
import java.util.List;

/**
 * The user's backpack: its gifts and their total price.
 */
public class BeiNewGiftModel extends BaseModel {
    List<GiftNewModel> data;
    int total_price;

    public List<GiftNewModel> getData() {
        return data;
    }

    public void setData(List<GiftNewModel> data) {
        this.data = data;
    }

    public int getTotal_price() {
        return total_price;
    }

    public void setTotal_price(int total_price) {
        this.total_price = total_price;
    }
}
