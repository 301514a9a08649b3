/*
 * Holds a package-visible list of PushMsgModel with no accessors, so only code in this package can
 * reach it.
 */
package com.zenmemex.chatroom.msg.module;

import com.zenmemex.chatroom.model.PushMsgModel;

import java.util.List;

public class MsgSub {
    List<PushMsgModel> mListPushModel;
}
