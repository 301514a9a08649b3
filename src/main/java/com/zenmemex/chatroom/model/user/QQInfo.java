package com.zenmemex.chatroom.model.user;

import com.zenmemex.chatroom.base.BaseModel;

/**
 * The QQ sign-in result used to log in or bind (nikename sic).
 */
public class QQInfo extends BaseModel {
    String head_url;
    String nikename;
    String qq_app_id;
    int sex;

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public String getQq_app_id() {
        return qq_app_id;
    }

    public void setQq_app_id(String qq_app_id) {
        this.qq_app_id = qq_app_id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
