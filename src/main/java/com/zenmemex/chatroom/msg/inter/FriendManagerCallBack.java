/*
 * Callbacks for accepting or cancelling a friend application, given its ApplyFriend entry.
 */
package com.zenmemex.chatroom.msg.inter;

import com.zenmemex.chatroom.msg.module.ApplyFriend;

public interface FriendManagerCallBack {
    void passApply(ApplyFriend applyFriend);

    void cancel(ApplyFriend applyFriend);
}
