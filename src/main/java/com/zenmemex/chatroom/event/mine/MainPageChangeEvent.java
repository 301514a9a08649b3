package com.zenmemex.chatroom.event.mine;

/**
 * Switches the main screen to the tab at index.
 */
public class MainPageChangeEvent {
    int index;

    public MainPageChangeEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
