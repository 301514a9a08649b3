/*
 * Wraps one MicNewFaceModel with a getter and setter; the field sits after the constructor, and
 * nothing is checked.
 */
package com.zenmemex.chatroom.event;

import com.zenmemex.chatroom.model.chatroom.MicNewFaceModel;

public class SendMicFaceEvent {
    public SendMicFaceEvent(MicNewFaceModel faceModel) {
        this.faceModel = faceModel;
    }

    MicNewFaceModel faceModel;

    public MicNewFaceModel getFaceModel() {
        return faceModel;
    }

    public void setFaceModel(MicNewFaceModel faceModel) {
        this.faceModel = faceModel;
    }
}
