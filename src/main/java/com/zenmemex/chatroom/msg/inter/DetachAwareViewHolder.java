package com.zenmemex.chatroom.msg.inter;

/**
 * 用于解决在ViewHolder中的View在正常界面刷新情况下onDetachedToWindow函数在View从window上移除时不被回调问题
 */
public interface DetachAwareViewHolder {
    /**
     * 从window上分离
     */
    void onViewDetachedFromWindow();
    /**
     * 添加到window上
     */
    void onViewAttachedToWindow();
}
