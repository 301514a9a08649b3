package com.zenmemex.chatroom.event;

import com.zenmemex.chatroom.model.chatroom.GiftNewModel;

/**
 * A gift of the backpack page was picked: its page, index on the page, and the gift.
 */
public class SelectNewBagGiftEvent {
    int page;
    int index;
    GiftNewModel giftNewModel;

    public SelectNewBagGiftEvent(int page, int index, GiftNewModel giftNewModel) {
        this.page = page;
        this.index = index;
        this.giftNewModel = giftNewModel;
    }

    public int getPage() {
        return page;
    }

    public int getIndex() {
        return index;
    }

    public GiftNewModel getGiftNewModel() {
        return giftNewModel;
    }
}
