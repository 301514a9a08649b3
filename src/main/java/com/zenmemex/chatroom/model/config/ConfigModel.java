/*
 * Carries app-wide settings as plain fields with getter and setter pairs, with no logic beyond
 * storing values. Most numeric settings start at fixed defaults, so an instance whose setters are
 * never called still reports them. Most string settings start as null, except the two contact
 * strings, which start empty. It also holds the same room_id, user_level and room_number trio that
 * DefaultRoomIdModel carries.
 */
package com.zenmemex.chatroom.model.config;

import com.zenmemex.chatroom.base.BaseModel;

/**
 * Fields without an access modifier are visible to other classes in this package, so code there
 * can read or write them without the accessors.
 */
public class ConfigModel extends BaseModel implements Cloneable {
    /**
     * Has no initializer, so it reads 0 until setIs_enter_hall runs.
     */
    int is_enter_hall;
    /**
     * These defaults apply to any instance whose setters are never called: reading in field order
     * gives 60, 0, 0, 3, 1, 0 and 10.
     */
    int heart_rate_time = 60;
    int is_test = 0;
    int icon_show_level = 0;
    int coming_show_banner = 3;
    int mic_sync_mode = 1;
    int is_open_auto_micup = 0;
    int upmic_timeout = 10;

    /**
     * These five strings start as null, so a reader gets null until the matching setter runs,
     * unlike the two fields after them.
     */
    String banner_list;
    String room_green_notice;
    String index_alert_activity;
    String gzh;
    String qq;
    /**
     * Starts as an empty string, so getEmail_callme and getQq_callme return "" rather than null
     * until set; passing null to the setter still stores null.
     */
    String email_callme = "";
    String qq_callme = "";


    //聊天室id 和房主等级
    String room_id;
    /**
     * Like room_number below, this reads 0 until set, while room_id reads null.
     */
    int user_level;


    int room_number;

    public int getIs_enter_hall() {
        return is_enter_hall;
    }
    public void setIs_enter_hall(int is_enter_hall) {
        this.is_enter_hall = is_enter_hall;
    }


    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public int getRoom_number() {
        return room_number;
    }

    public void setRoom_number(int room_number) {
        this.room_number = room_number;
    }

    public String getEmail_callme() {
        return email_callme;
    }

    public void setEmail_callme(String email_callme) {
        this.email_callme = email_callme;
    }

    public String getQq_callme() {
        return qq_callme;
    }

    public void setQq_callme(String qq_callme) {
        this.qq_callme = qq_callme;
    }


    public int getIs_open_auto_micup() {
        return is_open_auto_micup;
    }

    public void setIs_open_auto_micup(int is_open_auto_micup) {
        this.is_open_auto_micup = is_open_auto_micup;
    }

    public int getUpmic_timeout() {
        return upmic_timeout;
    }

    public void setUpmic_timeout(int upmic_timeout) {
        this.upmic_timeout = upmic_timeout;
    }

    public int getMic_sync_mode() {
        return mic_sync_mode;
    }

    public void setMic_sync_mode(int mic_sync_mode) {
        this.mic_sync_mode = mic_sync_mode;
    }


    public int getComing_show_banner() {
        return coming_show_banner;
    }

    public void setComing_show_banner(int coming_show_banner) {
        this.coming_show_banner = coming_show_banner;
    }

    public int getIcon_show_level() {
        return icon_show_level;
    }

    public void setIcon_show_level(int icon_show_level) {
        this.icon_show_level = icon_show_level;
    }

    public String getGzh() {
        return gzh;
    }

    public int getIs_test() {
        return is_test;
    }

    public void setIs_test(int is_test) {
        this.is_test = is_test;
    }

    public void setGzh(String gzh) {
        this.gzh = gzh;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getHeart_rate_time() {
        return heart_rate_time;
    }

    public void setHeart_rate_time(int heart_rate_time) {
        this.heart_rate_time = heart_rate_time;
    }

    public String getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(String banner_list) {
        this.banner_list = banner_list;
    }

    public String getRoom_green_notice() {
        return room_green_notice;
    }

    public void setRoom_green_notice(String room_green_notice) {
        this.room_green_notice = room_green_notice;
    }

    public String getIndex_alert_activity() {
        return index_alert_activity;
    }

    public void setIndex_alert_activity(String index_alert_activity) {
        this.index_alert_activity = index_alert_activity;
    }


    /**
     * Private and defaulting to 1, while pay_xiaocheng below defaults to 0; unlike the fields
     * above, only the accessors can reach these two.
     */
    private int pay_weixin=1;

    public int getPay_weixin() {
        return pay_weixin;
    }

    public void setPay_weixin(int pay_weixin) {
        this.pay_weixin = pay_weixin;
    }


    private int pay_xiaocheng=0;

    public int getPay_xiaocheng() {
        return pay_xiaocheng;
    }

    public void setPay_xiaocheng(int pay_xiaocheng) {
        this.pay_xiaocheng = pay_xiaocheng;
    }
}
