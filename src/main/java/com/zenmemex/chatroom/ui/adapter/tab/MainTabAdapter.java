/*
 * Supplies the main screen's four bottom tabs to a ReplaceIndicatorViewPager: getViewForTab builds
 * each tab's icon and title, and getFragmentForPage returns the page fragment for a position.
 * Titles and icons come from parallel arrays filled once by initTabConfig in the constructor, and
 * getCount takes its count from mLoginNameArgs, so the arrays are indexed by the same positions.
 * Fragments are cached per position behind SoftReferences and reused while the garbage collector
 * has not cleared them. setMineTabNewmsg sets a badge flag for the last tab and notifies the
 * adapter.
 */
package com.zenmemex.chatroom.ui.adapter.tab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shizhefei.view.indicator.ReplaceIndicatorViewPager;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseFragment;
import com.zenmemex.chatroom.ui.fragment.tab.TabNewFindFragment;
import com.zenmemex.chatroom.ui.fragment.tab.TabNewMineFragment;
import com.zenmemex.chatroom.ui.fragment.tab.TabNewMsgFragment;
import com.zenmemex.chatroom.ui.fragment.tab.TabNewWowoFragment;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.ViewHolderUtil;

import java.lang.ref.SoftReference;

public class MainTabAdapter extends ReplaceIndicatorViewPager.IndicatorFragmentPagerAdapter {
    private LayoutInflater mInflater;
    private BaseActivity mContext;
    // 标题
    private String[] mLoginNameArgs = null;
    /**
     * Title used for the last tab when the activity's getUser_2() is null; mLoginNameArgs is used
     * otherwise and for every other tab.
     */
    private String[] mNoLoginNameArgs = null;
    // 图标
    private int[] mIconArgs = null;

    /**
     * Maps a tab position to a soft reference to the fragment built for it; a stored reference may
     * later return null once collected.
     */
    private SparseArray<SoftReference<BaseFragment>> mCacheArray;

    public MainTabAdapter(FragmentManager fragmentManager, BaseActivity context) {
        super(fragmentManager);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mCacheArray = new SparseArray<>();
        initTabConfig();
    }

    private void initTabConfig() {
        try {
            mNoLoginNameArgs = new String[]{"声泡", "发现", "消息", "我的"};
            mLoginNameArgs = new String[]{"声泡", "发现", "消息", "我的"};
            // The selector at each index belongs to the title at that index and to the fragment
            // built for the same position in getFragmentForPage.
            mIconArgs = new int[]{R.drawable.main_tab_bookself_selector, R.drawable.main_tab_bookcity_selector,
                    R.drawable.main_tab_gift_selector, R.drawable.main_tab_mine_selector};
        } catch (Exception e) {
            mNoLoginNameArgs = new String[]{"声泡", "发现", "消息", "我的"};
            mLoginNameArgs = new String[]{"声泡", "发现", "消息", "我的"};
            mIconArgs = new int[]{R.drawable.main_tab_bookself_selector, R.drawable.main_tab_bookcity_selector,
                    R.drawable.main_tab_mine_selector};
        }
    }

    @Override
    public int getCount() {
        // Count is the length of the logged-in title array, 4 here, matching cases 0 to 3 in
        // getFragmentForPage.
        return mLoginNameArgs.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup viewGroup) {

        // A recycled tab view is reused; otherwise the layout is inflated unattached, leaving the
        // parent to add it.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_main_tab, viewGroup, false);
        }
        ImageView tabIconIv = (ImageView) ViewHolderUtil.get(convertView, R.id.view_main_tab_iv);
        TextView tabTitleTv = (TextView) ViewHolderUtil.get(convertView, R.id.view_main_tab_tv);
        TextView tv_newmsg = (TextView) ViewHolderUtil.get(convertView, R.id.tv_newmsg);

        // Badge visibility is set only for the last tab (position 3 of 4); other tabs keep
        // whatever the view already shows.
        if(position==getCount()-1){
            if(show_newmsg){
                tv_newmsg.setVisibility(View.VISIBLE);
            }else {
                tv_newmsg.setVisibility(View.GONE);
            }
        }

        if(position != getCount()-1){
            tabTitleTv.setText(mLoginNameArgs[position]);
        }else {
            tabTitleTv.setText(mContext.getUser_2()==null? mNoLoginNameArgs[position]: mLoginNameArgs[position]);
        }


        tabIconIv.setImageResource(mIconArgs[position]);

        return convertView;
    }

    /**
     * Badge flag read by getViewForTab for the last tab; false, the default, hides the badge.
     */
    boolean show_newmsg = false;
    public void setMineTabNewmsg(boolean show_newmsg){
        this.show_newmsg = show_newmsg;
        // Notifying the adapter lets the indicator call getViewForTab again and pick up the new
        // flag.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        LogUtil.e("getFragmentForPage=========================getFragmentForPage");
        BaseFragment fragment = null;
        SoftReference<BaseFragment> baseFragmentSoftReference = mCacheArray.get(position);
        // The cached fragment is reused only while its soft reference still holds it; a cleared
        // reference falls through to building a new fragment.
        if (baseFragmentSoftReference != null && baseFragmentSoftReference.get() != null) {
            fragment = baseFragmentSoftReference.get();
        } else {
            switch (position) {
                case 0:
                    fragment = new TabNewWowoFragment();
                    break;
                case 1:
                    fragment = new TabNewFindFragment();
                    break;
                case 2:
                    fragment = new TabNewMsgFragment();
                    break;
                case 3:
                    fragment = new TabNewMineFragment();
                    break;
                // Positions outside 0 to 3 get a new TabNewWowoFragment.
                default:
                    fragment = new TabNewWowoFragment();
                    break;
            }

        }
        // A reference is stored only when the position has no entry yet; an entry whose referent
        // was cleared is left as it is.
        if (baseFragmentSoftReference == null) {
            SoftReference<BaseFragment> baseFragmentSoftReference1 = new SoftReference<BaseFragment>(fragment);
            mCacheArray.put(position, baseFragmentSoftReference1);
        }
        return fragment;
    }

    public void notifyFragmentRefresh(final int position) {
        SoftReference<BaseFragment> softReference = mCacheArray.get(position);
        if (softReference != null) {
            softReference.get();
        }
    }
}
