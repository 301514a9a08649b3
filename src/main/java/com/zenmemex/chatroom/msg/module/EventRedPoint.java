/*
 * Carries a state code and an unread count as ints; both are fixed by the constructor, since there
 * are no setters.
 */
package com.zenmemex.chatroom.msg.module;

public class EventRedPoint {

    private int mState = 0;
    private int mUnreadCount = 0;

    public EventRedPoint(int state, int unreadCount) {
        mState = state;
        mUnreadCount = unreadCount;
    }

    public int getmUnreadCount() {
        return mUnreadCount;
    }

    public int getState() {
        return mState;
    }

}
