package com.zenmemex.chatroom.event;

import com.zenmemex.chatroom.model.chatroom.GiftNewModel;

/**
 * A gift of the store page was picked: its page, index on the page, and the gift.
 */
public class SelectGiftEvent {
    int page;
    int index;
    GiftNewModel giftNewModel;

    public SelectGiftEvent(int page, int index, GiftNewModel giftNewModel) {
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
