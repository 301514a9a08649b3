/*
 * Supplies a three-page fragment pager for the head, driver and medal fragments. Each is created
 * once in the constructor and reused for every getItem call.
 */
package com.zenmemex.chatroom.ui.adapter.tab_mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenmemex.chatroom.ui.fragment.tab_mine.ShopNewMyDriverFragment;
import com.zenmemex.chatroom.ui.fragment.tab_mine.ShopNewMyHeadFragment;
import com.zenmemex.chatroom.ui.fragment.tab_mine.ShopNewMyMedalFragment;

public class ShopMyTabAdapter extends FragmentPagerAdapter {
    ShopNewMyHeadFragment headFragment;
    ShopNewMyDriverFragment driverFragment;
    ShopNewMyMedalFragment shopNewMyMedalFragment;



    /**
     * All three pages are built up front, so getItem never creates a new fragment.
     */
    public ShopMyTabAdapter(FragmentManager fm) {
        super(fm);
        headFragment = new ShopNewMyHeadFragment();
        driverFragment = new ShopNewMyDriverFragment();
        shopNewMyMedalFragment= new ShopNewMyMedalFragment();
    }

    @Override
    public Fragment getItem(int position) {

        // Page order is fixed as head, driver, medal for positions 0, 1 and 2. Any other position
        // returns null, but getCount of 3 keeps the pager from requesting one.
        switch (position) {
            case 0:
                return headFragment;
            case 1:
                return driverFragment;
            case 2:
                return shopNewMyMedalFragment;
        }

        return null;
    }


    @Override
    public int getCount() {
        return 3;
    }
}
