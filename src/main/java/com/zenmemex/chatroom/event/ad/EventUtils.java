package com.zenmemex.chatroom.event.ad;

import com.zenmemex.chatroom.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Logs an event, then posts it to the default EventBus; nowSendAdEvent posts a fresh
 * NowUploadEvent instead.
 */
public class EventUtils {

    public static void sendAdEvent(AdEvent event) {
        // toString runs before posting, so a null event throws here and nothing is posted.
        LogUtil.d("sendAdEvent : " + event.toString());
        EventBus.getDefault().post(event);
    }

    public static void nowSendAdEvent() {
        LogUtil.d("nowSendAdEvent : now");
        EventBus.getDefault().post(new NowUploadEvent());
    }
}
