/*
 * Wraps one ArrayList of GLImage objects, set by constructor or setter and returned by the getter;
 * the reference is stored as given, so later changes to that list show through the event.
 */
package com.zenmemex.chatroom.event;

import com.zenmemex.chatroom.msg.module.GLImage;

import java.util.ArrayList;

public class Chat_SELECT_CAMRA_OnActivityResultEvent {
    ArrayList<GLImage> images;

    public Chat_SELECT_CAMRA_OnActivityResultEvent(ArrayList<GLImage> images) {
        this.images = images;
    }

    public ArrayList<GLImage> getImages() {
        return images;
    }

    public void setImages(ArrayList<GLImage> images) {
        this.images = images;
    }


}
