/*
 * Abstract base for message fragments that must handle a pull-to-refresh request themselves.
 */
package com.zenmemex.chatroom.msg.fragment;

import com.zenmemex.chatroom.base.BaseFragment;

/**
 * @说明 下拉刷新Fragment基类，在存在内部下拉刷新的Fragment中重写对应的下拉刷新方法
 */
public abstract class BaseHasPullToRefreshFragment extends BaseFragment {

    public abstract void onPullToRefresh();
}
