/*
 * Empty marker class; its no-argument constructor has an empty body.
 */
package com.zenmemex.chatroom.event;

public class WebLoadingOverEvent {
    public WebLoadingOverEvent() {

    }

}
