package com.zenmemex.chatroom.msg.holder;

/**
 * Base type of the list view holders that a TAdapterDelegate names per position.
 */
public abstract class TViewHolder {
}
