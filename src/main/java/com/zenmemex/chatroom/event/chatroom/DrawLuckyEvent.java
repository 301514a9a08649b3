/*
 * Wraps a list of DrawGiftModel items for a single receiver to read.
 */
package com.zenmemex.chatroom.event.chatroom;

import com.zenmemex.chatroom.model.chatroom.DrawGiftModel;

import java.util.List;

public class DrawLuckyEvent {

    List<DrawGiftModel> giftModelList;

    /**
     * Keeps the caller's list reference itself, not a copy, so later changes by either side are
     * seen by both; null is stored as given.
     */
    public DrawLuckyEvent(List<DrawGiftModel> giftModelList){
           this.giftModelList = giftModelList;
    }

    public List<DrawGiftModel> getGiftModelList() {
        return giftModelList;
    }

    public void setGiftModelList(List<DrawGiftModel> giftModelList) {
        this.giftModelList = giftModelList;
    }

}
