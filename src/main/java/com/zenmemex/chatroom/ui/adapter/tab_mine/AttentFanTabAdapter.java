/*
 * Supplies a two-page fragment pager whose pages are both AttentNewFanFragment, told apart only by
 * the int "type" argument. Both fragments are built once in the constructor, and getItem hands
 * back those same instances on every call.
 */
package com.zenmemex.chatroom.ui.adapter.tab_mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenmemex.chatroom.ui.fragment.tab_mine.AttentNewFanFragment;

public class AttentFanTabAdapter extends FragmentPagerAdapter {

    AttentNewFanFragment attentFragment;
    AttentNewFanFragment fanFragment;


    /**
     * Page one gets type 0 and page two gets type 1. Each Bundle is attached right after
     * construction, before the pager adds the fragment.
     */
    public AttentFanTabAdapter(FragmentManager fm) {
        super(fm);
        Bundle attentBundle = new Bundle();
        attentBundle.putInt("type", 0);
        attentFragment = new AttentNewFanFragment();
        attentFragment.setArguments(attentBundle);

        Bundle fanBundle = new Bundle();
        fanBundle.putInt("type", 1);
        fanFragment = new AttentNewFanFragment();
        fanFragment.setArguments(fanBundle);
    }

    @Override
    public Fragment getItem(int position) {

        // Position 0 gives the type-0 fragment and 1 gives the type-1 fragment. Any other position
        // returns null, but getCount of 2 keeps the pager from asking for one.
        switch (position) {
            case 0:
                return attentFragment;
            case 1:
                return fanFragment;
        }

        return null;
    }


    @Override
    public int getCount() {
        return 2;
    }
}
