/*
 * Bundles a gift count, a GiftNewModel and a list of MicNewPlaceModel entries with plain getters
 * and setters; no values are derived and nothing is validated.
 */
package com.zenmemex.chatroom.event;

import com.zenmemex.chatroom.model.chatroom.GiftNewModel;
import com.zenmemex.chatroom.model.chatroom.MicNewPlaceModel;

import java.util.List;

public class SendNewGiftEvent {
    int giftnum;
    GiftNewModel selectGiftNewModel;
    /**
     * All three values are stored as given: a zero or negative giftnum, a null gift, and a null or
     * empty mic list are kept unchanged, and the list is shared, not copied.
     */
    public SendNewGiftEvent(int giftnum,GiftNewModel selectGiftNewModel,List<MicNewPlaceModel> selectUserMic) {
        this.giftnum = giftnum;
        this.selectGiftNewModel = selectGiftNewModel;
        this.selectUserMic = selectUserMic;
    }

    List<MicNewPlaceModel> selectUserMic;

    public int getGiftnum() {
        return giftnum;
    }

    public void setGiftnum(int giftnum) {
        this.giftnum = giftnum;
    }

    public GiftNewModel getSelectGiftNewModel() {
        return selectGiftNewModel;
    }

    public void setSelectGiftNewModel(GiftNewModel selectGiftNewModel) {
        this.selectGiftNewModel = selectGiftNewModel;
    }

    public List<MicNewPlaceModel> getSelectUserMic() {
        return selectUserMic;
    }

    public void setSelectUserMic(List<MicNewPlaceModel> selectUserMic) {
        this.selectUserMic = selectUserMic;
    }
}
