/*
 * Holds one friend's profile as plain fields, each with its own getter and setter. No method reads
 * or changes more than its own field, and nothing validates, trims or converts a value. Most
 * values, age and birthday included, are Strings, while sex and can_show_city are ints.
 */
package com.zenmemex.chatroom.msg.module;

import com.zenmemex.chatroom.base.BaseModel;

public class FriendBean extends BaseModel {
    /**
     * Reference fields start as null and stay null until their setter runs, so callers must handle
     * null from any String getter.
     */
    String wowo_id;
    String nickname;
    String icon_url;
    String birthday;
    String age;
    String city;
    String yunxin_accid;
    String in_room_id;

    /**
     * offline_time is kept as a String, so any time comparison or arithmetic needs the caller to
     * parse it first.
     */
    String offline_time;
    String age_group;



    /**
     * Both int fields default to 0 when never set, so a stored 0 cannot be told apart from an
     * unset value.
     */
    int sex;
    int can_show_city;

    public String getWowo_id() {
        return wowo_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns the raw int; this class does not hide or clear city based on it.
     */
    public int getCan_show_city() {
        return can_show_city;
    }

    public String getIn_room_id() {
        return in_room_id;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public String getAge() {
        return age;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCan_show_city(int can_show_city) {
        this.can_show_city = can_show_city;
    }

    public void setIn_room_id(String in_room_id) {
        this.in_room_id = in_room_id;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    public void setAge(String age) {
        this.age = age;
    }


    public String getOffline_time() {
        return offline_time;
    }

    public void setOffline_time(String offline_time) {
        this.offline_time = offline_time;
    }

    public String getAge_group() {
        return age_group;
    }

    public void setAge_group(String age_group) {
        this.age_group = age_group;
    }
}
