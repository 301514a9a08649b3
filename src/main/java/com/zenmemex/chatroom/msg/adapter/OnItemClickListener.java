/*
 * Callback for a tap or a long press on a list row, giving the row's position and item.
 */
package com.zenmemex.chatroom.msg.adapter;

import android.view.View;

/**
 * 通用ViewHolder的点击监听器
 */
public interface OnItemClickListener<T> {

    void onClick(View view, int position, T item);

    boolean onLongClick(View view, int position, T item);
}
