package com.zenmemex.chatroom.msg.adapter;

/**
 * One row of AdvancedAdapter: its view type and the data bound to it.
 */
public class BaseViewHolderData {
    private int viewType;
    private Object data;

    public BaseViewHolderData(int viewType, Object data) {
        this.viewType = viewType;
        this.data = data;
    }

    public int getViewType() {
        return viewType;
    }

    public Object getData() {
        return data;
    }
}
