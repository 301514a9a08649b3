/*
 * An empty class with no members, so an instance conveys only its type.
 */
package com.zenmemex.chatroom.event.pay;

public class SBEvent {
}
