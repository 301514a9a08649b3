/*
 * Splits friends into an online and an offline list of FriendBean. Setters keep the given list
 * reference and getters return it, so changes made through either side show on both. Each list is
 * null until set.
 */
package com.zenmemex.chatroom.msg.module;

import com.zenmemex.chatroom.base.BaseModel;

import java.util.List;

public class FriendGroup extends BaseModel{
    public void setOnline_user(List<FriendBean> online_user) {
        this.online_user = online_user;
    }

    List<FriendBean> online_user;

    public void setOffline_user(List<FriendBean> offline_user) {
        this.offline_user = offline_user;
    }

    List<FriendBean> offline_user;

    public List<FriendBean> getOnline_user() {
        return online_user;
    }

    public List<FriendBean> getOffline_user() {
        return offline_user;
    }
}
