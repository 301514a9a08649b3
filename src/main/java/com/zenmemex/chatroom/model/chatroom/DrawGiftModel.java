/*
 * Holds one gift entry: its id, name, two images, animation id, type, count, price, charm and hot
 * increments, plus status, sort order and egg settings. It is a plain getter and setter bean with
 * no logic.
 */
package com.zenmemex.chatroom.model.chatroom;

import com.zenmemex.chatroom.base.BaseModel;

public class DrawGiftModel extends BaseModel{

    /**
     * id : 16
     * name : 棒棒糖
     * gif_id : bbt
     * gift_type : 1
     * num : 2
     * use_account : 120
     * price : 0
     * inc_charm : 36
     * inc_hot : 12
     * status : 1
     * sort_order : 4
     * is_egg : 1
     * chance : 2
     * egg_num : 6
     */

    int id;
    String name;
    /**
     * img and small_img are not in the sample block above; like the other Strings they stay null
     * unless set.
     */
    String img;
    String small_img;
    String gif_id;
    /**
     * gift_type is a String here, while MicNewPlaceModel stores its gift_type as an int, so moving
     * a value between them needs a conversion.
     */
    String gift_type;
    /**
     * num, use_account, price, inc_charm and inc_hot are ints that default to 0 when never set, so
     * arithmetic on them needs no parsing.
     */
    int num;
    int use_account;
    int price;
    int inc_charm;
    int inc_hot;
    /**
     * status, sort_order, is_egg, chance and egg_num are Strings even though the sample shows
     * numbers such as chance 2, so they must be parsed before numeric use; sorting sort_order as
     * text puts "10" before "4".
     */
    String status;
    String sort_order;
    String is_egg;
    String chance;
    String egg_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSmall_img() {
        return small_img;
    }

    public void setSmall_img(String small_img) {
        this.small_img = small_img;
    }

    public String getGif_id() {
        return gif_id;
    }

    public void setGif_id(String gif_id) {
        this.gif_id = gif_id;
    }

    public String getGift_type() {
        return gift_type;
    }

    public void setGift_type(String gift_type) {
        this.gift_type = gift_type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getUse_account() {
        return use_account;
    }

    public void setUse_account(int use_account) {
        this.use_account = use_account;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getInc_charm() {
        return inc_charm;
    }

    public void setInc_charm(int inc_charm) {
        this.inc_charm = inc_charm;
    }

    public int getInc_hot() {
        return inc_hot;
    }

    public void setInc_hot(int inc_hot) {
        this.inc_hot = inc_hot;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSort_order() {
        return sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public String getIs_egg() {
        return is_egg;
    }

    public void setIs_egg(String is_egg) {
        this.is_egg = is_egg;
    }

    public String getChance() {
        return chance;
    }

    public void setChance(String chance) {
        this.chance = chance;
    }

    public String getEgg_num() {
        return egg_num;
    }

    public void setEgg_num(String egg_num) {
        this.egg_num = egg_num;
    }
}
