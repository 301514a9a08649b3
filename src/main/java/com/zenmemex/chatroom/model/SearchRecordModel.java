package com.zenmemex.chatroom.model;

import com.zenmemex.chatroom.base.BaseModel;

/**
 * One search-history entry (kept as a JSON array in preferences).
 */
public class SearchRecordModel extends BaseModel {
    String search_key;

    public SearchRecordModel() {
    }

    public SearchRecordModel(String search_key) {
        this.search_key = search_key;
    }

    public String getSearch_key() {
        return search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }
}
