package com.zenmemex.chatroom.ui.adapter.tab_mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenmemex.chatroom.ui.fragment.tab_mine.ShopNewDriverFragment;
import com.zenmemex.chatroom.ui.fragment.tab_mine.ShopNewHeadFragment;

/**
 * Two shop pages in fixed order: head, driver. Each fragment is created once here and returned
 * again for its position.
 */
public class ShopTabAdapter extends FragmentPagerAdapter {
    ShopNewHeadFragment headFragment;
    ShopNewDriverFragment driverFragment;

    public ShopTabAdapter(FragmentManager fm) {
        super(fm);
        headFragment = new ShopNewHeadFragment();
        driverFragment = new ShopNewDriverFragment();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return headFragment;
            case 1:
                return driverFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
