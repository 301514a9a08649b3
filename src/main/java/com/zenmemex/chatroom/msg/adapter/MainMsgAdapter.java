/*
 * Supplies the pages of the message pager. Each page fragment is built on its first request and
 * cached by position, so later lookups and refreshFragment reach the same instance. The page count
 * and titles come from TabNewMsgFragment.MSG_MENU, so that array decides how many positions the
 * pager asks for. A refresh only reaches pages that getItem has already created.
 */
package com.zenmemex.chatroom.msg.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenmemex.chatroom.msg.fragment.BaseHasPullToRefreshFragment;
import com.zenmemex.chatroom.msg.fragment.FriendFragment;
import com.zenmemex.chatroom.msg.fragment.MsgFragment;
import com.zenmemex.chatroom.ui.fragment.tab.TabNewMsgFragment;

import java.util.HashMap;

/**
 * @description 消息的 Adapter
 */
public class MainMsgAdapter extends FragmentPagerAdapter {

    /**
     * Cache of page fragments keyed by pager position; only getItem fills it.
     */
    private HashMap<Integer, BaseHasPullToRefreshFragment> fragments = new HashMap<>();

    public MainMsgAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public BaseHasPullToRefreshFragment getItem(int position) {
        // Returning the cached fragment keeps one instance per position, which refreshFragment
        // depends on to refresh the page the user actually sees.
        if (fragments.containsKey(position)) {
            return fragments.get(position);
        }
        BaseHasPullToRefreshFragment fragment = null;
        switch (position) {
            // Position 0 is the message list built with argument 1, and position 1 is the friend
            // list built with argument 2.
            case 0:
                fragment = MsgFragment.getInstance(1);
                break;
            case 1:
                fragment = FriendFragment.getInstance(2);
                break;
        }
        fragments.put(position, fragment);
        return fragment;
    }

    public void refreshFragment(int position) {
        // A page that was never requested is not in the cache, so the call does nothing rather
        // than creating it.
        if (fragments.containsKey(position)) {
            BaseHasPullToRefreshFragment fragment = fragments.get(position);
            fragment.onPullToRefresh();
        }
    }


    @Override
    public int getCount() {
        // Count and titles share one array, so the title lookup by position stays within range for
        // every page the pager asks for.
        return TabNewMsgFragment.MSG_MENU.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TabNewMsgFragment.MSG_MENU[position];
    }
}
