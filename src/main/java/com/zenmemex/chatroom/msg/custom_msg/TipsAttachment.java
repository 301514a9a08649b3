/*
 * Holds one tip string; KEY_TIPS is an instance field, not static.
 */
package com.zenmemex.chatroom.msg.custom_msg;

/**
 * 操作提示信息类
 */

public class TipsAttachment {
    private String tips;
    private final String KEY_TIPS = "tips";

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
