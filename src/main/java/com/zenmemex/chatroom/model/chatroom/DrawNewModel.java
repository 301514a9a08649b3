/*
 * Bundles one user record with a list of gift entries; both start null until set.
 */
package com.zenmemex.chatroom.model.chatroom;

import com.zenmemex.chatroom.base.BaseModel;
import com.zenmemex.chatroom.model.user.UserModel;

import java.util.List;

public class DrawNewModel extends BaseModel {

    UserModel userinfo;
    List<DrawGiftModel> giftData;

    public UserModel getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserModel userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this model.
     */
    public List<DrawGiftModel> getGiftData() {
        return giftData;
    }

    public void setGiftData(List<DrawGiftModel> giftData) {
        this.giftData = giftData;
    }
}
