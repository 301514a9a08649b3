/*
 * Shows two tabs, followed users and fans, in a ViewPager backed by AttentFanTabAdapter, with a
 * MagicIndicator tab bar kept in step with the pager. initParam reads the starting tab from the
 * "position" extra, and initView sets the layout, binds the views and registers for events.
 * initAdapter builds the pager and the indicator and then jumps to the starting tab, and onDestroy
 * unregisters from events. A ChatRoomIsCloseEvent received on the main thread finishes the screen.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.event.chatroom.ChatRoomIsCloseEvent;
import com.zenmemex.chatroom.ui.adapter.tab_mine.AttentFanTabAdapter;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;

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

/**
 * 类注释 我的关注、粉丝界面
 */

public class AttentNewFanActivity extends BaseActivity {


    @Bind(R.id.rl_close)
    RelativeLayout rlClose;


    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager idStickynavlayoutViewpager;

    //tab标题
    String[] type = {"我的关注", "我的粉丝"};
    //适配器
    AttentFanTabAdapter attentFanTabAdapter;
    //MagicIndicator框架
    CommonNavigator commonNavigator;


    @Override
    public void initParam() {
        // position is already 0 from its field initializer when this runs, so an intent without
        // the extra opens the first tab.
        position = getIntent().getIntExtra("position", position);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_attent_fan);
        ButterKnife.bind(this);
        // Registration here is paired with unregistration in onDestroy. Without it,
        // ChatRoomIsCloseEvent would never reach this activity.
        EventUtil.register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * 0 selects the followed tab and 1 selects the fans tab, matching the order of the type array.
     */
    int position=0;
    @Override
    public void initListener() {
        //返回
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void initNetCallback() {

    }

    @Override
    public void initAdapter() {

        //为ViewPager绑定Tab界面适配器
        attentFanTabAdapter = new AttentFanTabAdapter(getSupportFragmentManager());
        idStickynavlayoutViewpager.setAdapter(attentFanTabAdapter);
        // This first selection is overridden at the end of the method by the requested position.
        idStickynavlayoutViewpager.setCurrentItem(0);

        //为MagicIndicator创建适配器
        commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles evenly across the bar's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The indicator's tab count comes from the type array, which has two entries and
                // should match the pages AttentFanTabAdapter provides.
                return type.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setNormalColor(0xff737373);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setText(type[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so the click handler can capture it. Tapping a title
                        // switches the pager to that page.
                        idStickynavlayoutViewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the width set below, 17dp converted to
                // pixels, rather than stretching it to the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setRoundRadius(99);
                linePagerIndicator.setColors(0xffffb300);
                linePagerIndicator.setLineWidth(SizeUtils.dp2px(17));
                return linePagerIndicator;
            }
        });
        //将创建的适配器设置给indicator
        magicIndicator.setNavigator(commonNavigator);
        //将indicator的操作绑定到ViewPager
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        //设置预加载
        idStickynavlayoutViewpager.setOffscreenPageLimit(2);


        //position 0 为我的关注，1 为我的粉丝
        idStickynavlayoutViewpager.setCurrentItem(position);
    }

    @Override
    public void initValue() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);// 绑定框架
    }


    //关闭该界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        // The log line only records that the event arrived; the activity then closes itself.
        LogUtil.e("test","SearchActivity接收到关闭事件");
        finish();
    }




}
