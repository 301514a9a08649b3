package com.zenmemex.chatroom.msg.inter;

/**
 * 识别列表滑动状态变迁时的回调接口
 */
public interface IScrollStateListener {
    /**
     * 列表停止状态
     */
    void onImmutable();

    /**
     * 列表修改状态
     */
    void reclaim();
}
