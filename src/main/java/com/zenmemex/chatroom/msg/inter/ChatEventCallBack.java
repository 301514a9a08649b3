/*
 * Callbacks that chat content uses to trigger room, home, and decoration actions.
 */
package com.zenmemex.chatroom.msg.inter;

/**
 * 聊天内容回调
 */

public interface ChatEventCallBack {
    void checkDecorate();

    void enterFriendHome();

    void enterRoom(String roomId);

    void decorateGoods(String mRoomId, String mGoodsId);
}
