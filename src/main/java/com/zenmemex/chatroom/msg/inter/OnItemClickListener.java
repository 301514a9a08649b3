/*
 * Empty interface declaring no methods.
 */
package com.zenmemex.chatroom.msg.inter;

public interface OnItemClickListener {
}
