/*
 * Integer codes for the custom attachment kinds, numbered 1 through 7. Interface fields are
 * implicitly public static final, so each one is a compile-time constant.
 */
package com.zenmemex.chatroom.msg.custom_msg;

public interface CustomAttachmentType {
    /**
     * 创建群聊
     */
    int CreateRoom = 1;
    /**
     * 好友邀请
     */
    int AddFriend = 2;
    /**
     * 房间主聊天装饰
     */
    int Decorate = 3;
    /**
     * 表情贴图
     */
    int Sticker = 4;
    /**
     * 公会邀请
     */
    int Union = 5;
    /**
     * 提示
     */
    int Tips = 6;
    /**
     * 邀请公众号
     */
    int InviteGH = 7;

}
