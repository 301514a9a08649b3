/*
 * Runs the app's main screen: a tab pager with an indicator, a left navigation drawer showing the
 * signed-in user's profile and balances, and a minimized bar for the chat room the user is in.
 * initView builds the drawer, starts the IM status handlers and a periodic heartbeat, and
 * initAdapter wires the tabs; onResume fetches the user again and restores the room bar from the
 * ROOM_INFO preference. Each server call goes through startHttp with an integer request code, and
 * the callback from initNetCallback uses that same code to pick a parse type and a success
 * handler. EventBus events posted elsewhere switch tabs, toggle the drawer, show or dismiss the
 * room dialog and bar, and trigger follow requests, with mUser and the ROOM_INFO string as the
 * state most methods share.
 */
package com.zenmemex.chatroom.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.design.internal.NavigationMenuPresenter;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.security.rp.RPSDK;
import com.blankj.utilcode.util.StringUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.gyf.barlibrary.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.ReplaceIndicatorViewPager;
import com.shizhefei.view.viewpager.SViewPager;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.CloseLoginEvent;
import com.zenmemex.chatroom.event.DrawerLayoutEvent;
import com.zenmemex.chatroom.event.ExitNewAppEvent;
import com.zenmemex.chatroom.event.HomeNewUserHeadUpdate;
import com.zenmemex.chatroom.event.InviteNewGHEvent;
import com.zenmemex.chatroom.event.ShowNewChatRoomDialogEvent;
import com.zenmemex.chatroom.event.ShowServiceCloseDialogRoomEvent;
import com.zenmemex.chatroom.event.UserNewDressEvent;
import com.zenmemex.chatroom.event.chatroom.AttentRoomEvent;
import com.zenmemex.chatroom.event.chatroom.CloseRoomEvent;
import com.zenmemex.chatroom.event.chatroom.DissmissSmallRoom;
import com.zenmemex.chatroom.event.chatroom.GetOutShowDialogEvent;
import com.zenmemex.chatroom.event.chatroom.ShowSmallRoomEvent;
import com.zenmemex.chatroom.event.mine.MainPageChangeEvent;
import com.zenmemex.chatroom.event.mine.RefreshUIEvent;
import com.zenmemex.chatroom.interfaces.DialogOKCallBack;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.model.config.ConfigModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.custom_msg.UnionAttachment;
import com.zenmemex.chatroom.msg.dialog.ExerciseDialog;
import com.zenmemex.chatroom.msg.dialog.UpgradeDialog;
import com.zenmemex.chatroom.msg.manager.YxLoginManager;
import com.zenmemex.chatroom.msg.module.EventGiveBubbles;
import com.zenmemex.chatroom.msg.module.EventGiveGift;
import com.zenmemex.chatroom.msg.module.EventRedPoint;
import com.zenmemex.chatroom.msg.module.EventUpgradeReward;
import com.zenmemex.chatroom.msg.nim.NimOnlineStatusHandler;
import com.zenmemex.chatroom.msg.nim.NimSysMsgHandler;
import com.zenmemex.chatroom.msg.nim.NimUserHandler;
import com.zenmemex.chatroom.msg.share.ToastHelper;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.service.KeepAppLifeService;
import com.zenmemex.chatroom.ui.activity.mine.AttentNewFanActivity;
import com.zenmemex.chatroom.ui.activity.mine.GiftNewRecordActivity;
import com.zenmemex.chatroom.ui.activity.mine.GuildNewActivity;
import com.zenmemex.chatroom.ui.activity.mine.MyNewContactUsActivity;
import com.zenmemex.chatroom.ui.activity.mine.PrivilegeNewActivity;
import com.zenmemex.chatroom.ui.activity.mine.ShopNewActivity;
import com.zenmemex.chatroom.ui.activity.mine.TaskActivity;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;
import com.zenmemex.chatroom.ui.activity.mine.VistNewListActivity;
import com.zenmemex.chatroom.ui.activity.pay.PayCoinActivity;
import com.zenmemex.chatroom.ui.activity.setting.BindNewAccountActivity;
import com.zenmemex.chatroom.ui.activity.setting.SettingActivity;
import com.zenmemex.chatroom.ui.adapter.tab.MainTabAdapter;
import com.zenmemex.chatroom.ui.dialog.BigGiftNewDialog;
import com.zenmemex.chatroom.ui.dialog.OkAndCancelDialog;
import com.zenmemex.chatroom.ui.dialog.OkDialog;
import com.zenmemex.chatroom.ui.dialog.YongDialog;
import com.zenmemex.chatroom.ui.dialog.replace_activity.ChatRoomDialog;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.ShareUiListener;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;
import com.zenmemex.chatroom.utils.msg_util.SharedPreferencesUtil;
import com.zenmemex.chatroom.utils.update.UpdateManager;
import com.zenmemex.chatroom.utils.update.UpdateModel;

import io.agora.rtc.RtcEngine;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the drawer's item-selected listener itself; initView registers this instance with the
 * NavigationView, so onNavigationItemSelected receives the menu taps.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    @Bind(R.id.viwe_lh)
    View viweLh;
    @Bind(R.id.ll_bottom_banner)
    LinearLayout llBottomBanner;
    @Bind(R.id.viewline)
    View viewline;
    @Bind(R.id.tabmain_indicator)
    FixedIndicatorView tabmainIndicator;
    @Bind(R.id.ll_tab)
    LinearLayout llTab;
    @Bind(R.id.rl_tab_and_edit)
    RelativeLayout rlTabAndEdit;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.tabmain_viewPager)
    SViewPager tabmainViewPager;
    @Bind(R.id.iv_st)
    ImageView ivSt;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_room_name)
    TextView tvRoomName;
    @Bind(R.id.tv_room_id)
    TextView tvRoomId;
    @Bind(R.id.iv_close_room)
    ImageView ivCloseRoom;
    @Bind(R.id.rl_close_room)
    RelativeLayout rlCloseRoom;
    @Bind(R.id.rl_small_room)
    RelativeLayout rlSmallRoom;
    RtcEngine mRtcEngine;
    /**
     * The two alternative head-frame views in the drawer header: startHeadAnim makes exactly one
     * of them visible, imageHead for a .png frame and svgaHead for an animated one.
     */
    private ImageView imageHead;
    private com.opensource.svgaplayer.SVGAImageView svgaHead;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.navigation_view)
    NavigationView navigationview;

    private ActionBarDrawerToggle drawerbar;
    private RelativeLayout rl_head;
    private ImageView iv_icon;
    private TextView tvNickname;
    private TextView tvId;
    private TextView tvUserId, tvFanNum, tvAttentNum, tvVisitNum;
    private View tv_copy_userid;
    private ClipboardManager cm;
    private ClipData mClipData;
    private TextView tvJinbiNum, tvZuanshiNum, tvJifenNum, tvLevel, tvIsShiming, tvIsGonghui, tvGexingzhuangban, tvshezhi,
            tv_is_privilege, tv_is_lianxi, tv_is_yonghuxieyi, tvGift;
    private ImageView i_message;
    /**
     * Request codes handed to startHttp; the parse and success switches in initNetCallback match
     * on these values together with the other URL_ constants below, so each must stay distinct
     * from the rest.
     */
    private static final int REQUEST_CHECK_UPDATE_CODE = 666888;
    private static final int URL_GET_USER_ID = 100001;
    public static boolean isEnter = true;
    private static final int URL_USER_COMING_REQUEST = 20002;

    /**
     * The room dialog currently held, or null when there is none. mainShowRoomDialog treats null
     * as having no room and clears ROOM_INFO. The close button, the back-key exit,
     * DissmissSmallRoom and onDestroy all reset it to null.
     */
    public ChatRoomDialog chatRoomDialog = null;

    private static final int URL_SET_USER_ELATION_ATTENT_REQUEST = 20005;
    private static final int URL_SET_USER_ELATION_NO_ATTENT_REQUEST = 20006;

    private static final int URL_GET_ALI_RP_TOKEN = 10000112;
    private static final int URL_REPORT_ALI_RP_STATUS = 10000113;
    private static final int URL_HEART_REQUEST = 99889;

    private ReplaceIndicatorViewPager mIndicatorViewPager;
    private MainTabAdapter mTabAdapter;
    /**
     * Last unread-message count from an EventRedPoint with state 1, reset to 0 by state 3;
     * mainShowRoomDialog passes it to the room dialog each time it is shown.
     */
    private int mTotalUnreadCount = 0;
    /**
     * Static, so the time of the last back press on the home tab outlives this activity instance.
     * It starts at 0, which makes the first press produce a huge interval that never exits.
     */
    private static long mLastClickTime;
    /**
     * Becomes true once the update-check response has been handled; onResume runs its
     * phone-binding check only after that.
     */
    private boolean isPhone = false;
    /**
     * Compared with a strict greater-than: online_level 51 with no phone triggers the binding
     * prompt, while 50 does not.
     */
    private int bindingPhone = 50; //绑定手机号等级
    /**
     * False between an onStop that found the app in the background and the next onResume; it tells
     * onResume that KeepAppLifeService was started and should be stopped.
     */
    private boolean isForeground = true;

    /**
     * Returns a two-slot array of device id and MAC address read through DeviceConfig. With a null
     * context both slots stay null. If either lookup throws, the exception is swallowed and both
     * slots stay null, because they are assigned only after both calls have returned.
     */
    public static String[] getTestDeviceInfo(Context context) {

        String deviceId = "";
        String mac = "";
        String[] DeviceArray = new String[2];

        if (context == null) {
            return DeviceArray;
        }
        try {
            //获得设备默认IMEI(SDK在2.3的设备上可能获取不到)
            deviceId = com.umeng.commonsdk.statistics.common.DeviceConfig.getDeviceIdForGeneral(context);
            //获得MAC地址(有可能为取到，如三星银河)
            mac = com.umeng.commonsdk.statistics.common.DeviceConfig.getMac(context);

            DeviceArray[0] = deviceId;
            DeviceArray[1] = mac;


        } catch (Exception e) {
        }

        return DeviceArray;
    }


    /**
     * SVGA parser created in initView; startHeadAnim uses it to decode animated head frames from a
     * URL.
     */
    private SVGAParser parser;
    /**
     * Heartbeat scheduler: StartHeartRate creates it and onDestroy shuts it down and clears it.
     */
    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;

    @Override
    public void initView() {
        mImmersionBar.transparentStatusBar().init();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventUtil.register(this);
        parser = new SVGAParser(mContext);
        // Clears any room JSON left over from a previous session, so the small-room bar and the
        // heartbeat start with no room. An empty string is the no-room marker throughout this
        // class.
        SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", "");
        tabmainIndicator.setSplitMethod(0);
        EventUtil.post(new CloseLoginEvent());
        // The notice dialog appears whenever the YONG_DIALOG_CAN_SHOW preference is true or has
        // never been written, since true is the default passed.
        if ((Boolean) SharedPreferencesUtils.getParam(mContext, "YONG_DIALOG_CAN_SHOW", true)) {
            new YongDialog(mContext).show();
        }
        checkUpdate();
        initHandler();
        // Starts the periodic heartbeat; each tick reads mUser and is skipped while it is null.
        StartHeartRate();
        getNoticeMsgIntent(getIntent());
        setMainContext(this);
        exerciseDialog();
        UserModel user = ((ChatRoomApplication) getApplication()).getUser_2();
        // Binds the push alias to the user's wowo_id; this is skipped when no user or no wowo_id
        // is stored.
        if (user != null && user.getWowo_id() != null) {//绑定推送别名
            PushManager.getInstance().bindAlias(mContext, user.getWowo_id());
            LogUtil.e(TAG, "绑定别名 -> Alias = " + user.getWowo_id());
        }
        // 初始化侧边栏控制类
        drawerbar = new ActionBarDrawerToggle(this, drawerLayout, R.mipmap.ic_launcher, R.string.msg_text_send, R.string.msg_tv_image) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawerLayout.setDrawerListener(drawerbar);
        navigationview.setItemIconTintList(null);//去掉侧边菜单图标的着色
        View headerView = navigationview.getHeaderView(0);
        navigationview.setNavigationItemSelectedListener(MainActivity.this);//侧边栏监听
        // headViewListener fills the header fields (nickname, avatar, counters, message icon) that
        // RefreshUI and startHeadAnim later write to, so it has to run before them.
        headViewListener(headerView);

        // Each drawer menu item carries a TextView as its action view. These are kept in fields so
        // RefreshUI can write balances and status into them, and setRelayout can add the trailing
        // image; vertical centering lines the text up with the item row.
        tvJinbiNum = (TextView) MenuItemCompat.getActionView(navigationview.getMenu().findItem(R.id.tv_jinbi_num));
        tvJinbiNum.setGravity(Gravity.CENTER_VERTICAL);
        tvGexingzhuangban = (TextView) MenuItemCompat.getActionView(navigationview.getMenu().findItem(R.id.tv_is_gexingzhuangban));
        tvGexingzhuangban.setGravity(Gravity.CENTER_VERTICAL);
        tvZuanshiNum = (TextView) MenuItemCompat.getActionView(navigationview.getMenu().findItem(R.id.tv_zuanshi_num));
        tvZuanshiNum.setGravity(Gravity.CENTER_VERTICAL);
        tvJifenNum = (TextView) MenuItemCompat.getActionView(navigationview.getMenu().findItem(R.id.tv_jifen_num));
        tvJifenNum.setGravity(Gravity.CENTER_VERTICAL);
        tvGift = (TextView) MenuItemCompat.getActionView(navigationview.getMenu().findItem(R.id.tv_is_gift));
        tvGift.setGravity(Gravity.CENTER_VERTICAL);
        tvLevel = (TextView) MenuItemCompat.getActionView(navigationview.getMenu().findItem(R.id.tv_is_level));
        tvLevel.setGravity(Gravity.CENTER_VERTICAL);
        tv_is_privilege = (TextView) MenuItemCompat.getActionView(navigationview.getMenu().findItem(R.id.tv_is_privilege));
        tv_is_privilege.setGravity(Gravity.CENTER_VERTICAL);
        tvIsShiming = (TextView) MenuItemCompat.getActionView(navigationview.getMenu().findItem(R.id.tv_is_shiming));
        tvIsShiming.setGravity(Gravity.CENTER_VERTICAL);
        tvIsGonghui = (TextView) MenuItemCompat.getActionView(navigationview.getMenu().findItem(R.id.tv_is_gonghui));
        tvIsGonghui.setGravity(Gravity.CENTER_VERTICAL);
        // The guild item is shown only when user_identity is exactly "4"; a null user or empty
        // identity hides it. onNavigationItemSelected checks the same value again before opening
        // the guild screen.
        if (mContext.getUser_2() != null && !TextUtils.isEmpty(mContext.getUser_2().getUser_identity()) && mContext.getUser_2().getUser_identity().equals("4")) {
            navigationview.getMenu().findItem(R.id.tv_is_gonghui).setVisible(true);
        } else {
            navigationview.getMenu().findItem(R.id.tv_is_gonghui).setVisible(false);
        }
        tvshezhi = (TextView) MenuItemCompat.getActionView(navigationview.getMenu().findItem(R.id.tv_is_shezhi));
        tvshezhi.setGravity(Gravity.CENTER_VERTICAL);
        tv_is_lianxi = (TextView) MenuItemCompat.getActionView(navigationview.getMenu().findItem(R.id.tv_is_lianxi));
        tv_is_lianxi.setGravity(Gravity.CENTER_VERTICAL);
        tv_is_yonghuxieyi = (TextView) MenuItemCompat.getActionView(navigationview.getMenu().findItem(R.id.tv_is_yonghuxieyi));
        tv_is_yonghuxieyi.setGravity(Gravity.CENTER_VERTICAL);
        // Widens the strip from which a swipe opens the drawer to at least 20% of the display
        // width; see setDrawerLeftEdgeSize.
        setDrawerLeftEdgeSize(this, drawerLayout, 0.2);
        drawerLayout.setFitsSystemWindows(true);//这里是设置整个界面内容设置 android:fitsSystemWindows="true"
        drawerLayout.setClipToPadding(false);

        // Both calls fill the header from the locally stored user, and RefreshUI calls
        // startHeadAnim again at its end. The server copy arrives later through GetUserInfo in
        // onResume.
        startHeadAnim();
        RefreshUI();

    }


    /**
     * Looks up the drawer header's views by id within the header inflated into the NavigationView,
     * keeps the ones RefreshUI and startHeadAnim need, and attaches click handlers. The handlers
     * read mUser when clicked, not when set up, so they always see the latest stored user.
     */
    private void headViewListener(View headView) {
        rl_head = (RelativeLayout) headView.findViewById(R.id.rl_head);
        iv_icon = (ImageView) headView.findViewById(com.zenmemex.chatroom.wwyy.R.id.iv_icon);
        svgaHead = (SVGAImageView) headView.findViewById(R.id.svga_head);//头像框
        imageHead = (ImageView) headView.findViewById(R.id.image_head);//头像框
        tvNickname = (TextView) headView.findViewById(R.id.tv_nickname);
        tvId = (TextView) headView.findViewById(R.id.tv_id);
        tvUserId = (TextView) headView.findViewById(R.id.tv_user_id);
        tv_copy_userid = headView.findViewById(R.id.tv_copy_userid);
        i_message = (ImageView) headView.findViewById(R.id.i_message);//message

        tvFanNum = (TextView) headView.findViewById(R.id.tv_fan_num);
        tvAttentNum = (TextView) headView.findViewById(R.id.tv_attent_num);
        tvVisitNum = (TextView) headView.findViewById(R.id.tv_visit_num);
        RelativeLayout rlFan = (RelativeLayout) headView.findViewById(R.id.rl_fan);
        RelativeLayout rlAttent = (RelativeLayout) headView.findViewById(R.id.rl_attent);
        RelativeLayout rlVisit = (RelativeLayout) headView.findViewById(R.id.rl_visit);

        // Copies good_user_id when it is non-empty, otherwise alias_user_id.
        tv_copy_userid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 将文本内容放到系统剪贴板里。
                cm = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                if (!TextUtils.isEmpty(mUser.getGood_user_id())) {
                    mClipData = ClipData.newPlainText("Label", mUser.getGood_user_id());
                } else {
                    mClipData = ClipData.newPlainText("Label", mUser.getAlias_user_id());
                }
                cm.setPrimaryClip(mClipData);
                showToast("复制成功");
            }
        });

        rlAttent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AttentNewFanActivity.class);
                intent.putExtra("position", 0);
                launchActivity(intent);
            }
        });
        rlFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the stored new-fan counter and opens the list on page 1; the attention
                // row opens the same activity on page 0 without touching any counter.
                SharedPreferencesUtils.setParam(mContext, "NEW_FAN_NUM", 0);
                Intent intent = new Intent(mContext, AttentNewFanActivity.class);
                intent.putExtra("position", 1);
                launchActivity(intent);

            }
        });

        rlVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored new-visitor counter before opening the visitor list.
                SharedPreferencesUtils.setParam(mContext, "NEW_VISIT_NUM", 0);
                launchActivity(VistNewListActivity.class);
            }
        });

        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserNewPageActivity.class);
                intent.putExtra("wowoid", mUser.getWowo_id());
                launchActivity(intent);
            }
        });
        i_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to tab 2 without animation and applies the white status bar used for that
                // tab. It then closes the drawer and locks it closed so it can't be swiped open
                // there; DrawerLayoutEvent type 1 unlocks it on the way back to tab 0.
                mIndicatorViewPager.setCurrentItem(2, false);
                mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
                isCoseDrawer(false);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        });//message 按钮
    }

    /**
     * Dispatches on the tapped item's id to a screen or a web page. Whatever the item, the drawer
     * is closed and true is returned so the tap counts as handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.tv_jinbi_num) {
            launchActivity(TaskActivity.class);
        } else if (itemId == R.id.tv_is_gexingzhuangban) {
            launchActivity(ShopNewActivity.class);
        } else if (itemId == R.id.tv_zuanshi_num) {
            launchActivity(PayCoinActivity.class);
        } else if (itemId == R.id.tv_jifen_num) {//水晶
            // The crystal, level and user-agreement items all open ToNewWebActivity with a URL
            // from InterfaceAddress and need_title set to false.
            Intent waterIntent = new Intent(mContext, ToNewWebActivity.class);
            waterIntent.putExtra("url", InterfaceAddress.URL_MY_JIFEN);
            waterIntent.putExtra("need_title", false);
            launchActivity(waterIntent);
        } else if (itemId == R.id.tv_is_gift) {//礼物
            // Opening the gift record resets the stored new-gift counter to 0.
            SharedPreferencesUtils.setParam(mContext, "NEW_GIFT_NUM", 0);
            launchActivity(GiftNewRecordActivity.class);
        } else if (itemId == R.id.tv_is_level) {
            Intent intent = new Intent(mContext, ToNewWebActivity.class);
            intent.putExtra("url", InterfaceAddress.URL_USER_LEVEL);
            intent.putExtra("need_title", false);
            launchActivity(intent);
        } else if (itemId == R.id.tv_is_privilege) {
            launchActivity(PrivilegeNewActivity.class);
        } else if (itemId == R.id.tv_is_gonghui) {
            // Re-checks the guild identity at tap time, because the item's visibility was decided
            // only once, in initView.
            if (mUser.getUser_identity().equals("4")) {
                launchActivity(GuildNewActivity.class);
            }
        } else if (itemId == R.id.tv_is_shiming) {
            // Real-person verification starts only when is_certification is 0; for 1 or 2 the tap
            // just closes the drawer. GetAliRPToken begins the flow, which continues in the
            // URL_GET_ALI_RP_TOKEN success branch.
            if (mUser.getIs_certification() == 0) {//阿里实人认证
                GetAliRPToken();
            }
        } else if (itemId == R.id.tv_is_shezhi) {
            launchActivity(SettingActivity.class);
        } else if (itemId == R.id.tv_is_lianxi) {
            launchActivity(MyNewContactUsActivity.class);
        } else if (itemId == R.id.tv_is_yonghuxieyi) {
            Intent intent1 = new Intent(mContext, ToNewWebActivity.class);
            intent1.putExtra("url", InterfaceAddress.URL_USER_YINGSI);
            intent1.putExtra("need_title", false);
            launchActivity(intent1);
        }
        DrawerLayout mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Rewrites the header and menu texts from getUser_2(). The whole body is one try, so a null
     * user or a failing getter stops the update partway, leaving the earlier views already
     * changed. startHeadAnim runs afterwards regardless, because it is outside the try.
     */
    public void RefreshUI() {
        try {
            mUser = getUser_2();
            tvAttentNum.setText(mUser.getFollow_num() + "");
            tvFanNum.setText(mUser.getFan_num() + "");
            tvVisitNum.setText(mUser.getGuest_num() + "");
            loadCircleImage(mUser.getIcon_url(), iv_icon);
            tvNickname.setText(mUser.getNickname());
            try {
                // Chooses the ID display. A good_userid that is non-empty and not "0" is shown
                // under its own label. Otherwise the plain ID label shows good_user_id, falling
                // back to alias_user_id when that is empty; for example, good_userid "0" with an
                // empty good_user_id shows the alias. The catch repeats that fallback if this
                // lookup throws.
                if (!StringUtils.isEmpty(mUser.getGood_userid()) && !mUser.getGood_userid().equals("0")) {
                    tvId.setText("靓号:");
                    tvUserId.setText(mUser.getGood_userid());
                } else {
                    tvId.setText("ID:");
                    if (!TextUtils.isEmpty(mUser.getGood_user_id())) {
                        tvUserId.setText(mUser.getGood_user_id());
                    } else {
                        tvUserId.setText(mUser.getAlias_user_id());
                    }
                }
            } catch (Exception e) {
                tvId.setText("ID:");
                if (!TextUtils.isEmpty(mUser.getGood_user_id())) {
                    tvUserId.setText(mUser.getGood_user_id());
                } else {
                    tvUserId.setText(mUser.getAlias_user_id());
                }
            }

            tvZuanshiNum.setText(mUser.getDiamond_num() + "钻石");
            try {
                // Crystals are points_num plus room_points, cast to int so that any fractional
                // part is dropped (a sum of 12.9 prints as 12). A failure here is only logged and
                // the rest of the update continues.
                tvJifenNum.setText((int) (mUser.getPoints_num() + mUser.getRoom_points()) + "水晶");
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvJinbiNum.setText(mUser.getCoin_num() + "金币");
            // Values 1 and 2 get their own texts, and any other value, including 0, falls through
            // to the unverified text. Only the verified state uses a different text color.
            if (mUser.getIs_certification() == 1) {//0未认证 1已认证 2审核中
                tvIsShiming.setText("已认证");
                tvIsShiming.setTextColor(0xff979eaa);
            } else if (mUser.getIs_certification() == 2) {//0未认证 1已认证 2审核中
                tvIsShiming.setText("审核中");
                tvIsShiming.setTextColor(0xff01acfb);
            } else {
                tvIsShiming.setText("未认证");
                tvIsShiming.setTextColor(0xff01acfb);
            }
            // Adds the same trailing image and padding to every menu action view, including those
            // whose text RefreshUI never sets, such as settings and contact.
            setRelayout(tvZuanshiNum);
            setRelayout(tvJifenNum);
            setRelayout(tvJinbiNum);
            setRelayout(tvIsShiming);
            setRelayout(tvIsGonghui);
            setRelayout(tvGexingzhuangban);
            setRelayout(tvGift);
            setRelayout(tvLevel);
            setRelayout(tv_is_privilege);
            setRelayout(tvshezhi);
            setRelayout(tv_is_lianxi);
            setRelayout(tv_is_yonghuxieyi);

            int new_gift_num = (int) SharedPreferencesUtils.getParam(mContext, "NEW_GIFT_NUM", 0);
            int new_fan_num = (int) SharedPreferencesUtils.getParam(mContext, "NEW_FAN_NUM", 0);
            int new_visit_num = (int) SharedPreferencesUtils.getParam(mContext, "NEW_VISIT_NUM", 0);
            if (mUser.getUser_identity().equals("1")) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        startHeadAnim();
    }

    /**
     * setCompoundDrawables draws a drawable at its current bounds, which are empty for a freshly
     * loaded one, so the bounds are set to its minimum size first. The image is placed on the
     * right with 10 px of padding.
     */
    private void setRelayout(TextView tvJifenNum) {
        Drawable drawable = getResources().getDrawable(R.mipmap.juxing);
        //这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvJifenNum.setCompoundDrawables(null, null, drawable, null);//放在右边
        tvJifenNum.setCompoundDrawablePadding(10);
    }

    /**
     * Shows the user's head frame from headwear_ids, which is split on "###" with the second piece
     * used as the frame's URL; the value must contain "###" so that piece exists. A piece
     * containing ".png" is loaded as a round image into imageHead, and anything else is decoded as
     * SVGA and played in svgaHead. For example, "a###frame.png" splits into [a, frame.png] and
     * gives a static frame. An empty value only stops any running animation.
     */
    private void startHeadAnim() {
        mUser = getUser_2();
        if (mUser == null) {
            return;
        }
        if (!StringUtils.isEmpty(mUser.getHeadwear_ids())) {
            String[] split = mUser.getHeadwear_ids().split("###");
            if (split[1].contains(".png")) {
                svgaHead.setVisibility(View.GONE);
                imageHead.setVisibility(View.VISIBLE);
                mContext.loadCircleImage(split[1], imageHead);
            } else {
                try {
                    svgaHead.setVisibility(View.VISIBLE);
                    imageHead.setVisibility(View.GONE);

                    // Decoding is asynchronous, so onComplete runs later and checks svgaHead for
                    // null before using it. onError does nothing, leaving svgaHead visible with
                    // whatever it already held.
                    parser.decodeFromURL(new URL(split[1]), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            try {
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                if (svgaHead != null) {
                                    svgaHead.setImageDrawable(drawable);
                                    svgaHead.startAnimation();// 开始动画
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

            }
        } else {
            try {
                svgaHead.stopAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests a verification token for the current wowo_id. The response is parsed as
     * ApiStringResponse, and its result string is handed to RPSDK.start in the success callback.
     */
    public void GetAliRPToken() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.GET_ALI_RP_TOKEN_URL, params, URL_GET_ALI_RP_TOKEN);
    }

    /**
     * 设置NavigationView分割线颜色以及高度
     *
     * @param navigationView NavigationView
     */
    public static void setNavigationMenuLineStyle(NavigationView navigationView, @ColorInt final int color, final int height) {
        // Reaches NavigationView's private mPresenter, and the presenter's mMenuView, by
        // reflection. It then restyles separators as the menu's RecyclerView attaches them: a
        // holder whose class simple name is SeparatorViewHolder and whose item view is a
        // FrameLayout gets its first child recolored and resized to height pixels. Only rows
        // attached after the listener is added are affected. Any failure, such as a private field
        // not being found, is printed and leaves the menu unstyled.
        try {
            Field fieldPresenter = navigationView.getClass().getDeclaredField("mPresenter");
            fieldPresenter.setAccessible(true);
            NavigationMenuPresenter mPresenter = (NavigationMenuPresenter) fieldPresenter
                    .get(navigationView);
            Field fieldMenu = mPresenter.getClass().getDeclaredField("mMenuView");
            fieldMenu.setAccessible(true);
            final NavigationMenuView mMenuView = (NavigationMenuView) fieldMenu.get(mPresenter);
            mMenuView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    RecyclerView.ViewHolder holder = mMenuView.getChildViewHolder(view);
                    if (null == holder)
                        return;

                    if ("SeparatorViewHolder".equals(holder.getClass().getSimpleName())) {
                        if (null == holder.itemView)
                            return;
                        if (holder.itemView instanceof FrameLayout) {
                            View child = ((FrameLayout) holder.itemView).getChildAt(0);
                            child.setBackgroundColor(color);
                            child.getLayoutParams().height = height;
                            child.setLayoutParams(child.getLayoutParams());
                        }
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {

                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * @param activity   需要设置的activity
     * @param drawerLayout
     * @param percent    设置成屏幕宽的百分比
     */
    private void setDrawerLeftEdgeSize(Activity activity, DrawerLayout drawerLayout,
                                       double percent) {
        // Enlarges the strip in which a swipe opens the drawer by reading and writing
        // DrawerLayout's private mLeftDragger and that ViewDragHelper's mEdgeSize. The new size is
        // the larger of the existing edge and percent of the display width, so it never shrinks;
        // for example, 0.2 on a display 1080 px wide gives 216 px. A missing field or an access
        // error is ignored and the default edge stays.
        if (activity == null || drawerLayout == null)
            return;
        try {
            // 找到 ViewDragHelper 并设置 Accessible 为true
            Field leftDraggerField =
                    drawerLayout.getClass().getDeclaredField("mLeftDragger");
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);

            // 找到 edgeSizeField 并设置 Accessible 为true
            Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(leftDragger);

            // 设置新的边缘大小
            Point displaySize = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize,
                    (int) (displaySize.x * percent)));

        } catch (NoSuchFieldException e) {
            // ignore
        } catch (IllegalArgumentException e) {
            // ignore
        } catch (IllegalAccessException e) {
            // ignore
        }
    }

    private void checkUpdate() {
    }

    /**
     * Posts CloseRoomEvent(false) for room subscribers and drops the dialog reference; onDestroy
     * calls it.
     */
    private void CleanChannelEvent() {
        EventUtil.post(new CloseRoomEvent(false));
        chatRoomDialog = null;

    }

    @Override
    public void initParam() {
    }

    @Override
    public void initValue() {
    }

    /**
     * Intents delivered to the already running activity go through the same getNoticeMsgIntent
     * path that initView uses for the launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getNoticeMsgIntent(intent);
    }

    /**
     * 升级通知
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpgradeRewardMsg(EventUpgradeReward event) {
        // Delivered on the main thread by EventBus; shows the upgrade dialog built from the
        // event's ext payload.
        UpgradeDialog dialog = new UpgradeDialog(MainActivity.this, event.getExt());
        dialog.show();
    }

    /**
     * 送出整个大礼物
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventGiveGiftMsg(EventGiveGift event) {
        // Shows the gift dialog in mode 0 unless the wowo_id in the ext JSON matches the current
        // user's. An empty wowo_id also skips it. A missing key or malformed JSON throws, and the
        // exception is only logged.
        try {
            JSONObject json = new JSONObject(event.getExt());
            if (json != null) {
                String wowo_id = json.getString("wowo_id");
                if (!TextUtils.isEmpty(wowo_id)) {
                    if (!wowo_id.equals(mUser.getWowo_id())) {
                        try {
                            BigGiftNewDialog dialog = new BigGiftNewDialog(mContext, event.getExt(), 0);
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventGiveBubblesMsg(EventGiveBubbles event) {
        // Same wowo_id filter as eventGiveGiftMsg, but opens BigGiftNewDialog in mode 1.
        try {
            JSONObject json = new JSONObject(event.getExt());
            if (json != null) {
                String wowo_id = json.getString("wowo_id");
                if (!TextUtils.isEmpty(wowo_id)) {
                    if (!wowo_id.equals(mUser.getWowo_id())) {
                        try {
                            BigGiftNewDialog dialog = new BigGiftNewDialog(mContext, event.getExt(), 1);
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void exerciseDialog() {
        ConfigModel config = getConfig();
        if (config != null && !TextUtils.isEmpty(config.getIndex_alert_activity())) {
            ExerciseDialog dialog = new ExerciseDialog(MainActivity.this, config.getIndex_alert_activity());
        }
    }

    public void sendUnionMessage(String yxaccid) {
        UnionAttachment attachment = new UnionAttachment();
        if (mUser != null) {
            attachment.setUnionId(mUser.getWowo_id());
        }
        attachment.setUnionState("0");
    }

    /**
     * 发送心跳验证
     */
    public void StartHeartRate() {
        // Schedules a tick immediately and then every config.getHeart_rate_time() seconds on a
        // two-thread pool. A tick is skipped while mUser is null; otherwise UpdateHeartRate moves
        // the work onto the UI thread. A period of 0 or less makes scheduleAtFixedRate throw
        // IllegalArgumentException, which is caught here, so no heartbeat runs at all; the same
        // happens if config is null.
        try {
            scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(2);//这里设置开启线程池数量
            scheduledThreadPoolExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    if (mUser == null) {
                        return;
                    }
                    UpdateHeartRate();
                }
            }, 0, config.getHeart_rate_time(), TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Posts the room-close event and drops the dialog, then stops the heartbeat with shutdownNow
     * so no further ticks are scheduled. It unregisters from EventBus after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        LogUtil.e("xxx", "MainActivity.onDestory is Run!!!");
        EventUtil.post(new CloseRoomEvent(false));
        chatRoomDialog = null;
        CleanChannelEvent();
        if (scheduledThreadPoolExecutor != null) {
            scheduledThreadPoolExecutor.shutdownNow();
            scheduledThreadPoolExecutor = null;
        }

        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * Builds and posts one heartbeat on the UI thread. user_id comes from mUser.getUser_id().
     * state comes from the APP_IS_HOME preference, or "top" when that is unset. The response is
     * routed through URL_HEART_REQUEST, and a failed result is only logged.
     */
    public void UpdateHeartRate() {
        MainActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String APP__IS_HOME = SharedPreferencesUtils.getParam(mContext, "APP_IS_HOME", "top").toString();
                String wowoId;
                if (mUser == null) {
                    return;
                }
                wowoId = mUser.getUser_id();
                String room_id = "";
                // The stored room JSON supplies room_id. A null parse result, or a blank room id,
                // leaves room_id as the empty string.
                RoomModel roomModel = (RoomModel) BaseJson.parserObject(RoomModel.class, SharedPreferencesUtils.getParam(mContext, "ROOM_INFO", "").toString());
                if (roomModel != null) {
                    String roomid = roomModel.getRoom_id();
                    if (!StringUtils.isEmpty(roomid)) {
                        room_id = roomid;
                    }
                }
                HashMap<String, String> params = getBaseParams();
                params.put("user_id", wowoId);
                params.put("room_id", room_id);
                params.put("state", APP__IS_HOME);
                LogUtil.e("xxx", "state===" + APP__IS_HOME);
                startHttp("POST", InterfaceAddress.URL_HEART_RATE, params, URL_HEART_REQUEST);
                LogUtil.e("xxx", "上报的房间ID--->" + room_id);
                LogUtil.e("xxx", "心跳检测OVER");
            }
        });

    }

    /**
     * Attaches click handlers for the small-room bar and its close button, and the per-tab
     * status-bar switching on the indicator. It also adds a page-change listener whose methods are
     * empty.
     */
    @Override
    public void initListener() {
        String[] testDeviceInfo = getTestDeviceInfo(mContext);

        //测试点击
        ivSt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //点击小房间，进入房间
        rlSmallRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the room only when ROOM_INFO holds room JSON. mainShowRoomDialog then
                // either shows the held dialog or, with none held, clears ROOM_INFO; in both cases
                // the bar is hidden.
                String roomjson = SharedPreferencesUtils.getParam(mContext, "ROOM_INFO", "").toString();
                LogUtil.e("yyy", "roomjson==" + roomjson);
                if (!StringUtils.isEmpty(roomjson)) {
                    mainShowRoomDialog();
                    rlSmallRoom.setVisibility(View.GONE);
                }
            }
        });
        //关闭房间按钮
        rlCloseRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing from the bar hides it, asks room subscribers to close through
                // CloseRoomEvent(false) and drops the dialog reference.
                rlSmallRoom.setVisibility(View.GONE);
                EventUtil.post(new CloseRoomEvent(false));
                chatRoomDialog = null;
            }
        });


        tabmainIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View v, int position) {
                // Tapping the tab that is already selected asks the adapter to refresh that tab's
                // fragment.
                if (mTabAdapter != null) {
                    if (position == tabmainIndicator.getCurrentItem()) {//刷新界面 防止界面不一致
                        mTabAdapter.notifyFragmentRefresh(position);
                    }
                }
                // Status-bar style per tab: 0 is transparent, 1 and 2 are white with dark text,
                // and 3 uses the mine_title color with light text. MainPageChangeEvent repeats
                // this mapping, so change both together.
                switch (position) {
                    case 0:
                        ImmersionBar.with(MainActivity.this).transparentBar().init();
                        break;
                    case 1:
                        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
                        break;
                    case 2:
                        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
                        break;
                    case 3:
                        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.mine_title).statusBarDarkFont(false, 0.2f).init();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        tabmainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void initAdapter() {
        // Links the indicator and the pager through ReplaceIndicatorViewPager, with MainTabAdapter
        // as the tab source. This assigns mIndicatorViewPager, which OnClickBack, the message icon
        // and the page and drawer events dereference.
        mTabAdapter = new MainTabAdapter(getSupportFragmentManager(), mContext);
        mIndicatorViewPager = new ReplaceIndicatorViewPager(tabmainIndicator, tabmainViewPager);
        mIndicatorViewPager.setAdapter(mTabAdapter);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        mIndicatorViewPager.setPageOffscreenLimit(4);
        mIndicatorViewPager.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                return false;
            }
        });
        mIndicatorViewPager.setOnIndicatorPageChangeListener(new ReplaceIndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
            }
        });
    }

    /**
     * Fetches the full profile for mUser's wowo_id. onResume calls it on every resume, and the
     * URL_GET_USER_ID branch stores the result and redraws the drawer.
     */
    private void GetUserInfo() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.GET_USERINFO, params, URL_GET_USER_ID);
    }

    /**
     * 关注用户
     */
    public void SetUserElation_Attent(String wowoid) {
        // Follow and unfollow send the same request and differ in only two things. The status
        // value is "0" here and "5" in SetUserElation_NoAttent. The request code selects the
        // matching success or failure toast.
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("to_wowo_id", wowoid);
        params.put("status", "0");
        startHttp("POST", InterfaceAddress.URL_SET_USER_ELATION, params, URL_SET_USER_ELATION_ATTENT_REQUEST);
    }

    /**
     * 取消关注用户
     */
    public void SetUserElation_NoAttent(String wowoid) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("to_wowo_id", wowoid);
        params.put("status", "5");
        startHttp("POST", InterfaceAddress.URL_SET_USER_ELATION, params, URL_SET_USER_ELATION_NO_ATTENT_REQUEST);
    }

    /**
     * 进入退出房间
     *
     * @param status
     * @param room_id
     */
    private void UserComingLeaveRoom(String status, String room_id) {
        // status only selects the log line, "leave" or "join"; any other value is still sent. The
        // user comes from mContext.getUser_2() rather than mUser.
        if (status.equals("leave")) {
            LogUtil.e("离开房间！！！");
        } else if (status.equals("join")) {
            LogUtil.e("加入房间！！！");
        }
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("room_id", room_id);
        params.put("status", status);//leave join
        startHttp("POST", InterfaceAddress.URL_ROOM_USER_COMING_LEAVE, params, URL_USER_COMING_REQUEST);
    }

    /**
     * Reports the verification outcome string. The response carries an updated UserModel, which
     * the URL_REPORT_ALI_RP_STATUS branch merges into mUser.
     */
    private void ReportAliRPStatus(String status) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("status", status);
        startHttp("POST", InterfaceAddress.URL_ALI_RP_STATUS_URL, params, URL_REPORT_ALI_RP_STATUS);
    }

    @Override
    public void initNetCallback() {
        // onParseCallback turns the raw body into a typed response by request code, and unknown
        // codes yield null. onSuccessCallback casts the response back by the same code. A new
        // request therefore needs a case in both switches, with matching types.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String s) throws IOException {
                // URL_GET_USER_ID and URL_REPORT_ALI_RP_STATUS parse to ApiObjResponse<UserModel>
                // and the update check parses to ApiObjResponse<UpdateModel>; every other code
                // parses to ApiStringResponse.
                switch (requestCode) {
                    case URL_USER_COMING_REQUEST:
                        return JSON.parseObject(s, new TypeReference<ApiStringResponse>() {
                        });
                    case URL_GET_USER_ID:
                        return JSON.parseObject(s, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case REQUEST_CHECK_UPDATE_CODE:
                        return JSON.parseObject(s, new TypeReference<ApiObjResponse<UpdateModel>>() {
                        });
                    case URL_SET_USER_ELATION_ATTENT_REQUEST:
                        return JSON.parseObject(s, new TypeReference<ApiStringResponse>() {
                        });
                    case URL_SET_USER_ELATION_NO_ATTENT_REQUEST:
                        return JSON.parseObject(s, new TypeReference<ApiStringResponse>() {
                        });
                    case URL_GET_ALI_RP_TOKEN:
                        return JSON.parseObject(s, new TypeReference<ApiStringResponse>() {
                        });
                    case URL_REPORT_ALI_RP_STATUS:
                        return JSON.parseObject(s, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case URL_HEART_REQUEST:
                        return JSON.parseObject(s, new TypeReference<ApiStringResponse>() {
                        });
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                // Each success closes the loading dialog first, whichever request it answers.
                closeLoadingDialog();
                switch (requestCode) {
                    case REQUEST_CHECK_UPDATE_CODE:
                        ApiObjResponse<UpdateModel> update = (ApiObjResponse) response;
                        if (update != null) {
                            if (update.isSuccessed()) {
                                UpdateManager manager = new UpdateManager(mContext);
                                // The phone check runs only when the update manager reports no
                                // update. Then, an online_level above bindingPhone with an empty
                                // phone shows a dialog: OK opens account binding and cancel
                                // finishes this activity.
                                if (!manager.update(update.getResult())) {// 检查自动更新，如果不需要更新，则检查手机号绑定
                                    if (mContext.getUser_2().getOnline_level() > bindingPhone && TextUtils.isEmpty(mContext.getUser_2().getPhone())) {
                                        OkAndCancelDialog dialog = new OkAndCancelDialog(mContext, "请先绑定手机号码，继续使用声泡语音",
                                                new DialogOKCallBack() {
                                                    @Override
                                                    public void onClickOK() {
                                                        launchActivity(BindNewAccountActivity.class);
                                                    }

                                                    @Override
                                                    public void onClickCancel() {
                                                        finish();
                                                    }
                                                });
                                        dialog.show();
                                    }
                                }
                            }
                        }
                        // Set even when the response is null or unsuccessful, which enables the
                        // phone check in later onResume calls.
                        isPhone = true;
                        break;
                    case URL_USER_COMING_REQUEST:
                        ApiStringResponse user_comming = (ApiStringResponse) response;
                        if (user_comming != null) {
                            if (user_comming.isSuccessed()) {
                                LogUtil.e("xxx", "离开房间接口调用成功");
                            }
                        }
                        break;
                    case URL_SET_USER_ELATION_ATTENT_REQUEST:
                        ApiStringResponse attent = (ApiStringResponse) response;
                        if (attent != null && attent.isSuccessed()) {
                            showToast("关注成功");
                        } else if (attent != null) {
                            showToast("关注失败：" + attent.getMsg());
                        }
                        break;
                    case URL_SET_USER_ELATION_NO_ATTENT_REQUEST:
                        ApiStringResponse no = (ApiStringResponse) response;
                        if (no != null && no.isSuccessed()) {
                            showToast("取消关注成功");
                        } else if (no != null) {
                            showToast("取消关注失败：" + no.getMsg());
                        }
                        break;
                    case URL_GET_ALI_RP_TOKEN:
                        ApiStringResponse params = (ApiStringResponse) response;
                        if (params != null && params.isSuccessed()) {
                            // The token starts the RPSDK session. Pass, fail and in-review results
                            // are reported to the server as the enum value's string form. A
                            // cancelled session or an SDK error only shows a toast.
                            RPSDK.start(params.getResult(), mContext, new RPSDK.RPCompletedListener() {
                                @Override
                                public void onAuditResult(RPSDK.AUDIT audit, String s, String s1) {
                                    if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                        //认证通过
                                        ReportAliRPStatus(audit + "");
                                    } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                                        //认证不通过
                                        ReportAliRPStatus(audit + "");
                                    } else if (audit == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                                        ReportAliRPStatus(audit + "");
                                    } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                                        showToast("取消认证");
                                    } else if (audit == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                                        showToast("实名认证系统异常");
                                    }
                                }
                            });
                        } else if (params != null) {
                            showToast(params.getMsg());
                        }
                        break;
                    case URL_GET_USER_ID:
                        ApiObjResponse<UserModel> model = (ApiObjResponse) response;
                        if (model != null && model.isSuccessed()) {
                            UserModel userModel = model.getResult();
                            // The fresh model replaces mUser, but identity, mic_identity and
                            // is_online are first copied from the current user so those local
                            // values survive. The model is then saved with setUser, the drawer is
                            // redrawn, and HomeNewUserHeadUpdate is posted; this class handles
                            // that event by reading getUser_2() again.
                            userModel.setIdentity(mUser.getIdentity());
                            userModel.setMic_identity(mUser.getMic_identity());
                            userModel.setIs_online(mUser.getIs_online());
                            mUser = userModel;
                            setUser(mUser);
                            RefreshUI();
                            EventUtil.post(new HomeNewUserHeadUpdate());
                        } else if (model != null) {
                            showToast("加载失败：" + model.getMsg());
                        }
                        break;
                    case URL_REPORT_ALI_RP_STATUS:
                        ApiObjResponse<UserModel> status = (ApiObjResponse) response;
                        if (status != null && status.isSuccessed()) {
                            UserModel user = status.getResult();
                            // Same merge as the user-info branch. The server message is shown
                            // whether or not the report succeeded, as long as a response was
                            // parsed.
                            user.setIdentity(mUser.getIdentity());
                            user.setMic_identity(mUser.getMic_identity());
                            user.setIs_online(mUser.getIs_online());
                            mUser = user;
                            setUser(mUser);
                            RefreshUI();
                        }
                        if (status != null) {
                            showToast(status.getMsg());
                        }
                        break;
                    case URL_HEART_REQUEST:
                        ApiStringResponse heart = (ApiStringResponse) response;
                        if (heart != null && heart.isSuccessed()) {//房间心跳检测
                        } else if (heart != null) {
                            LogUtil.e("xxx", "心跳检测失败：" + heart.getMsg());
                        }
                        break;
                }
            }

            // Any failed request, the periodic heartbeat included, closes the loading dialog and
            // shows the same generic error toast.
            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
                closeLoadingDialog();
                showToast("服务端返回失败，请稍后重试");
            }
        };
    }

    // 连按两次返回键（800毫秒内）退出，非首页时先回到首页
    private void OnClickBack() {
        // Off the home tab, a press posts DrawerLayoutEvent(1), which switches to tab 0, and
        // mLastClickTime is left unchanged. On the home tab, presses at 10000 and 10500 ms give an
        // interval of 500 and exit after the room is closed, while a second press 900 ms later
        // only restarts the window. Math.abs counts a backwards clock step as an interval too.
        if (mIndicatorViewPager.getCurrentItem() != 0) {
            EventUtil.post(new DrawerLayoutEvent(1));
            return;
        }
        long currentTime = System.currentTimeMillis();
        long interval = Math.abs(currentTime - mLastClickTime);
        mLastClickTime = currentTime;
        if (interval < 800) {
            EventUtil.post(new CloseRoomEvent(false));
            chatRoomDialog = null;
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not run; leaving
        // goes through OnClickBack's double-press check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            OnClickBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Starts the IM online-status handler and attaches its listener, then initializes the
     * system-message and user handlers. On a kick-out, users whose user_identity is "1" only see
     * the reason. Anyone else, including a missing user or identity, is cleared from the
     * application, logged out through YxLoginManager, sent to SplashActivity and announced with
     * ExitNewAppEvent.
     */
    private void initHandler() {
        NimOnlineStatusHandler.getInstance().init();
        NimOnlineStatusHandler.getInstance().setStatusChangeListener(new NimOnlineStatusHandler.OnStatusChangeListener() {
            @Override
            public void requestReLogin(String reloginReason) {
                ToastHelper.showToast(mContext, reloginReason);
            }

            @Override
            public void requestKickLogin(String reason) {
                ToastHelper.showToast(mContext, reason);
                if (mContext.getUser_2() == null || TextUtils.isEmpty(mContext.getUser_2().getUser_identity())
                        || !mContext.getUser_2().getUser_identity().equals("1")) {
                    ((ChatRoomApplication) getApplication()).setNullUserToExit();
                    YxLoginManager.getInstance().logOut(mContext);
                    launchActivity(SplashActivity.class);
                    EventUtil.post(new ExitNewAppEvent());
                }
            }

            @Override
            public void networkBroken(String message) {
                ToastHelper.showToast(mContext, message);
            }

            @Override
            public void requestAutoLogin(String message) {
            }
        });

        //其他系统通知监听
        NimSysMsgHandler.getInstance().init(this);
        //用户资料及关系监听
        NimUserHandler.getInstance().init();
    }

    /**
     * 清除用户信息：设置Token为空
     */
    private void clear() {
        // Blanks the stored token under LOGIN_INFO / USER_TOKEN.
        SharedPreferencesUtil.setStringSharedPreferences(this, "LOGIN_INFO", "USER_TOKEN", "");
    }

    /**
     * Forgets the stored room and hides the bar, so onResume will not restore it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetOutShowDialogEvent(GetOutShowDialogEvent event) {
        SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", "");
        rlSmallRoom.setVisibility(View.GONE);
    }

    /**
     * Drops the dialog, hides the bar and reports leaving the event's room; the leave response is
     * only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DissmissSmallRoom(DissmissSmallRoom event) {
        chatRoomDialog = null;
        rlSmallRoom.setVisibility(View.GONE);
        UserComingLeaveRoom("leave", event.getRoomid());
    }


    /**
     * Shows a one-button notice that the room was dissolved, and hides the bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowServiceCloseDialogRoomEvent(ShowServiceCloseDialogRoomEvent event) {
        LogUtil.e("xxx", "接收到从后台关闭房间后弹出对话框");
        OkDialog dialog = new OkDialog(mContext, "房间违规，已被管理员解散！");
        dialog.show();
        rlSmallRoom.setVisibility(View.GONE);

    }

    /**
     * State 1 stores the unread count and switches the message icon, and state 3 zeroes the count
     * and switches the icon back. Any other state changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRedPoint(EventRedPoint event) {

        if (event.getState() == 1) {//显示红点
            mTotalUnreadCount = event.getmUnreadCount();
            i_message.setImageResource(R.mipmap.mymessage);
        } else if (event.getState() == 3) {
            mTotalUnreadCount = 0;
            i_message.setImageResource(R.mipmap.syxx);
        }
    }

    /**
     * Discards any held dialog, then mainCreateRoomDialog builds a new one from the event's room
     * JSON and shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowNewChatRoomDialogEvent(ShowNewChatRoomDialogEvent event) {
        chatRoomDialog = null;
        mainCreateRoomDialog(mContext,event.getRoomjson());
    }

    public void mainCreateRoomDialog(BaseActivity context, String roomjson) {

        chatRoomDialog = new ChatRoomDialog(context, roomjson);
        mainShowRoomDialog();

    }

    /**
     * Shows the held dialog and passes it the current unread count. With no dialog held, it clears
     * ROOM_INFO so that a stored room never outlives the dialog reference.
     */
    public void mainShowRoomDialog() {
        if (chatRoomDialog != null) {
            chatRoomDialog.show();
            chatRoomDialog.setmTotalUnreadCount(mTotalUnreadCount);
        } else {
            SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", "");
        }
    }

    //显示小房间
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowSmallRoomEvent(ShowSmallRoomEvent event) {
        // Fills the minimized bar from the event's RoomModel and shows it. The default avatar is
        // set first, so a placeholder is in place before loadCircleImage runs.
        LogUtil.e("yyy", "显示小房间");
        RoomModel roomModel = event.getRoomModel();
        tvRoomName.setText(roomModel.getRoom_name());
        tvRoomId.setText("ID:" + roomModel.getNickname_room_id());
        ivIcon.setImageResource(R.mipmap.ic_default_user);
        loadCircleImage(roomModel.getRoom_icon(), ivIcon);
        rlSmallRoom.setVisibility(View.VISIBLE);
    }

    /**
     * Only reloads mUser from storage; no view is redrawn here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeUserHeadUpdate(HomeNewUserHeadUpdate event) {
        mUser = getUser_2();
    }

    /**
     * Routes to follow or unfollow according to isAttent().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AttentRoomEvent(AttentRoomEvent attentRoomEvent) {
        if (attentRoomEvent.isAttent()) {
            SetUserElation_Attent(attentRoomEvent.getTo_wowo_id());
        } else {
            SetUserElation_NoAttent(attentRoomEvent.getTo_wowo_id());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InviteGHEvent(InviteNewGHEvent inviteGHEvent) {
        sendUnionMessage(inviteGHEvent.getYunxin_accid());
    }

    /**
     * Switches tabs without animation and applies the same per-tab status bar as the indicator
     * click handler. An index outside 0 to 3 still goes to setCurrentItem but leaves the bar as it
     * is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageChangeEvent(MainPageChangeEvent indexEvent) {
        mIndicatorViewPager.setCurrentItem(indexEvent.getIndex(), false);
        switch (indexEvent.getIndex()) {
            case 0:
                mImmersionBar.transparentBar().init();
                break;
            case 1:
                mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
                break;
            case 2:
                mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
                break;
            case 3:
                mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.mine_title).statusBarDarkFont(false, 0.2f).init();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserDressEvent(UserNewDressEvent userDressEvent) {
        startHeadAnim();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshUIEvent(RefreshUIEvent refreshUIEvent) {
        RefreshUI();
    }

    /**
     * Type 0 toggles the drawer. Type 1, which OnClickBack posts, returns to tab 0 with a
     * transparent status bar and unlocks the drawer that the message icon locked closed. Other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DrawerLayoutEvent(DrawerLayoutEvent event) {
        if (event.getType() == 0) {
            drawerLayoutOperation();
        } else if (event.getType() == 1) {
            mImmersionBar.transparentStatusBar().init();
            mIndicatorViewPager.setCurrentItem(0, false);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);//侧边栏滑动开启
        }

    }

    /**
     * Opens the drawer if it is closed and closes it if it is open; does nothing before the drawer
     * views are bound.
     */
    private void drawerLayoutOperation() {
        if (drawerLayout == null || navigationview == null) {
            return;
        }
        if (drawerLayout.isDrawerOpen(navigationview)){
            closeD();
        }else{
            openD();
        }
    }

    /**
     * true opens the drawer and false closes it. closeD and openD check the current state first,
     * so a call that matches the current state does nothing.
     */
    private void isCoseDrawer(boolean b) {
        if (b) {
            openD();
        } else {
            closeD();
        }
    }

    private void closeD() {
        if (drawerLayout.isDrawerOpen(navigationview)) {
            drawerLayout.closeDrawer(navigationview);
        }
    }

    private void openD() {
        if (!drawerLayout.isDrawerOpen(navigationview)) {
            drawerLayout.openDrawer(navigationview);
        }
    }

    /**
     * 腾讯异步回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the Tencent SDK with a listener that ignores the outcome.
        Tencent.onActivityResultData(requestCode, resultCode, data, new ShareUiListener() {
            @Override
            public void onComplete(Object response) {
            }
            @Override
            public void onError(com.tencent.tauth.UiError uiError) {
            }
            @Override
            public void onCancel() {
            }
        });

        // Only request code 10100 with result code 10103, 10104 or 11103 is handled a second time,
        // through handleResultData, whose listener shows the share success, failure or cancel
        // toast.
        if (requestCode == 10100) {
            if (resultCode == 10103 ||
                    resultCode == 10104 ||
                    resultCode == 11103) {
                Tencent.handleResultData(data, new ShareUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(com.tencent.tauth.UiError uiError) {
                        showToast("分享失败");
                    }

                    @Override
                    public void onCancel() {
                        showToast("取消分享");
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStop() {
        // Stops the room dialog's speaker animation whenever the activity stops. If no process of
        // this package is in the foreground any more, it marks isForeground false and starts
        // KeepAppLifeService. From API 26 on it is started as a foreground service, since
        // background starts of plain services are restricted there. A start failure is only
        // logged.
        super.onStop();
        LogUtil.e("test", "Main退到后台");

        if (chatRoomDialog != null) {
            chatRoomDialog.initSpeakers_anim_isrun();
        }
        if (!isAppOnForeground()) {
            isForeground = false;
            LogUtil.e("test", "Main退到后台  isAppOnForeground");
            try {
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    startForegroundService(new Intent(this, KeepAppLifeService.class));
                } else {
                    startService(new Intent(this, KeepAppLifeService.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only if a running process whose name equals this package name has
     * IMPORTANCE_FOREGROUND; a null process list counts as background.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        // Each resume fetches the user from the server again and shows the small-room bar when
        // ROOM_INFO holds a room. Once isPhone is set, it repeats the phone-binding prompt. It
        // also stops KeepAppLifeService if onStop started it.
        super.onResume();
        LogUtil.e("test", "Main onResume");
        getUser_2();
        GetUserInfo();//获取新的用户信息
        String roomjson = SharedPreferencesUtils.getParam(mContext, "ROOM_INFO", "").toString();
        LogUtil.e("yyy", "roomjson==" + roomjson);
        if (!StringUtils.isEmpty(roomjson)) {//防止从后台进来后，房间小图标显示 重新刷新
            RoomModel roomModel = (RoomModel) BaseJson.parserObject(RoomModel.class, roomjson);
            tvRoomName.setText(roomModel.getRoom_name());
            tvRoomId.setText("ID:" + roomModel.getNickname_room_id());
            rlSmallRoom.setVisibility(View.VISIBLE);
        }
        // Same rule as the update branch: for example, online_level 60 with an empty phone shows
        // the prompt on each resume until a phone is stored, and cancel finishes the activity.
        if (isPhone && mContext.getUser_2().getOnline_level() > bindingPhone && TextUtils.isEmpty(mContext.getUser_2().getPhone())) {
            OkAndCancelDialog dialog = new OkAndCancelDialog(mContext, "请先绑定手机号码，继续使用", new DialogOKCallBack() {
                @Override
                public void onClickOK() {
                    launchActivity(BindNewAccountActivity.class);
                }

                @Override
                public void onClickCancel() {
                    finish();
                }
            });
            dialog.show();
        }

        if (isForeground==false){//判断是否再前台
            isForeground=true;
            try {
                stopService(new Intent(this, KeepAppLifeService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void getNoticeMsgIntent(Intent intent) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
