/*
 * No-op implementation of the adapter's OnItemClickListener, so callers override only what they
 * need; long clicks return false and are not consumed.
 */
package com.zenmemex.chatroom.msg.inter;

import android.view.View;

public class ItemClickListerAdapter<T> implements com.zenmemex.chatroom.msg.adapter.OnItemClickListener<T>{
    @Override
    public void onClick(View view, int position, T obj) {

    }

    @Override
    public boolean onLongClick(View view, int position, T obj) {
        return false;
    }
}
