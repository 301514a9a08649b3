/*
 * Shows a two-tab shop screen with a pager of fragments from ShopTabAdapter, a MagicIndicator tab
 * strip, a title bar with back and my buttons, and a preview area over the user's avatar.
 * ButterKnife fills the annotated fields, and the BaseActivity init hooks then configure them. The
 * listener and adapter hooks dereference bound fields, so they rely on binding having already
 * happened. The activity is registered on the event bus while alive, and each HeadTryAnimEvent
 * shows either a static image or a decoded SVGA animation in the preview.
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
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.event.mine.HeadTryAnimEvent;
import com.zenmemex.chatroom.ui.adapter.tab_mine.ShopTabAdapter;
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

public class ShopNewActivity extends BaseActivity {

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
     * Tab labels are indexed by the same position the ViewPager uses, so their order pairs with
     * the pages of mAdapter. The array length also sets the tab count.
     */
    String[] type = {"头饰", "座驾"};
    ShopTabAdapter mAdapter;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.iv_icon)
    ImageView ivIcon;
    /**
     * Created in initView and used by HeadTryAnimEvent to decode SVGA previews.
     */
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
        // The content view has to exist before ButterKnife.bind below, because every binding is
        // required.
        setContentView(R.layout.activity_shop);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.d3c5ff).statusBarDarkFont(false, 0.2f)
                .init();
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so HeadTryAnimEvent is received only while the
        // activity exists.
        EventUtil.register(this);
        tvTitle.setText("个性装扮");
        // mUser and loadCircleImage are inherited from BaseActivity; this puts the current user's
        // avatar in ivIcon.
        loadCircleImage(mUser.getIcon_url(), ivIcon);
        parser = new SVGAParser(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
                ShopNewActivity.this.finish();
            }
        });
        // Opens ShopNewMyActivity, which reuses the same layout with tvMy hidden.
        tvMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(ShopNewMyActivity.class);
            }
        });
    }

    @Override
    public void initAdapter() {
        mAdapter = new ShopTabAdapter(getSupportFragmentManager());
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
                // index runs from 0 to getCount() - 1, so type[index] stays in range; with two
                // labels it is 0 or 1.
                colorTransitionPagerTitleView.setText(type[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and ViewPagerHelper.bind below carries
                        // pager scrolls back to the indicator.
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
                // Exact mode draws the underline at a fixed width, here 17 dp converted to pixels,
                // instead of the title's width. A radius of 99 fully rounds the ends.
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
        // A limit of 2 keeps every page alive, because with two tabs only one other page exists.
        idStickynavlayoutViewpager.setOffscreenPageLimit(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This bind succeeds only if the content view was set before super.onCreate returned,
        // since each binding is required. initView binds again after setContentView, reassigning
        // the same fields.
        ButterKnife.bind(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the view changes below are allowed.
     * anim_id must be non-null, because contains is called on it without a check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HeadTryAnimEvent(HeadTryAnimEvent event) {
        LogUtil.e("xxx", "播放特效===" + event.getAnim_id());
        try {
            // Any id containing .png, such as a path ending in a.png, is shown as a static
            // circular image. Every other value is treated as an SVGA file URL.
            if (event.getAnim_id().contains(".png")) {
                svgaHead.setVisibility(View.GONE);
                imageHead.setVisibility(View.VISIBLE);
                loadCircleImage(event.getAnim_id(),imageHead);
            } else {
                svgaHead.setVisibility(View.VISIBLE);
                imageHead.setVisibility(View.GONE);
                // A string with no valid protocol throws MalformedURLException here, after the
                // visibility swap. The catch below then leaves an empty svgaHead showing.
                URL url = new URL(event.getAnim_id());
                // Decoding is asynchronous. onComplete wraps the result in a drawable and starts
                // playback, while onError does nothing, so svgaHead keeps whatever it showed
                // before.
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
