package com.zenmemex.chatroom.msg.module;

import com.zenmemex.chatroom.base.BaseModel;

/**
 * A friend tag, shown by its name in FriendTagAdapter.
 */
public class FriendTag extends BaseModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
