/*
 * Mutable holder for a friend request's friend ID and state, both plain strings set without
 * checks; the key constants name friendId and friendState.
 */
package com.zenmemex.chatroom.msg.custom_msg;

/**
 * 已添加好友请求
 */
public class AddFriendAttachment {
    private String friendId;
    private String state;

    private static final String KEY_FRIEND_ID = "friendId";
    private static final String KEY_FRIEND_STATE = "friendState";

    public String getFriendId() {
        return friendId;
    }

    public String getState() {
        return state;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setState(String state) {
        this.state = state;
    }
}
