package com.zenmemex.chatroom.msg.nim;

/**
 * Holds the login-status listener that MainActivity registers. The IM SDK is not part of the app,
 * so nothing observes it here; a kick-out is reported through kickOut(reason).
 */
public class NimOnlineStatusHandler {
    private static NimOnlineStatusHandler instance;
    private OnStatusChangeListener listener;

    public static synchronized NimOnlineStatusHandler getInstance() {
        if (instance == null) {
            instance = new NimOnlineStatusHandler();
        }
        return instance;
    }

    public void init() {
    }

    public void setStatusChangeListener(OnStatusChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The account was signed in on another device: tells the listener, if any.
     */
    public void kickOut(String reason) {
        if (listener != null) {
            listener.requestKickLogin(reason);
        }
    }

    public interface OnStatusChangeListener {
        void requestReLogin(String reloginReason);

        void requestKickLogin(String reason);

        void networkBroken(String message);

        void requestAutoLogin(String message);
    }
}
