/*
 * Carries no data, so its class alone is the whole message.
 */
package com.zenmemex.chatroom.event.chatroom;

public class ActivityOnResumeEvent {
    public ActivityOnResumeEvent(){

    }

}
