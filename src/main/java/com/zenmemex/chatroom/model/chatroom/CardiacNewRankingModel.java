/*
 * Holds one entry of cardiac value in a room: the giving and receiving user ids, the cardiac
 * count, a total, and display data for the user (nickname, avatar, sex and three level numbers,
 * each with its own icon). It only stores and returns values; no getter or setter checks or
 * converts anything.
 */
package com.zenmemex.chatroom.model.chatroom;

import com.zenmemex.chatroom.base.BaseModel;

public class CardiacNewRankingModel extends BaseModel {

    /**
     * id : 1
     * room_id : 1
     * user_id : 1
     * cardiac_number : 33333
     * icon_url : http://xxxx
     * sex : 1
     * wealth_level : 5
     * charm_level : 7
     * online_level : 10
     */

    /*
     *贡献值总数*/
    private int total_number=0;

    /**
     * Starts at 0 and stays there unless setTotal_number is called; it is separate from
     * cardiac_number, and nothing here keeps the two in agreement.
     */
    public int getTotal_number() {
        return total_number;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }

    /* 财富等级icon */
    private String wealth_level_img;
    /**
     * 魅力等级icon
     */
    private String charm_level_img;
    /**
     * 在线时长等级icon
     */
    private String online_level_img;
    /**
     * id and room_id are ints while both user ids below are Strings, so a numeric user id is
     * passed as text, e.g. "1" rather than 1.
     */
    private int id;
    private int room_id;
    /**
     * 赠送的用户id
     */
    private String giving_user_id;
    /**
     * 接收的用户id
     */
    private String user_id;
    /**
     * 心动值数量
     */
    private int cardiac_number;
    /**
     * 昵称
     */
    private String nickname;
    //头像
    private String icon_url;
    //性别
    private int sex;
    /**
     * 财富等级
     */
    private int wealth_level;
    /**
     * 魅力等级
     */
    private int charm_level;
    /**
     * 在线时长等级
     */
    private int online_level;

    /**
     * Each level number has a matching icon field, and setting one never updates the other, so
     * both must be set to show a consistent level.
     */
    public String getWealth_level_img() {
        return wealth_level_img;
    }

    public void setWealth_level_img(String wealth_level_img) {
        this.wealth_level_img = wealth_level_img;
    }

    public String getCharm_level_img() {
        return charm_level_img;
    }

    public void setCharm_level_img(String charm_level_img) {
        this.charm_level_img = charm_level_img;
    }

    public String getOnline_level_img() {
        return online_level_img;
    }

    public void setOnline_level_img(String online_level_img) {
        this.online_level_img = online_level_img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getGiving_user_id() {
        return giving_user_id;
    }

    public void setGiving_user_id(String giving_user_id) {
        this.giving_user_id = giving_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Unlike total_number, cardiac_number has no explicit initial value, so like any int field it
     * is 0 until set.
     */
    public int getCardiac_number() {
        return cardiac_number;
    }

    public void setCardiac_number(int cardiac_number) {
        this.cardiac_number = cardiac_number;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    /**
     * sex is a plain int code, and no value is checked here.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public int getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public int getOnline_level() {
        return online_level;
    }

    public void setOnline_level(int online_level) {
        this.online_level = online_level;
    }
}
