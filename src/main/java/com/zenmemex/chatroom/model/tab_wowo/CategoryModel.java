package com.zenmemex.chatroom.model.tab_wowo;

import com.zenmemex.chatroom.base.BaseModel;

/**
 * A home page category (tab); the one named "关注" shows the followed users.
 */
public class CategoryModel extends BaseModel {
    String cate_id;
    String cate_name;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }
}
