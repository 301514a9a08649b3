package com.zenmemex.chatroom.msg.manager;

/**
 * Holds the listener told when an unread badge is dragged away; null clears it.
 */
public class DropManager {
    private static DropManager instance;
    private IDropListener listener;

    public static synchronized DropManager getInstance() {
        if (instance == null) {
            instance = new DropManager();
        }
        return instance;
    }

    public void setDropListener(IDropListener listener) {
        this.listener = listener;
    }

    public interface IDropListener {
        void onDropEnd();
    }
}
