/*
 * Holds one public int, isGift, which starts at 0 but is always overwritten by the only
 * constructor.
 */
package com.zenmemex.chatroom.event.chatroom;

public class AdminMenuMusicIsGift {

    public int isGift = 0;

    public AdminMenuMusicIsGift (int isGift){
           this.isGift = isGift;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }
}
