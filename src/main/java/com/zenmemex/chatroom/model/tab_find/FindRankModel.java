/*
 * Describes one ranking entry: a name, an icon, three user icon strings and a jump URL, each null
 * until set. The user icons are three separate fields rather than a list, so there are exactly
 * three slots, and any slot that is never set stays null.
 */
package com.zenmemex.chatroom.model.tab_find;

import com.zenmemex.chatroom.base.BaseModel;

public class FindRankModel extends BaseModel {

    String rank_name;
    String rank_icon;
    /**
     * Code reading user_icon_1 to user_icon_3 must check each one for null on its own, since
     * setting one does not set the others.
     */
    String user_icon_1;
    String user_icon_2;
    String user_icon_3;
    String jump_url;

    public String getRank_name() {
        return rank_name;
    }

    public void setRank_name(String rank_name) {
        this.rank_name = rank_name;
    }

    public String getRank_icon() {
        return rank_icon;
    }

    public void setRank_icon(String rank_icon) {
        this.rank_icon = rank_icon;
    }

    public String getUser_icon_1() {
        return user_icon_1;
    }

    public void setUser_icon_1(String user_icon_1) {
        this.user_icon_1 = user_icon_1;
    }

    public String getUser_icon_2() {
        return user_icon_2;
    }

    public void setUser_icon_2(String user_icon_2) {
        this.user_icon_2 = user_icon_2;
    }

    public String getUser_icon_3() {
        return user_icon_3;
    }

    public void setUser_icon_3(String user_icon_3) {
        this.user_icon_3 = user_icon_3;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }
}
