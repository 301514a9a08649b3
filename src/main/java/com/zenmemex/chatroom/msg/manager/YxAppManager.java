/*
 * Empty class with no fields or methods.
 */
package com.zenmemex.chatroom.msg.manager;

public class YxAppManager {
}
