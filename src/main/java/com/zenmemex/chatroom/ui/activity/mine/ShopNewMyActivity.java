/*
 * Shows the user's owned items in three tabs backed by ShopMyTabAdapter. It uses the same layout,
 * title bar, tab strip and avatar preview as the shop screen, but hides the my button. ButterKnife
 * fills the annotated fields, the BaseActivity init hooks configure the title, listener and pager,
 * and the activity listens on the event bus from initView until onDestroy. Each MyHeadTryAnimEvent
 * updates the preview: an empty id stops the animation, a .png id shows a static image, and any
 * other id is decoded and played as SVGA.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.event.mine.MyHeadTryAnimEvent;
import com.zenmemex.chatroom.ui.adapter.tab_mine.ShopMyTabAdapter;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;

import java.net.MalformedURLException;
import java.net.URL;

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

public class ShopNewMyActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_my)
    TextView tvMy;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager idStickynavlayoutViewpager;
    CommonNavigator commonNavigator;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * With three labels getCount returns 3 and title indices run from 0 to 2. The order must pair
     * with the pages of mAdapter.
     */
    String[] type = {"我的头饰", "我的座驾", "我的勋章"};
    ShopMyTabAdapter mAdapter;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.iv_icon)
    ImageView ivIcon;
    SVGAParser parser;
    @Bind(R.id.svga_head)
    SVGAImageView svgaHead;
    @Bind(R.id.image_head)
    ImageView imageHead;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop);
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.d3c5ff).statusBarDarkFont(false, 0.2f)
                .init();
        ButterKnife.bind(this);
        EventUtil.register(this);
        // Needed by MyHeadTryAnimEvent for every id that is neither empty nor a .png.
        parser = new SVGAParser(mContext);
        tvTitle.setText("我的装扮");
        // Hides the button that opens this same screen, and initListener sets no click handler on
        // tvMy.
        tvMy.setVisibility(View.GONE);
        loadCircleImage(mUser.getIcon_url(), ivIcon);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach a destroyed activity.
        EventUtil.unregister(this);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopNewMyActivity.this.finish();
            }
        });
    }

    @Override
    public void initAdapter() {
        mAdapter = new ShopMyTabAdapter(getSupportFragmentManager());
        idStickynavlayoutViewpager.setAdapter(mAdapter);
        idStickynavlayoutViewpager.setCurrentItem(0);
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setNormalColor(0xFF737373);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                // index stays within 0 to 2 because getCount returns type.length.
                colorTransitionPagerTitleView.setText(type[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        idStickynavlayoutViewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(99);
                indicator.setColors(0xFFFFB300);
                // A fixed 17 dp underline with fully rounded ends, styled the same as on the shop
                // screen.
                indicator.setLineWidth(SizeUtils.dp2px(17));
                return indicator;
            }

            @Override
            public int getCount() {
                return type.length;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        // With three tabs a limit of 2 keeps all pages alive. From any page, the other two are
        // within two positions.
        idStickynavlayoutViewpager.setOffscreenPageLimit(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This bind needs the content view to be set already when super.onCreate returns. initView
        // binds again after setContentView.
        ButterKnife.bind(this);
    }

    /**
     * Delivered on the UI thread. StringUtils.isEmpty treats null and the empty string alike, so a
     * null anim_id takes the first branch here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MyHeadTryAnimEvent(MyHeadTryAnimEvent event) {
        LogUtil.e("xxx", "MyHeadTryAnimEvent播放特效===" + event.getAnim_id());
        if (StringUtils.isEmpty(event.getAnim_id())) {
            // The empty case hides the static image and stops any SVGA playback but leaves
            // svgaHead's visibility as it was. This runs only while svgaHead is non-null.
            if (svgaHead != null){
                imageHead.setVisibility(View.GONE);
                try {
                    // Any exception from stopping playback is caught, and its stack trace is
                    // printed.
                    svgaHead.stopAnimation();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else {
            try {
                // An id containing .png, for example one ending in b.png, loads as a circular
                // image; every other id is treated as an SVGA URL.
                if (event.getAnim_id().contains(".png")) {
                    svgaHead.setVisibility(View.GONE);
                    imageHead.setVisibility(View.VISIBLE);
                    loadCircleImage(event.getAnim_id(),imageHead);

                } else {
                    svgaHead.setVisibility(View.VISIBLE);
                    imageHead.setVisibility(View.GONE);
                    // A malformed URL throws before decoding and is caught below, after svgaHead
                    // has already been made visible.
                    URL url = new URL(event.getAnim_id());
                    // The decode runs asynchronously: onComplete starts the animation, and onError
                    // ignores the failure.
                    parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            try {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                svgaHead.setImageDrawable(drawable);
                                svgaHead.startAnimation();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

    }
}
