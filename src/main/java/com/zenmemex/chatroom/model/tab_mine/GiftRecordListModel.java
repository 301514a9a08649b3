/*
 * Holds one gift record row, with all ten fields kept as strings, including numeric-looking ones
 * such as quantity, charm_num and points_num and the time in add_time. Every field starts null, so
 * callers that need numbers must handle null before parsing, and a non-numeric value would make
 * Integer.parseInt throw.
 */
package com.zenmemex.chatroom.model.tab_mine;

import com.zenmemex.chatroom.base.BaseModel;

public class GiftRecordListModel extends BaseModel {

    /**
     * Stored as plain text; no date format is checked or parsed here.
     */
    String add_time;
    /**
     * Because charm_num and points_num are strings, comparing them as text puts "10" before "9";
     * compare parsed values when ordering.
     */
    String charm_num;
    String gift_img;
    String gift_name;
    String gift_title;
    String icon_url;
    String nickname;
    String points_num;
    /**
     * The setter stores the exact text given, for example "3", without checking that it is a
     * number.
     */
    String quantity;
    String wowo_id;

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }


    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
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

    public String getCharm_num() {
        return charm_num;
    }

    public void setCharm_num(String charm_num) {
        this.charm_num = charm_num;
    }

    public String getPoints_num() {
        return points_num;
    }

    public void setPoints_num(String points_num) {
        this.points_num = points_num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }



    public String getGift_title() {
        return gift_title;
    }

    public void setGift_title(String gift_title) {
        this.gift_title = gift_title;
    }
}
