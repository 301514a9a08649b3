/*
 * Wraps one SearchRecordModel with a getter and setter; the object is stored and returned by
 * reference, unchecked, so null passes through.
 */
package com.zenmemex.chatroom.event;

import com.zenmemex.chatroom.model.SearchRecordModel;

public class SelectHistoryEvent {
    SearchRecordModel searchRecordModel;

    public SelectHistoryEvent(SearchRecordModel searchRecordModel) {
        this.searchRecordModel = searchRecordModel;
    }

    public SearchRecordModel getSearchRecordModel() {
        return searchRecordModel;
    }

    public void setSearchRecordModel(SearchRecordModel searchRecordModel) {
        this.searchRecordModel = searchRecordModel;
    }
}
