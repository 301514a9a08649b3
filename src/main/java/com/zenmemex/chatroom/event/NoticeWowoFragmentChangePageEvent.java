package com.zenmemex.chatroom.event;

/**
 * Asks the home tab to show the category page at index.
 */
public class NoticeWowoFragmentChangePageEvent {
    int index;

    public NoticeWowoFragmentChangePageEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
