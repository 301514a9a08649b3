/*
 * Three hooks: failure gets a request type, an id and the exception; parse turns a response string
 * into an Object or throws IOException; success gets an id and an Object.
 */
package com.zenmemex.chatroom.interfaces;

import java.io.IOException;

public interface NetAndParseCallback {

    void onFailureCallback(int reqType, int id, Exception e);


    Object onParseCallback(int id, String response) throws IOException;

    void onSuccessCallback(int id, Object result);

}
