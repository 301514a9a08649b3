package com.zenmemex.chatroom.msg.inter;

import com.zenmemex.chatroom.msg.holder.TViewHolder;

/**
 * Lets an adapter choose a TViewHolder class per position and count view types.
 */
public interface TAdapterDelegate {

    /**
     * 数据源中对应位置的ViewHolder
     *
     * @param position
     * @return
     */
    Class<? extends TViewHolder> viewHolderAtPosition(int position);

    /**
     * 是否添加到ViewTypeCount中
     *
     * @param position
     * @return
     */
    boolean enabled(int position);

    /**
     * 列表种类
     * @return
     */
    int getViewTypeCount();
}
