package com.zenmemex.chatroom.model.tab_mine;

import com.zenmemex.chatroom.base.BaseModel;

/**
 * A medal of the user; brand_background is a hex colour without '#'; ischecked is the selection.
 */
public class MedalUserModel extends BaseModel {
    String id;
    String brand_name;
    String brand_icon;
    String brand_background;
    String expires_time;
    boolean ischecked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_icon() {
        return brand_icon;
    }

    public void setBrand_icon(String brand_icon) {
        this.brand_icon = brand_icon;
    }

    public String getBrand_background() {
        return brand_background;
    }

    public void setBrand_background(String brand_background) {
        this.brand_background = brand_background;
    }

    public String getExpires_time() {
        return expires_time;
    }

    public void setExpires_time(String expires_time) {
        this.expires_time = expires_time;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
