/*
 * A callback pair: the success hook receives a bid string and the failure hook an error string.
 */
package com.zenmemex.chatroom.interfaces;

public interface AddBookCallBack {
    void onAddBookSuccess(String bid);

    void onAddBookFail(String errStr);
}
