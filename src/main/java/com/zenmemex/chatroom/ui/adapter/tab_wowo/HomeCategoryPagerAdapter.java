/*
 * Supplies the home tab's ViewPager with one fragment per category and lets callers refresh a page
 * by its position. setData replaces the categories, removes every fragment made so far from the
 * FragmentManager, then calls notifyDataSetChanged. Because getItemPosition always answers
 * POSITION_NONE, the pager then drops its pages and calls getItem again. getItem records each new
 * fragment in mFragmentMap under its position, and both removeAll and notifyFragmentRefresh read
 * that map.
 */
package com.zenmemex.chatroom.ui.adapter.tab_wowo;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.zenmemex.chatroom.base.BaseHasRefreshFragment;
import com.zenmemex.chatroom.base.BaseHasScrollToTopFragment;
import com.zenmemex.chatroom.model.tab_wowo.CategoryModel;
import com.zenmemex.chatroom.ui.fragment.tab_wowo.HomeNewAttentFanFragment;
import com.zenmemex.chatroom.ui.fragment.tab_wowo.RoomNewListFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCategoryPagerAdapter extends FragmentPagerAdapter {
    private List<CategoryModel> mData = new ArrayList<>();
    private FragmentManager mFragmentManager;
    /**
     * Maps each position to the fragment last created for it. Soft references let the garbage
     * collector reclaim a fragment, after which refresh and removal simply skip it.
     */
    private HashMap<Integer, SoftReference<BaseHasRefreshFragment>> mFragmentMap;


    public HomeCategoryPagerAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
        mFragmentMap = new HashMap<>();
    }

    public HomeCategoryPagerAdapter(FragmentManager fm, List hotMeetings) {
        this(fm);
        setData(hotMeetings);
    }

    /**
     * Old fragments must be removed before notifyDataSetChanged. Otherwise FragmentPagerAdapter
     * finds the existing fragment by its tag and reattaches it, so new categories would show old
     * pages. A null list leaves the pager empty.
     */
    public void setData(List hotMeetings) {
        mData.clear();
        removeAll();
        if (hotMeetings != null) {
            mData.addAll(hotMeetings);
        }
        notifyDataSetChanged();
    }

    public List<CategoryModel> getData() {
        return mData;
    }

    @Override
    public BaseHasScrollToTopFragment getItem(int position) {
        CategoryModel item = null;
        if (mData.size() > position) {
            item = mData.get(position);
        }
        BaseHasScrollToTopFragment fragment;
        // A category named exactly "关注" gets the followed-users fragment; every other name gets a
        // room list for that category.
        if (item.getCate_name().equals("关注")) {
            fragment = HomeNewAttentFanFragment.getInstance(item, position);
        } else {
            fragment = RoomNewListFragment.getInstance(item, position);

        }
        if (mFragmentMap != null) {
            mFragmentMap.put(position, new SoftReference<BaseHasRefreshFragment>(fragment));
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position).getCate_name();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    private void removeAll() {
        try {
            if (mFragmentManager != null) {
                // All removals go into one transaction. It is committed allowing state loss, so it
                // succeeds even after state is saved, and executed at once, so the fragments are
                // gone before the pager rebuilds.
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                if (mFragmentMap != null) {
                    for (Map.Entry<Integer, SoftReference<BaseHasRefreshFragment>> entry : mFragmentMap.entrySet()) {
                        SoftReference<BaseHasRefreshFragment> data = entry.getValue();
                        if (data != null && data.get() != null) {
                            ft.remove(data.get());
                            data.clear();
                        }
                    }

                    ft.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }
            }
        } catch (Exception e) {
        }
        // The map is cleared even when the transaction throws, because that exception is swallowed
        // above.
        mFragmentMap.clear();
    }

    /*获取相应位置的fragment用来刷新列表布局*/
    public void notifyFragmentRefresh(int index) {
        // Does nothing when no fragment was made for the index or it has been reclaimed. For
        // example, right after setData, index 2 has no entry until the pager calls getItem(2)
        // again.
        if (mFragmentMap.containsKey(index)) {
            SoftReference<BaseHasRefreshFragment> d = mFragmentMap.get(index);
            if (d != null && d.get() != null) {
                BaseHasRefreshFragment f = d.get();
                f.onAutoRefresh();
            }
        }
    }
}
