/*
 * Wraps one ArrayList of GLImage objects with a getter and setter; the constructor keeps the
 * caller's list reference, so no copy is made.
 */
package com.zenmemex.chatroom.event;

import com.zenmemex.chatroom.msg.module.GLImage;

import java.util.ArrayList;

public class Chat_SELECT_PHOTO_OnActivityResultEvent {
    ArrayList<GLImage> images;

    public Chat_SELECT_PHOTO_OnActivityResultEvent(ArrayList<GLImage> images) {
        this.images = images;
    }

    public ArrayList<GLImage> getImages() {
        return images;
    }

    public void setImages(ArrayList<GLImage> images) {
        this.images = images;
    }


}
