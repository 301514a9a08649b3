/*
 * An empty class with no members; an instance conveys nothing beyond its type.
 */
package com.zenmemex.chatroom.event.login.login;

public class MyQQLoginEvent {
}
