/*
 * A callback with one no-argument success hook and no failure counterpart.
 */
package com.zenmemex.chatroom.interfaces;

public interface ChannelMsgCallback {

    public void onSuccess();


}
