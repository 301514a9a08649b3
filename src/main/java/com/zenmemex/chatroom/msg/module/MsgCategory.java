/*
 * Holds one message category: a type code, the latest message text and its time, a MsgSub and a
 * list of PushMsgModel. Every method is a plain getter or setter, with no checks, and setters
 * store the references they are given.
 */
package com.zenmemex.chatroom.msg.module;

import com.zenmemex.chatroom.model.PushMsgModel;

import java.util.List;

public class MsgCategory {

    int type;
    String recentMsg;

    public void setRecentMsg(String recentMsg) {
        this.recentMsg = recentMsg;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getRecentMsg() {
        return recentMsg;
    }

    public long getTime() {
        return time;
    }

    /**
     * time is a long with no unit or range check here; it defaults to 0 until setTime runs.
     */
    long time;
    MsgSub mMsgSub;

    public void setType(int type) {
        this.type = type;
    }

    public void setmMsgSub(MsgSub mMsgSub) {
        this.mMsgSub = mMsgSub;
    }

    public int getType() {
        return type;
    }

    public MsgSub getmMsgSub() {
        return mMsgSub;
    }

    /**
     * A separate field from the list inside MsgSub; setting one leaves the other field as it was.
     */
    List<PushMsgModel> mListPushModel;

    public List<PushMsgModel> getmListPushModel() {
        return mListPushModel;
    }

    public void setmListPushModel(List<PushMsgModel> mListPushModel) {
        this.mListPushModel = mListPushModel;
    }
}
