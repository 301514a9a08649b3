/*
 * A single no-argument callback, OnGoNextCallback, with no result or error path.
 */
package com.zenmemex.chatroom.interfaces;

public interface ReadAdCallback {
    //看了广告，进行后续的操作。

    public void OnGoNextCallback();

}
