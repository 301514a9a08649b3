/*
 * Declares a memberless class; an instance carries no data, only its type.
 */
package com.zenmemex.chatroom.event.search;

public class SearchCancelEvent {
}
