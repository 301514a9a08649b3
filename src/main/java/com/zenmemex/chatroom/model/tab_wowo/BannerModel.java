/*
 * Carries one banner entry: an image URL, an int type, an H5 URL and a room id, each read and
 * written through plain getters and setters that do no checks. The fields are package-private, so
 * other classes in tab_wowo can also reach them directly.
 */
package com.zenmemex.chatroom.model.tab_wowo;

import com.zenmemex.chatroom.base.BaseModel;

public class BannerModel extends BaseModel {
    String banner_url;
    int banner_type;
    String h5_url;
    String room_id;

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public int getBanner_type() {
        return banner_type;
    }

    public void setBanner_type(int banner_type) {
        this.banner_type = banner_type;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
}
