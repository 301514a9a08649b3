/*
 * Holds one MicNewPlaceModel kept apart from a list of MicNewPlaceModel entries, both set by the
 * constructor and replaceable through setters; the fields are declared below the constructor.
 */
package com.zenmemex.chatroom.event;

import com.zenmemex.chatroom.model.chatroom.MicNewPlaceModel;

import java.util.List;

public class TellYouMicInfoEvent {
    /**
     * Nothing links the two arguments: the separate model may or may not also appear in the list,
     * null is accepted for either, and the list reference is shared with the caller.
     */
    public TellYouMicInfoEvent(MicNewPlaceModel masterMicNewPlaceModel, List<MicNewPlaceModel> micNewPlaceModelList) {
        this.masterMicNewPlaceModel = masterMicNewPlaceModel;
        this.micNewPlaceModelList = micNewPlaceModelList;
    }

    MicNewPlaceModel masterMicNewPlaceModel;
    List<MicNewPlaceModel> micNewPlaceModelList;


    public MicNewPlaceModel getMasterMicNewPlaceModel() {
        return masterMicNewPlaceModel;
    }

    public void setMasterMicNewPlaceModel(MicNewPlaceModel masterMicNewPlaceModel) {
        this.masterMicNewPlaceModel = masterMicNewPlaceModel;
    }

    public List<MicNewPlaceModel> getMicNewPlaceModelList() {
        return micNewPlaceModelList;
    }

    public void setMicNewPlaceModelList(List<MicNewPlaceModel> micNewPlaceModelList) {
        this.micNewPlaceModelList = micNewPlaceModelList;
    }
}
