package com.zenmemex.chatroom.ui.adapter.search;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenmemex.chatroom.ui.fragment.search.SearchPeopleFragment;
import com.zenmemex.chatroom.ui.fragment.search.SearchRoomFragment;

/**
 * Two pages in fixed order: rooms, users. Each fragment is created once here and returned again
 * for its position.
 */
public class SearchTabAdapter extends FragmentPagerAdapter {
    SearchRoomFragment roomFragment;
    SearchPeopleFragment peopleFragment;

    public SearchTabAdapter(FragmentManager fm) {
        super(fm);
        roomFragment = new SearchRoomFragment();
        peopleFragment = new SearchPeopleFragment();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return roomFragment;
            case 1:
                return peopleFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
