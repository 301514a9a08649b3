package com.zenmemex.chatroom.msg.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder of this package's BaseAdapter; BaseDelegate sets the owning adapter when it creates
 * the holder.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    BaseAdapter adapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindViewHolder(T data);
}
