/*
 * Single no-argument delete callback for handling message removal.
 */
package com.zenmemex.chatroom.msg.inter;

public interface DeleteMsgCallBack {
    void delete();
}
