/*
 * A single-method callback that hands one String parameter, named gender, to the implementer.
 */
package com.zenmemex.chatroom.interfaces;

public interface AgeGroupCallback {
    public void selectCallback(String gender);
}
