/*
 * Gesture events from an image view: confirmed single tap, long press and downward fling.
 */
package com.zenmemex.chatroom.msg.inter;

public interface ImageGestureListener {
    void onImageGestureSingleTapConfirmed();

    void onImageGestureLongPress();

    void onImageGestureFlingDown();
}
