/*
 * Holds one user's display record with a mic number: user and wowo ids, nickname, avatar, headwear
 * ids, sex, age, age group and three level icons. It has only getters and setters, and no value is
 * checked.
 */
package com.zenmemex.chatroom.model.chatroom;

import com.zenmemex.chatroom.base.BaseModel;

public class LineNewUpModel extends BaseModel{
    String user_id;

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    /**
     * mic_num is 0 until setMic_num is called; user_id and wowo_id are separate String ids, and
     * setting one leaves the other unchanged.
     */
    int mic_num;
    /**
     * headwear_ids is a single String; this class never splits it into separate ids.
     */
    String headwear_ids;
    String nickname;
    String wowo_id;
    /**
     * The three level icon fields start as empty strings, not null, so they can be read without a
     * null check, while nickname, icon_url and the other Strings start null.
     */
    String charm_level_img="";
    String wealth_level_img="";
    String online_level_img="";
    String icon_url;

    /**
     * age_group is a String kept apart from the int age, so setting one does not change the other.
     */
    String age_group;

    public String getAge_group() {
        return age_group;
    }

    public void setAge_group(String age_group) {
        this.age_group = age_group;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getHeadwear_ids() {
        return headwear_ids;
    }

    public void setHeadwear_ids(String headwear_ids) {
        this.headwear_ids = headwear_ids;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getCharm_level_img() {
        return charm_level_img;
    }

    public void setCharm_level_img(String charm_level_img) {
        this.charm_level_img = charm_level_img;
    }

    public String getWealth_level_img() {
        return wealth_level_img;
    }

    public void setWealth_level_img(String wealth_level_img) {
        this.wealth_level_img = wealth_level_img;
    }

    public String getOnline_level_img() {
        return online_level_img;
    }

    public void setOnline_level_img(String online_level_img) {
        this.online_level_img = online_level_img;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    int sex;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    int age;

}
