/*
 * Pages mic face emoji in a ViewPager. Each entry in the data list is one page's list of faces,
 * and each page is shown by a MicFaceFragment. setData swaps in new data, removes the fragments
 * made so far from the FragmentManager, and then notifies the pager. Because getItemPosition
 * returns POSITION_NONE, every page is rebuilt through getItem, and each new fragment is recorded
 * by position.
 */
package com.zenmemex.chatroom.ui.adapter.chatroom;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.zenmemex.chatroom.base.BaseFragment;
import com.zenmemex.chatroom.model.chatroom.MicNewFaceModel;
import com.zenmemex.chatroom.ui.fragment.gift.MicFaceFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *麦上表情的viewpager适配器
 *
 */

public class MicFaceFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager mFragmentManager;
    private List<ArrayList<MicNewFaceModel>> mData = new
            ArrayList<ArrayList<MicNewFaceModel>>();
    /**
     * Filled by getItem and emptied by removeAll, so removeAll can find the fragments it must
     * detach. Soft references let the fragments be collected under memory pressure.
     */
    private HashMap<Integer, SoftReference<BaseFragment>> mFragmentMap;

public MicFaceFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
        mFragmentMap = new HashMap<Integer, SoftReference<BaseFragment>>();
        }
public MicFaceFragmentPagerAdapter(FragmentManager fm, List data) {
        this(fm);
        setData(data);
        }

    /**
     * 重设数据
     *
     * @param data
     */
    public void setData(List data) {
        // Old fragments must be removed before notifying. FragmentPagerAdapter reuses a fragment
        // it finds by tag in the manager, and would then skip getItem and show the old page data.
        mData.clear();
        removeAll();
        if (data != null) {
            mData.addAll(data);
        }
        // 这里一定要调用这个接口
        this.notifyDataSetChanged();
    }

    /**
     * 返回数据
     *
     * @return
     */
    public List<ArrayList<MicNewFaceModel>> getData() {
        return mData;
    }

    @Override
    public BaseFragment getItem(int position) {
        // A position past the end of the data builds a page with null data instead of throwing.
        MicFaceFragment fragment = MicFaceFragment.getInstance(mData.size() > position ? mData.get(position) : null, position);
        if (mFragmentMap != null) {
            mFragmentMap.put(position, new SoftReference<BaseFragment>(fragment));
        }
        return fragment;
    }

/**
* 返回POSITION_NONE，数据变化时重建页面
*/
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
        }


    @Override
    public CharSequence getPageTitle(int position) {
        // The title is just the index, so page 2 is titled "2".
        return position + "";
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @SuppressLint("CommitTransaction")
    private void removeAll() {
        try {
            if (mFragmentManager == null)
                return;
            FragmentTransaction tran = mFragmentManager.beginTransaction();
            if (mFragmentMap != null) {
                for (Map.Entry<Integer, SoftReference<BaseFragment>> entry : mFragmentMap.entrySet()) {
                    SoftReference<BaseFragment> softReference = entry.getValue();
                    if (softReference != null && softReference.get() != null) {
                        tran.remove(softReference.get());
                        softReference.clear();
                    }
                }
                // commitAllowingStateLoss avoids an exception when the host state is already
                // saved. executePendingTransactions applies the removal at once, before
                // notifyDataSetChanged runs.
                tran.commitAllowingStateLoss();
                mFragmentManager.executePendingTransactions();
            }
        } catch (Exception e) {
        } finally {
            // The map is cleared in finally, so it is empty even if the transaction throws.
            mFragmentMap.clear();
        }
    }

    /**
     * 通知刷新
     *
     * @param position
     */
    public void notifyFragmentRefresh(int position) {
        BaseFragment fragment;
        if (mFragmentMap.containsKey(position)) {
            SoftReference<BaseFragment> softReference = mFragmentMap.get(position);
            if (softReference != null) {
                fragment = softReference.get();
            }
        }
    }
}
