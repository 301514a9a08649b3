package com.zenmemex.chatroom.model.pay;

import com.zenmemex.chatroom.base.BaseModel;

/**
 * A diamond or crystal ledger row; num is signed.
 */
public class PayRecordModel extends BaseModel {
    String title;
    String desc;
    String add_time;
    int num;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
