/*
 * Holds one entry of FindModel's active_list: an icon string and a URL string, both null until
 * set, with plain accessors.
 */
package com.zenmemex.chatroom.model.tab_find;

import com.zenmemex.chatroom.base.BaseModel;

public class FindActiveModel extends BaseModel {

    String active_icon;
    String active_url;

    public String getActive_icon() {
        return active_icon;
    }

    public void setActive_icon(String active_icon) {
        this.active_icon = active_icon;
    }

    public String getActive_url() {
        return active_url;
    }

    public void setActive_url(String active_url) {
        this.active_url = active_url;
    }
}
