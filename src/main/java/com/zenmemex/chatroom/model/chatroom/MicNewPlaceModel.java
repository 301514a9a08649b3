/*
 * Holds the state of one mic seat: empty and lock flags, the seated user's ids, icon, nickname,
 * headwear and sex, a like value, a heart count, crown and bomb values, a gift's type, icon and
 * price, and a selection flag. Every field has only a getter and a setter, so the defaults chosen
 * here are what a seat holds before any data is set.
 */
package com.zenmemex.chatroom.model.chatroom;

import com.zenmemex.chatroom.base.BaseModel;

public class MicNewPlaceModel extends BaseModel {
    /**
     * is_lock : 1
     * mic_icon :
     * mic_user_id :
     * mic_wowo_id :
     * mic_state : 1
     * heart_num : 666
     */

    int is_null = 1;
    /**
     * A new seat starts with is_null 1, is_lock 0 and empty strings rather than null for the user
     * fields, so they can be read without null checks; the sample block shows is_lock 1, which
     * differs from this default.
     */
    int is_lock = 0;
    String mic_icon = "";
    String mic_nickname = "";
    String mic_user_id = "";
    String mic_wowo_id = "";
    String mic_head_id = "";

    public int getCrown() {
        return crown;
    }

    public void setCrown(int crown) {
        this.crown = crown;
    }

    public int getBomb() {
        return bomb;
    }

    public void setBomb(int bomb) {
        this.bomb = bomb;
    }

    /**
     * crown and bomb are private while the other fields are package-private, so classes in this
     * package can read the others directly but need the getters for these two; both start at 0.
     */
    private int crown=0;
    private int bomb=0;
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    int sex=0;

    public int getGift_type() {
        return gift_type;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public int getGift_price() {
        return gift_price;
    }

    public void setGift_price(int gift_price) {
        this.gift_price = gift_price;
    }

    /**
     * gift_type and gift_price default to 0, but gift_icon defaults to null, unlike the other
     * String fields, so it needs a null check.
     */
    int gift_type;
    String gift_icon;
    int gift_price;

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    int mic_num;

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    /**
     * Starts false and is not listed in the sample block.
     */
    boolean ischecked = false;

    public String getMic_head_id() {
        return mic_head_id;
    }

    public void setMic_head_id(String mic_head_id) {
        this.mic_head_id = mic_head_id;
    }

    public int getMic_like() {
        return mic_like;
    }

    public void setMic_like(int mic_like) {
        this.mic_like = mic_like;
    }

    int mic_like = 0;

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public String getMic_user_id() {
        return mic_user_id;
    }

    public void setMic_user_id(String mic_user_id) {
        this.mic_user_id = mic_user_id;
    }

    public String getMic_wowo_id() {
        return mic_wowo_id;
    }

    public void setMic_wowo_id(String mic_wowo_id) {
        this.mic_wowo_id = mic_wowo_id;
    }

    public int getMic_state() {
        return mic_state;
    }

    public void setMic_state(int mic_state) {
        this.mic_state = mic_state;
    }

    public int getHeart_num() {
        return heart_num;
    }

    public void setHeart_num(int heart_num) {
        this.heart_num = heart_num;
    }

    /**
     * mic_state starts at 3, not 0, so a check for 0 will not match a new seat; heart_num starts
     * at 0, while the sample shows 666.
     */
    int mic_state = 3;
    int heart_num = 0;

    public int getIs_null() {
        return is_null;
    }

    public void setIs_null(int is_null) {
        this.is_null = is_null;
    }

    public String getMic_icon() {
        return mic_icon;
    }

    public void setMic_icon(String mic_icon) {
        this.mic_icon = mic_icon;
    }

    public String getMic_nickname() {
        return mic_nickname;
    }

    public void setMic_nickname(String mic_nickname) {
        this.mic_nickname = mic_nickname;
    }
}
