package com.zenmemex.chatroom.msg.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a data list. View types and holders come from the BaseDelegate set
 * with setDelegate; item clicks go to the OnItemClickListener given to the constructor.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> dataList;
    private OnItemClickListener<T> listener;
    private BaseDelegate<T> delegate;

    public BaseAdapter(List<T> data) {
        this(data, null);
    }

    public BaseAdapter(List<T> data, OnItemClickListener<T> listener) {
        this.dataList = data;
        this.listener = listener;
    }

    public void setDelegate(BaseDelegate<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.createViewHolder(this, parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Without a delegate every row has the default type 0.
        if (delegate == null) {
            return super.getItemViewType(position);
        }
        return delegate.getItemViewType(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Forwards clicks and long clicks on the holder's item view, with the current position and its
     * data, to the listener.
     */
    protected void listenClick(final BaseViewHolder holder) {
        if (listener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onClick(v, position, dataList.get(position));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                return position != RecyclerView.NO_POSITION && listener.onLongClick(v, position, dataList.get(position));
            }
        });
    }
}
