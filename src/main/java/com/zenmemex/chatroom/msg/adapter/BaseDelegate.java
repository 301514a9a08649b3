/*
 * Base for delegates that each supply view types and ViewHolders for a BaseAdapter, so a list's
 * work can be split by item kind.
 */
package com.zenmemex.chatroom.msg.adapter;

import android.view.ViewGroup;

/**
 * 适配器代理  用以把列表适配器职责分割开
 */

public abstract class BaseDelegate<T> {

    /**
     * 给子 item 指定 ViewType 接口
     */
    public abstract int getItemViewType(T data, int position);

    /**
     * 生成视图 ViewHolder 方法
     */
    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * 创建ViewHolder
     */
    final BaseViewHolder createViewHolder(BaseAdapter<T> adapter, ViewGroup parentView, int viewType) {
        // A null holder from the subclass is returned as is; otherwise it gets a reference to its
        // owning adapter.
        BaseViewHolder holder = onCreateViewHolder(parentView, viewType);
        if (holder != null) {
            holder.adapter = adapter;
        }
        return holder;
    }

    public void onDataSetChanged() {
    }

}
