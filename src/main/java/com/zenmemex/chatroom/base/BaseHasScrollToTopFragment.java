package com.zenmemex.chatroom.base;

/**
 * Refreshable page whose list can be scrolled back to the top.
 */
public abstract class BaseHasScrollToTopFragment extends BaseHasRefreshFragment {

    public abstract void onScrollToTop();
}
