/*
 * Holds the payload of one gift event: the sender's wowoid and nickname, the gift count, three
 * URLs, a GiftNewModel, three level numbers and a list of SendGiftToUserModel recipients. Each
 * recipient entry picks its target by micnum or to_wowoid. Nothing is computed; every member is a
 * getter or setter over a stored field.
 */
package com.zenmemex.chatroom.model.chatroom;

import com.zenmemex.chatroom.base.BaseModel;

import java.util.List;

/**
 * 礼物极光
 */
public class SendNewGiftModelAll extends BaseModel {


    String m_wowoid;
    String m_nickname;
    /**
     * A primitive, so an event without a count reads as 0 rather than null.
     */
    int giftnum;//礼物的个数
    String caifu_url; //蓝色的财富动画
    String meili_url; // 紫色的魅力动画
    String time_url; // 计时器图标
    GiftNewModel giftNewModel;
    /**
     * The three levels are ints and default to 0 when unset, the same as an explicit level 0.
     */
    int wealth_level;
    int charm_level;
    int online_level;

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public int getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public int getOnline_level() {
        return online_level;
    }

    public void setOnline_level(int online_level) {
        this.online_level = online_level;
    }

    public String getM_wowoid() {
        return m_wowoid;
    }

    public void setM_wowoid(String m_wowoid) {
        this.m_wowoid = m_wowoid;
    }

    public String getM_nickname() {
        return m_nickname;
    }

    public void setM_nickname(String m_nickname) {
        this.m_nickname = m_nickname;
    }

    public int getGiftnum() {
        return giftnum;
    }

    public void setGiftnum(int giftnum) {
        this.giftnum = giftnum;
    }

    public String getCaifu_url() {
        return caifu_url;
    }

    public void setCaifu_url(String caifu_url) {
        this.caifu_url = caifu_url;
    }

    public String getMeili_url() {
        return meili_url;
    }

    public void setMeili_url(String meili_url) {
        this.meili_url = meili_url;
    }

    public String getTime_url() {
        return time_url;
    }

    public void setTime_url(String time_url) {
        this.time_url = time_url;
    }

    public GiftNewModel getGiftNewModel() {
        return giftNewModel;
    }

    public void setGiftNewModel(GiftNewModel giftNewModel) {
        this.giftNewModel = giftNewModel;
    }

    public List<SendGiftToUserModel> getSendGiftToUserModels() {
        return sendGiftToUserModels;
    }

    public void setSendGiftToUserModels(List<SendGiftToUserModel> sendGiftToUserModels) {
        this.sendGiftToUserModels = sendGiftToUserModels;
    }

    /**
     * Declared after its accessors and null until setSendGiftToUserModels runs. The getter returns
     * this stored list without copying.
     */
    List<SendGiftToUserModel> sendGiftToUserModels;

}
