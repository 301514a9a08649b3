/*
 * Carries one ext string with no default, set by the constructor and returned unchanged by getExt.
 */
package com.zenmemex.chatroom.msg.module;

/**
 * 升级奖励
 */
public class EventUpgradeReward {

    private String mExt;

    public EventUpgradeReward(String mExt) {
        this.mExt = mExt;
    }

    public String getExt() {
        return mExt;
    }
}
