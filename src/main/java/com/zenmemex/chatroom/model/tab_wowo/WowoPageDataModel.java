/*
 * Groups the data for one page: three lists of RoomModel entries, plus a category id and a title
 * tied to NewPepleList, all behind plain getters and setters. Getters hand back the stored list
 * itself, and setters keep the caller's list rather than a copy. A change made to a list through
 * either side therefore shows up in this model too.
 */
package com.zenmemex.chatroom.model.tab_wowo;

import com.zenmemex.chatroom.base.BaseModel;
import com.zenmemex.chatroom.model.chatroom.RoomModel;

import java.util.List;

public class WowoPageDataModel extends BaseModel{
    /**
     * A list that was never set stays null, so callers must check for null before iterating.
     */
    List<RoomModel> Top4List;
    List<RoomModel> NewPepleList;
    List<RoomModel> NormalList;
    String NewPepleListCateId;
    String NewPepleListTitle;

    public String getNewPepleListCateId() {
        return NewPepleListCateId;
    }

    public void setNewPepleListCateId(String newPepleListCateId) {
        NewPepleListCateId = newPepleListCateId;
    }

    public String getNewPepleListTitle() {
        return NewPepleListTitle;
    }

    public void setNewPepleListTitle(String newPepleListTitle) {
        NewPepleListTitle = newPepleListTitle;
    }

    public List<RoomModel> getTop4List() {
        return Top4List;
    }

    public void setTop4List(List<RoomModel> top4List) {
        Top4List = top4List;
    }

    public List<RoomModel> getNewPepleList() {
        return NewPepleList;
    }

    public void setNewPepleList(List<RoomModel> newPepleList) {
        NewPepleList = newPepleList;
    }

    public List<RoomModel> getNormalList() {
        return NormalList;
    }

    public void setNormalList(List<RoomModel> normalList) {
        NormalList = normalList;
    }
}
