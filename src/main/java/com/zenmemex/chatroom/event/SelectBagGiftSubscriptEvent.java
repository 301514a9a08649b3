/*
 * Holds two ints, giftnum and position, with plain getters and setters.
 */
package com.zenmemex.chatroom.event;

public class SelectBagGiftSubscriptEvent {
    int giftnum;
    int position;

    /**
     * Both parameters are int in the order giftnum, position; swapping them compiles silently and
     * stores the values in the wrong fields.
     */
    public SelectBagGiftSubscriptEvent(int giftnum, int position) {
        this.giftnum = giftnum;
        this.position = position;
    }

    public int getGiftnum() {
        return giftnum;
    }

    public void setGiftnum(int giftnum) {
        this.giftnum = giftnum;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
