/*
 * Groups rank entries as FindRankModel and active entries as FindActiveModel. Both lists are null
 * until set, and the setters keep the given list reference, so later changes to that list show
 * through the getters.
 */
package com.zenmemex.chatroom.model.tab_find;

import com.zenmemex.chatroom.base.BaseModel;

import java.util.List;

public class FindModel extends BaseModel {


    List<FindRankModel> rank_list;
    List<FindActiveModel> active_list;

    public List<FindRankModel> getRank_list() {
        return rank_list;
    }

    public void setRank_list(List<FindRankModel> rank_list) {
        this.rank_list = rank_list;
    }

    public List<FindActiveModel> getActive_list() {
        return active_list;
    }

    public void setActive_list(List<FindActiveModel> active_list) {
        this.active_list = active_list;
    }
}
