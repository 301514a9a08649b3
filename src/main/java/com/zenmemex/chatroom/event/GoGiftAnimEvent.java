/*
 * Holds a mic number and two UserModel references with plain getters and setters, and no checks or
 * derived values.
 */
package com.zenmemex.chatroom.event;

import com.zenmemex.chatroom.model.user.UserModel;

public class GoGiftAnimEvent {
    int micnum;
    UserModel mUserModel;
    UserModel toUserModel;

    /**
     * Argument order is micnum, then the model stored in mUserModel, then toUserModel; both models
     * share a type, so swapping them still compiles.
     */
    public GoGiftAnimEvent( int micnum,UserModel userModel, UserModel toUserModel) {
        this.micnum = micnum;
        mUserModel = userModel;
        this.toUserModel = toUserModel;
    }

    public int getMicnum() {
        return micnum;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }

    public UserModel getmUserModel() {
        return mUserModel;
    }

    public void setmUserModel(UserModel mUserModel) {
        this.mUserModel = mUserModel;
    }

    public UserModel getToUserModel() {
        return toUserModel;
    }

    public void setToUserModel(UserModel toUserModel) {
        this.toUserModel = toUserModel;
    }
}
