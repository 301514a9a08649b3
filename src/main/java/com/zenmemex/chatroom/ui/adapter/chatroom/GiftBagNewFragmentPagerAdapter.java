/*
 * Pages a list of gift groups into BagGiftFragment pages, one page per inner list. setData first
 * removes every fragment this adapter has created from the FragmentManager, then swaps the data
 * and calls notifyDataSetChanged. Because getItemPosition returns POSITION_NONE and the old
 * fragments are gone, the pager calls getItem again, and each page is rebuilt from the new groups.
 * mFragmentMap records the fragments created by getItem, keyed by position, and removeAll walks
 * it.
 */
package com.zenmemex.chatroom.ui.adapter.chatroom;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;

import com.zenmemex.chatroom.base.BaseFragment;
import com.zenmemex.chatroom.model.chatroom.GiftNewModel;
import com.zenmemex.chatroom.ui.fragment.gift.BagGiftFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GiftBagNewFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager mFragmentManager;
    /**
     * Soft references let a page fragment be collected under memory pressure; removeAll skips
     * entries whose fragment is already gone.
     */
    private HashMap<Integer, SoftReference<BaseFragment>> mFragmentMap;
    private List<ArrayList<GiftNewModel>> mData = new ArrayList<>();


    /**
     * Takes a raw List whose elements must be ArrayList<GiftNewModel>; null leaves zero pages. The
     * old fragments are removed before the page count changes.
     */
    public void setData(List data) {
        mData.clear();
        removeAll();
        if (data != null)
            mData.addAll(data);
        notifyDataSetChanged();
    }


    public List<ArrayList<GiftNewModel>> getData() {
        return mData;
    }


    public GiftBagNewFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
        mFragmentMap = new HashMap<>();
    }

    /***
     *  配置背包礼物分页
     *
     * @param data  数据源
     */
    public GiftBagNewFragmentPagerAdapter(FragmentManager fm, List data) {
        this(fm);
        setData(data);
    }


    @Override
    public BaseFragment getItem(int position) {
        // A position at or past the data size gets a null group instead of an exception.
        BagGiftFragment ft = BagGiftFragment.getInstance(mData.size() > position ? mData.get(position) : null, position);
        if (mFragmentMap != null) {
            // Replaces any earlier entry for the same position, so the map holds the newest
            // fragment for each page.
            mFragmentMap.put(position, new SoftReference<BaseFragment>(ft));
        }
        return ft;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position + "";
    }


    /***
     *  获取viewpager 大小数量
     */
    @Override
    public int getCount() {
        return mData.size();
    }

    private void removeAll() {
        try {
            if (mFragmentManager != null) {
                // All removals share one transaction. commitAllowingStateLoss lets it commit even
                // after the host saved its state, and executePendingTransactions applies it at
                // once, so FragmentPagerAdapter cannot find and reuse the old fragments by tag
                // when the pager reloads.
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                if (mFragmentMap != null) {
                    Iterator<Map.Entry<Integer, SoftReference<BaseFragment>>> iterator = mFragmentMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, SoftReference<BaseFragment>> next = iterator.next();
                        SoftReference<BaseFragment> value = next.getValue();
                        if (value != null && value.get() != null) {
                            transaction.remove(value.get());
                            value.clear();
                        }
                    }
                    transaction.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }
            }
        } catch (Exception e) {
        }
        // The map is cleared even when the transaction threw, because the exception above is
        // swallowed.
        mFragmentMap.clear();
    }

    public void notifyFragmentRefresh(int position) {
        if (mFragmentMap.containsKey(position)) {
            SoftReference<BaseFragment> softReference = mFragmentMap.get(position);
            if (softReference != null) {
                softReference.get();
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on each
        // notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }
}
