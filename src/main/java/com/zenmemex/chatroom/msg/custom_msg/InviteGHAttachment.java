/*
 * Holds one string, gh_id, which is read and written only through its getter and setter, with no
 * checks.
 */
package com.zenmemex.chatroom.msg.custom_msg;

/**
 * 公众号信息类
 */

public class InviteGHAttachment {
    private String gh_id;

    private static final String KEY_TITLE = "roomName";
    private static final String KEY_ID = "gh_id";
    private static final String KEY_ICON = "roomIcon";

    public String getGh_id() {
        return gh_id;
    }

    public void setGh_id(String gh_id) {
        this.gh_id = gh_id;
    }
}
