/*
 * Hosts the message screen: a two-tab pager with a tab strip, a friend search button, a drawer
 * button and two red-dot badges. initAdapter links the ViewPager's page adapter to a
 * MagicIndicator whose titles come from MSG_MENU by index. It keeps the created title views in a
 * list so that changeTitle can bold the selected one on a tap or a swipe. The fragment registers
 * on the event bus in initView and unregisters in onDestroy, EventRedPoint events toggle the
 * badges, and the back button posts a DrawerLayoutEvent.
 */
package com.zenmemex.chatroom.ui.fragment.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseFragment;
import com.zenmemex.chatroom.event.DrawerLayoutEvent;
import com.zenmemex.chatroom.msg.activity.SearchFriendActivity;
import com.zenmemex.chatroom.msg.adapter.MainMsgAdapter;
import com.zenmemex.chatroom.msg.module.EventRedPoint;
import com.zenmemex.chatroom.utils.EventUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabNewMsgFragment extends BaseFragment {


    /**
     * Tab titles in page order, which getTitleView reads by the same index the pager uses.
     */
    public static final String[] MSG_MENU = new String[]{"消息", "好友"};

    private List<String> msgMenuLList = Arrays.asList(MSG_MENU);

    @Bind(R.id.viwe_lh)
    View viweLh;
    @Bind(R.id.add_friend_liear_id)
    RelativeLayout mAddFriendRel;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.msg_vp_id)
    ViewPager mViewPager;
    @Bind(R.id.msg_red_point_id)
    TextView mMsgRedPointTv;
    @Bind(R.id.msg_friend_red_point_id)
    TextView mFriendRedPointTv;
    MainMsgAdapter mMainMsgAdapter;
    /**
     * Collects the title views as the navigator creates them so that changeTitle can reach them
     * later, and stays null until initAdapter runs, which changeTitle checks.
     */
    private List<ColorTransitionPagerTitleView> mColorTransitionPagerTitleViewList;
    CommonNavigator commonNavigator;

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.msg_fragment_main, null);
        ButterKnife.bind(this, mRootView);
        EventUtil.register(this);
        // 设置一个View高度和状态栏一样高
        ImmersionBar.setStatusBarView(getActivity(), viweLh);
    }


    @Override
    public void initListener() {

        mAddFriendRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(SearchFriendActivity.class);
            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the event with value 1 for whatever subscriber handles DrawerLayoutEvent,
                // and this fragment does not read it itself.
                EventUtil.post(new DrawerLayoutEvent(1));
            }
        });
    }


    @Override
    public void initValue() {

    }


    @Override
    public void initNetCallback() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * Runs on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRedPoint(EventRedPoint event) {
        // The subscription lasts until onDestroy, but the views are cleared in onDestroyView, so
        // events that arrive in between are dropped here.
        if (mMsgRedPointTv == null || mFriendRedPointTv == null) {
            return;
        }
        // States 1 and 2 show the message and friend badges, and 3 and 4 hide them, while any
        // other value changes nothing.
        if (event.getState() == 1) {
            mMsgRedPointTv.setVisibility(View.VISIBLE);
        } else if (event.getState() == 2) {
            mFriendRedPointTv.setVisibility(View.VISIBLE);
        } else if (event.getState() == 3) {
            mMsgRedPointTv.setVisibility(View.GONE);
        } else if (event.getState() == 4) {
            mFriendRedPointTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void initAdapter() {
        mMainMsgAdapter = new MainMsgAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mMainMsgAdapter);
        mColorTransitionPagerTitleViewList = new ArrayList<>();
        commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles across the strip's width instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the pager adapter, so titles and pages match one to one.
                return mMainMsgAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(18);
                // Opaque ARGB colors: mid grey for unselected titles and near black for the
                // selected one, blended during swipes.
                colorTransitionPagerTitleView.setNormalColor(0xff737373);
                colorTransitionPagerTitleView.setSelectedColor(0xff141414);
                colorTransitionPagerTitleView.setText(msgMenuLList.get(index));
                mColorTransitionPagerTitleViewList.add(colorTransitionPagerTitleView);
                // The pager starts on page 0, so its title is bold before any selection event.
                if (index == 0) {
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                }
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // changeTitle is also called here because ViewPager reports no selection
                        // when the tapped page is already current.
                        mViewPager.setCurrentItem(index);
                        changeTitle(index);

                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 17dp width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(99);
                indicator.setColors(0xffffB300);
                indicator.setLineWidth(SizeUtils.dp2px(17));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Links the strip to the pager so that scrolling moves the indicator and blends the title
        // colors.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Keeps up to two pages on each side alive, so switching tabs does not destroy the
        // neighbouring page's fragment.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Bolds the title at position and un-bolds the others, so position 1 bolds the second title
     * and clears the first. The loop stops after index 2, so at most three titles are touched.
     */
    private void changeTitle(int position) {
        if (mColorTransitionPagerTitleViewList != null) {
            for (int i = 0; i < mColorTransitionPagerTitleViewList.size(); i++) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = mColorTransitionPagerTitleViewList.get(i);
                if (colorTransitionPagerTitleView != null) {
                    if (i == position) {
                        colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                    } else {
                        colorTransitionPagerTitleView.getPaint().setFakeBoldText(false);
                    }
                }
                if (i >= 2) {
                    break;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view from the base class, and onDestroyView reverses this with
        // unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
