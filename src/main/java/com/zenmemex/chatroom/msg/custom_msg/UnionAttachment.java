/*
 * Mutable holder for a union invitation's ID and state, both strings set without checks. The key
 * constants name unionId and unionState.
 */
package com.zenmemex.chatroom.msg.custom_msg;

/**
 * 公会邀请信息类
 */

public class UnionAttachment {
    private String unionId;
    private String unionState;

    private static final String KEY_ID = "unionId";
    private static final String KEY_STATE = "unionState";

    public String getUnionId() {
        return unionId;
    }

    public String getUnionState() {
        return unionState;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUnionState(String unionState) {
        this.unionState = unionState;
    }
}
