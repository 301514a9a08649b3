/*
 * Callback fired once an add-friend request has produced a result.
 */
package com.zenmemex.chatroom.msg.inter;

/**
 * 添加好友的回调接口
 */

public interface AddFriendCallBack {
    void addFriendResult();
}
