/*
 * Two no-argument hooks, one for the OK choice and one for cancel.
 */
package com.zenmemex.chatroom.interfaces;

public interface DialogOKCallBack {
    void onClickOK();
    void onClickCancel();
}
