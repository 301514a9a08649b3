package com.zenmemex.chatroom.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Facade over the default EventBus. register/unregister are idempotent: BaseActivity registers every
 * activity and many register again, some dialogs unregister without having registered.
 */
public class EventUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
