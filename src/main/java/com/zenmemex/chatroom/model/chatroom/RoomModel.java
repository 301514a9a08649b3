/*
 * Holds one room's data: id, name, info, tags, icon, background, theme, owner nickname, times,
 * online values, lock state, password, hot value, cardiac counts, rank and theme links, admin ids,
 * and the name and sex of a followed user. Apart from the nested admin id class, it only stores
 * and returns values. Several fields, such as is_lock, are declared far from their accessors, so
 * search for the field name rather than reading in order.
 */
package com.zenmemex.chatroom.model.chatroom;

import com.zenmemex.chatroom.base.BaseModel;

import java.util.List;

public class RoomModel extends BaseModel{
    /**
     * room_id : 43
     * room_info :
     * room_tags :
     * room_icon :
     * room_bg :
     * add_time : 2017-07-17 11:00:00
     * online : 1
     * is_online : 1
     * is_lock : 0
     */

    String FollowName="";
    /**
     * FollowName starts as an empty string and FollowSex as 0, so both can be read before any
     * follow data is set; the capitalised field names differ from the bean property names
     * followName and followSex.
     */
    int FollowSex = 0;

    public int getFollowSex() {
        return FollowSex;
    }

    public void setFollowSex(int followSex) {
        FollowSex = followSex;
    }

    public String getFollowName() {
        return FollowName;
    }

    public void setFollowName(String followName) {
        FollowName = followName;
    }

    /**
     * room_cardiac_number and cardiac_number are two separate ints, both 0 until set; nothing here
     * derives one from the other.
     */
    int room_cardiac_number;

    public int getRoom_cardiac_number() {
        return room_cardiac_number;
    }

    public void setRoom_cardiac_number(int room_cardiac_number) {
        this.room_cardiac_number = room_cardiac_number;
    }

    public int getCardiac_number() {
        return cardiac_number;
    }

    public void setCardiac_number(int cardiac_number) {
        this.cardiac_number = cardiac_number;
    }

    int cardiac_number;

    public String getNickname_room_id() {
        return nickname_room_id;
    }

    public void setNickname_room_id(String nickname_room_id) {
        this.nickname_room_id = nickname_room_id;
    }

    /**
     * nickname_room_id is a String separate from nickname and room_id, and this class never builds
     * it from them.
     */
    String nickname_room_id;

    public String getRank_url() {
        return rank_url;
    }

    public void setRank_url(String rank_url) {
        this.rank_url = rank_url;
    }

    String rank_url;

    public String getRoom_tags_url() {
        return room_tags_url;
    }

    public void setRoom_tags_url(String room_tags_url) {
        this.room_tags_url = room_tags_url;
    }

    public String getRoom_theme_url() {
        return room_theme_url;
    }

    public void setRoom_theme_url(String room_theme_url) {
        this.room_theme_url = room_theme_url;
    }

    String room_tags_url;
    String room_theme_url;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    String password;
    int hot;//房间人气值

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    String begin_time;

    public String getAdmin_wowo_id() {
        return admin_wowo_id;
    }

    public void setAdmin_wowo_id(String admin_wowo_id) {
        this.admin_wowo_id = admin_wowo_id;
    }

    /**
     * admin_wowo_id is one String while admin_new_wowo_id is a list of admin entries; the two are
     * stored independently and can disagree.
     */
    String admin_wowo_id;


    public List<MyAdminNewWowoId> getAdmin_new_wowo_id() {
        return admin_new_wowo_id;
    }

    public void setAdmin_new_wowo_id(List<MyAdminNewWowoId> admin_new_wowo_id) {
        this.admin_new_wowo_id = admin_new_wowo_id;
    }

    /**
     * Starts null, so it must be checked before iterating.
     */
    List<MyAdminNewWowoId> admin_new_wowo_id;


    public String getRoom_theme() {
        return room_theme;
    }

    public void setRoom_theme(String room_theme) {
        this.room_theme = room_theme;
    }

    String room_theme;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_info() {
        return room_info;
    }

    public void setRoom_info(String room_info) {
        this.room_info = room_info;
    }

    public String getRoom_tags() {
        return room_tags;
    }

    public void setRoom_tags(String room_tags) {
        this.room_tags = room_tags;
    }

    public String getRoom_icon() {
        return room_icon;
    }

    public void setRoom_icon(String room_icon) {
        this.room_icon = room_icon;
    }

    public String getRoom_bg() {
        return room_bg;
    }

    public void setRoom_bg(String room_bg) {
        this.room_bg = room_bg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    /**
     * room_id is a String even though the sample block shows a number, e.g. "43", so it is
     * compared with equals.
     */
    String room_id;
    String room_name;
    String room_info;
    String room_tags;
    String room_icon;
    String room_bg;
    String nickname;
    String add_time;
    /**
     * online and is_online are separate ints; the sample shows 1 for both, yet setting one leaves
     * the other unchanged.
     */
    int online;
    int is_online;

    /**
     * A non-static inner class, so each instance is tied to an enclosing RoomModel, and plain code
     * can only create one through an existing room, e.g. room.new MyAdminNewWowoId(). It wraps one
     * int admin id, 0 until set.
     */
    public class MyAdminNewWowoId extends BaseModel{
        private int admin_id;

        public int getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(int admin_id) {
            this.admin_id = admin_id;
        }
    }




    /**
     * Declared last but read through getIs_lock above; it defaults to 0, which matches the
     * sample's is_lock 0.
     */
    int is_lock;

}
