package com.zenmemex.chatroom.msg.inter;

import android.view.View;

/**
 * 用于实现view回收功能的接口
 */
public interface IViewReclaimer {
    /**
     * 回收view
     *
     * @param view view
     */
    void reclaimView(View view);
}
