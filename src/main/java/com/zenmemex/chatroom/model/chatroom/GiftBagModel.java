/*
 * Holds one gift in a gift bag list with its id, name, two images, animation id, cost, and charm
 * and hot increments, plus a selection flag. It is a plain bean with no logic.
 */
package com.zenmemex.chatroom.model.chatroom;

import com.zenmemex.chatroom.base.BaseModel;

public class GiftBagModel extends BaseModel{

    /**
     * gift_id : 1
     * gift_name : 爱你
     * gift_img : http://xxxx/1.png
     * gift_small_img : http://xxxx.size30x30/1.png
     * gif_id : ainimate.svga
     * use_account : 50
     * price : 1
     * inc_charm : 18
     * inc_hot : 6
     */

    String gift_id;
    String gift_name;
    String gift_img;
    String gift_small_img;
    String gif_id;
    int use_account;
    int price;
    int inc_charm;
    int inc_hot;
    /**
     * The only field not listed in the sample block; it defaults to false until setChecked(true)
     * is called.
     */
    boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The accessors follow the boolean bean style isChecked and setChecked for a property named
     * checked, not the field name isChecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * gift_id is a String although the sample value is numeric, e.g. "1", so ids are compared with
     * equals, not ==.
     */
    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getGift_small_img() {
        return gift_small_img;
    }

    public void setGift_small_img(String gift_small_img) {
        this.gift_small_img = gift_small_img;
    }

    public String getGif_id() {
        return gif_id;
    }

    public void setGif_id(String gif_id) {
        this.gif_id = gif_id;
    }

    /**
     * use_account, price, inc_charm and inc_hot are ints that default to 0; in the sample, price 1
     * comes with use_account 50, inc_charm 18 and inc_hot 6.
     */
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
}
