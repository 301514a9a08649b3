/*
 * Pairs a MainActivity reference with a RoomModel through getters and setters; whoever holds this
 * event also keeps that activity reachable.
 */
package com.zenmemex.chatroom.event;

import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.ui.activity.MainActivity;

public class PushMainActivityContextEvent {
    MainActivity mainActivity;
    RoomModel roomModel;

    /**
     * Neither argument is checked, so null for either is stored and later returned by the matching
     * getter.
     */
    public PushMainActivityContextEvent(MainActivity mainActivity, RoomModel roomModel) {
        this.mainActivity = mainActivity;
        this.roomModel = roomModel;
    }


    public RoomModel getRoomModel() {
        return roomModel;
    }

    public void setRoomModel(RoomModel roomModel) {
        this.roomModel = roomModel;
    }


    public MainActivity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
