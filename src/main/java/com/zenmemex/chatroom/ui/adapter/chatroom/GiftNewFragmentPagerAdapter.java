/*
 * Turns a list of gift groups into GiftFragment pages for a ViewPager, one page per inner list. A
 * new data set tears down every fragment created so far, replaces the groups and notifies the
 * pager. Since getItemPosition answers POSITION_NONE, every page is then rebuilt through getItem.
 * mFragmentMap holds soft references to the fragments getItem created, keyed by page position, and
 * removeAll uses it to find the fragments to remove.
 */
package com.zenmemex.chatroom.ui.adapter.chatroom;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;

import com.zenmemex.chatroom.base.BaseFragment;
import com.zenmemex.chatroom.model.chatroom.GiftNewModel;
import com.zenmemex.chatroom.ui.fragment.gift.GiftFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GiftNewFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager mFragmentManager;
    /**
     * Soft references allow idle page fragments to be reclaimed; removeAll only removes entries
     * whose fragment still exists.
     */
    private HashMap<Integer, SoftReference<BaseFragment>> mFragmentMap;
    private List<ArrayList<GiftNewModel>> mData = new ArrayList<>();


    /**
     * Each element must be an ArrayList<GiftNewModel>, because the raw list is added unchecked.
     * Passing null empties the pager, and fragments are removed before the new count is reported.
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


    public GiftNewFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
        mFragmentMap = new HashMap<>();
    }

    /***
     *  配置礼物分页
     *
     * @param data  数据源
     */
    public GiftNewFragmentPagerAdapter(FragmentManager fm, List data) {
        this(fm);
        setData(data);
    }


    @Override
    public BaseFragment getItem(int position) {
        // Positions beyond the data give the fragment a null group rather than throwing.
        GiftFragment ft = GiftFragment.getInstance(mData.size() > position ? mData.get(position) : null, position);
        if (mFragmentMap != null) {
            // A later call for the same position replaces the earlier entry.
            mFragmentMap.put(position, new SoftReference<BaseFragment>(ft));
        }
        return ft;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are the zero-based page index as text, such as "0" for the first page.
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
                // One transaction removes every live fragment. commitAllowingStateLoss avoids the
                // exception thrown after state is saved, and executePendingTransactions runs the
                // removal immediately, so the pager's tag lookup finds nothing and must call
                // getItem again.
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
        // The map is cleared whether or not the removal succeeded, since any exception is caught
        // and ignored.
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
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages from mData.
        return PagerAdapter.POSITION_NONE;
    }
}
