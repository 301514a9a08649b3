/*
 * A single-method callback that delivers one int through SelectNum.
 */
package com.zenmemex.chatroom.interfaces;

public interface GiftNumSelectCallBack {
    /**
     * 值传递
     *
     */

    public void SelectNum(int number);

}
