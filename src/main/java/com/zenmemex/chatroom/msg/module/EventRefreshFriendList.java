/*
 * Declares a class whose only member is an empty public constructor, so instances carry no data.
 */
package com.zenmemex.chatroom.msg.module;

public class EventRefreshFriendList {

    public EventRefreshFriendList() {
    }
}
