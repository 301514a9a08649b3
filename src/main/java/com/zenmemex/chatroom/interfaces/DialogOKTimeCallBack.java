/*
 * The OK hook receives a String named time; the cancel hook takes no arguments.
 */
package com.zenmemex.chatroom.interfaces;

public interface DialogOKTimeCallBack {
    void onClickOK(String time);
    void onClickCancel();
}
