/*
 * Empty marker class; its constructor takes no arguments and stores nothing.
 */
package com.zenmemex.chatroom.event;

public class HomeNewUserHeadUpdate {
    public HomeNewUserHeadUpdate(){

    }
}
