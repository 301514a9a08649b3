/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.zenmemex.chatroom.msg.nim;

public class UserUpdateHelper {
}
