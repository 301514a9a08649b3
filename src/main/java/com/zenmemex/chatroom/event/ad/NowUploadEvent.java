/*
 * Empty event class posted by EventUtils.nowSendAdEvent; it carries no data.
 */
package com.zenmemex.chatroom.event.ad;

public class NowUploadEvent {

}
