/*
 * Holds one user's profile, account, balance and room-seat data as a mutable bean of private
 * fields, with plain getters and setters, plus string constants for role names and int constants
 * for microphone seat positions. How two instances compare comes entirely from their JSON form:
 * toString serializes the object through BaseJson.toJson, and both equals and hashCode are
 * computed from that string. No setter checks or changes its input, so any value, including null
 * strings and negative numbers, is stored as given.
 */
package com.zenmemex.chatroom.model.user;

import com.zenmemex.chatroom.base.BaseModel;
import com.zenmemex.chatroom.utils.BaseJson;

public class UserModel extends BaseModel {
    /**
     * Role name strings; the normal-role value is exactly "nomal", so code that compares role text
     * has to go through these constants and not retype the literal.
     */
    public static final String NORMAL       =   "nomal";
    public static final String ADMIN        =   "admin";
    public static final String MASTER       =   "master";
    /**
     * Seat constants are zero-based: MIC_n holds n - 1, so MIC_1 is 0 and MIC_8 is 7, giving eight
     * numbered seats in the range 0 to 7.
     */
    public static final int MIC_1           =   0;
    public static final int MIC_2           =   1;
    public static final int MIC_3           =   2;
    public static final int MIC_4           =   3;
    public static final int MIC_5           =   4;
    public static final int MIC_6           =   5;
    public static final int MIC_7           =   6;
    public static final int MIC_8           =   7;
    /**
     * MIC_MASTER and MIC_NONE lie outside the 0 to 7 range, so a plain range check tells a
     * numbered seat apart from both; MIC_NONE is -1, the same value that mic_identity starts with.
     */
    public static final int MIC_MASTER      =   999;
    public static final int MIC_NONE        =   -1;


    private String user_id;
    private String wowo_id;
    private String password;
    private String nickname;
    private String pid;
    private String birthday;
    private int age;
    /**
     * sex starts at 0, and can_show_city, is_online and mic_identity carry their own initial
     * values, while every other int and float counter starts at the Java default of 0.
     */
    private int sex=0;
    private String phone;
    private String icon_url;
    private String headframe_url;
    private String city;
    /**
     * A new instance starts with 1 here, not the int default 0, until a setter or deserializer
     * overwrites it.
     */
    private int can_show_city=1;
    private int is_certification;
    private String user_sign;
    private String register_time;
    /**
     * Held as a float, as room_points is, while the other balances such as cardiac_number,
     * diamond_num and coin_num are whole ints.
     */
    private float points_num;
    private int cardiac_number;//心跳币
    private float room_points;//房间内的零钱
    private int diamond_num;
    private int follow_num;
    private int fan_num;
    private int gift_num;
    private int guest_num;
    private int coin_num;
    private int online_num;
    private int online_level;
    private int wealth_num;
    private int wealth_level;
    private int signin_remind;
    private int charm_num;
    private int charm_level;
    private String last_time;
    /**
     * good_userid and good_user_id are two independent fields, each with its own accessors;
     * setting one leaves the other unchanged, so readers must use the one that was filled.
     */
    private String good_userid;
    private String good_user_id;
    private String in_room_id;
    private String unionid;
    private String wechat_app_id;
    private String qq_app_id;
    private String yunxin_token;
    private String yunxin_accid;
    private String alias_user_id;
    private String age_group;
    private String brand_icon;
    private String brand_name;
    private String brand_background;
    private int is_newuser;
    private int mic_num;
    /**
     * The level image strings are stored apart from the numeric levels, so setting charm_level,
     * wealth_level or online_level does not update the matching image field.
     */
    private String charm_level_img;
    private String wealth_level_img;
    private String online_level_img;
    /*UI逻辑用参数*/
    private int mic_identity=-1;
    /**
     * is_online starts at 0 and is separate from user_online, just as identity is separate from
     * user_identity, so each pair can hold different values at once.
     */
    private int is_online=0;
    private String identity;

    /**
     * Each is held as one String and not as a list, so any splitting into single ids happens
     * outside this class.
     */
    private String headwear_ids;
    private String car_ids;
    private String user_identity;
    private int user_online;
    private String tags_url;
    private String tags;

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    public String getAlias_user_id() {
        return alias_user_id;
    }

    public void setAlias_user_id(String alias_user_id) {
        this.alias_user_id = alias_user_id;
    }

    public int getCardiac_number() {
        return cardiac_number;
    }

    public void setCardiac_number(int cardiac_number) {
        this.cardiac_number = cardiac_number;
    }

    public float getRoom_points() {
        return room_points;
    }

    public void setRoom_points(float room_points) {
        this.room_points = room_points;
    }

    public int getSignin_remind() {
        return signin_remind;
    }

    public void setSignin_remind(int signin_remind) {
        this.signin_remind = signin_remind;
    }

    public int getUser_online() {
        return user_online;
    }

    public void setUser_online(int user_online) {
        this.user_online = user_online;
    }

    public String getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(String user_identity) {
        this.user_identity = user_identity;
    }

    public String getHeadwear_ids() {
        return headwear_ids;
    }

    public void setHeadwear_ids(String headwear_ids) {
        this.headwear_ids = headwear_ids;
    }

    public String getCar_ids() {
        return car_ids;
    }

    public void setCar_ids(String car_ids) {
        this.car_ids = car_ids;
    }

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

    public String getIn_room_id() {
        return in_room_id;
    }

    public void setIn_room_id(String in_room_id) {
        this.in_room_id = in_room_id;
    }

    public int getCan_show_city() {
        return can_show_city;
    }

    public void setCan_show_city(int can_show_city) {
        this.can_show_city = can_show_city;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTags_url() {
        return tags_url;
    }

    public void setTags_url(String tags_url) {
        this.tags_url = tags_url;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    public int getMic_identity() {
        return mic_identity;
    }

    /**
     * Stores any int without checking it against the MIC_ constants, so callers themselves must
     * pass MIC_1 to MIC_8, MIC_MASTER or MIC_NONE.
     */
    public void setMic_identity(int mic_identity) {
        this.mic_identity = mic_identity;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public int getIs_newuser() {
        return is_newuser;
    }

    public void setIs_newuser(int is_newuser) {
        this.is_newuser = is_newuser;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getAge() {
        return age;
    }

    /**
     * age is stored apart from birthday; setting either one does not recompute the other.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGood_userid() {
        return good_userid;
    }

    public void setGood_userid(String good_userid) {
        this.good_userid = good_userid;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getHeadframe_url() {
        return headframe_url;
    }

    public void setHeadframe_url(String headframe_url) {
        this.headframe_url = headframe_url;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getFan_num() {
        return fan_num;
    }

    public void setFan_num(int fan_num) {
        this.fan_num = fan_num;
    }

    public int getGuest_num() {
        return guest_num;
    }

    public void setGuest_num(int guest_num) {
        this.guest_num = guest_num;
    }

    public int getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(int diamond_num) {
        this.diamond_num = diamond_num;
    }

    public float getPoints_num() {
        return points_num;
    }

    public void setPoints_num(float points_num) {
        this.points_num = points_num;
    }

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }

    public int getWealth_num() {
        return wealth_num;
    }

    public void setWealth_num(int wealth_num) {
        this.wealth_num = wealth_num;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public int getCharm_num() {
        return charm_num;
    }

    public void setCharm_num(int charm_num) {
        this.charm_num = charm_num;
    }

    public int getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public int getOnline_num() {
        return online_num;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    public int getOnline_level() {
        return online_level;
    }

    public void setOnline_level(int online_level) {
        this.online_level = online_level;
    }

    public int getIs_certification() {
        return is_certification;
    }

    public void setIs_certification(int is_certification) {
        this.is_certification = is_certification;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getWechat_app_id() {
        return wechat_app_id;
    }

    public void setWechat_app_id(String wechat_app_id) {
        this.wechat_app_id = wechat_app_id;
    }

    public String getQq_app_id() {
        return qq_app_id;
    }

    public void setQq_app_id(String qq_app_id) {
        this.qq_app_id = qq_app_id;
    }

    public String getYunxin_token() {
        return yunxin_token;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setYunxin_token(String yunxin_token) {
        this.yunxin_token = yunxin_token;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    public String getAge_group() {
        return age_group;
    }

    public void setAge_group(String age_group) {
        this.age_group = age_group;
    }

    public String getBrand_background() {
        return brand_background;
    }

    public void setBrand_background(String brand_background) {
        this.brand_background = brand_background;
    }

    public String getBrand_icon() {
        return brand_icon;
    }

    public void setBrand_icon(String brand_icon) {
        this.brand_icon = brand_icon;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getGood_user_id() {
        return good_user_id;
    }

    public void setGood_user_id(String good_user_id) {
        this.good_user_id = good_user_id;
    }




    /**
     * Two users are equal only when their JSON strings match character for character, so every
     * serialized field counts and not just user_id; an object that is not a UserModel, null
     * included, fails the instanceof test and gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if(! (obj instanceof UserModel) )
            return false;
        // Example: two objects with the same user_id but different nickname values produce
        // different JSON, so this returns false.
        return ((UserModel)obj).toString().equals(this.toString());
    }

    @Override
    public int hashCode() {
        // Comes from the same JSON string as equals, so equal objects always share a hash code;
        // since setters change that string, changing a field of an object already used as a
        // HashMap key or HashSet element leaves it filed under its old hash, and lookups miss it.
        return toString().hashCode();
    }

    @Override
    public String toString() {
        // Serializes the object anew on each call, so every equals call serializes both objects
        // and every hashCode call serializes this one.
        return BaseJson.toJson(this);
    }
}
