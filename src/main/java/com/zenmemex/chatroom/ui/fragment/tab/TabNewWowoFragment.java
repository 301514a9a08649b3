/*
 * Runs the home tab screen: a banner carousel, category pages under a tab indicator, a two-column
 * rank grid, a search bar, a create-room button and the room create and join flows. Every network
 * call goes through startHttp with a request code. The single callback built in initNetCallback
 * parses each reply and acts on it by that code. A join starts with a ReadyJoinRoomEvent and moves
 * through a room-info request, an optional password dialog and a can-join check. A create starts
 * with a ReadyCreateRoomEvent and moves through a create check to either a dialog or a direct
 * create request. Fields such as roomModel, followName, the two context fields and
 * mSendCreateRoomMsg carry state from a request to its reply.
 */
package com.zenmemex.chatroom.ui.fragment.tab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseFragment;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.DrawerLayoutEvent;
import com.zenmemex.chatroom.event.HomeNewUserHeadUpdate;
import com.zenmemex.chatroom.event.MainPageRefresh;
import com.zenmemex.chatroom.event.NoticeWowoFragmentChangePageEvent;
import com.zenmemex.chatroom.event.ShowNewChatRoomDialogEvent;
import com.zenmemex.chatroom.event.chatroom.CloseRoomEvent;
import com.zenmemex.chatroom.event.chatroom.CreateRoomEvent;
import com.zenmemex.chatroom.event.chatroom.DissmissSmallRoom;
import com.zenmemex.chatroom.event.chatroom.ReadyCreateRoomEvent;
import com.zenmemex.chatroom.event.chatroom.ReadyJoinRoomEvent;
import com.zenmemex.chatroom.event.mine.RefreshUIEvent;
import com.zenmemex.chatroom.interfaces.DialogOKCallBack;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.model.config.DefaultRoomIdModel;
import com.zenmemex.chatroom.model.tab_find.FindModel;
import com.zenmemex.chatroom.model.tab_find.FindRankModel;
import com.zenmemex.chatroom.model.tab_wowo.BannerModel;
import com.zenmemex.chatroom.model.tab_wowo.CategoryModel;
import com.zenmemex.chatroom.msg.module.EventCreateRoom;
import com.zenmemex.chatroom.msg.module.EventRedPoint;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.zenmemex.chatroom.ui.activity.SearchNewActivity;
import com.zenmemex.chatroom.ui.activity.ToNewWebActivity;
import com.zenmemex.chatroom.ui.adapter.tab_find.FindRankAdapter;
import com.zenmemex.chatroom.ui.adapter.tab_wowo.HomeCategoryPagerAdapter;
import com.zenmemex.chatroom.ui.dialog.CreateNewRoomDialog;
import com.zenmemex.chatroom.ui.dialog.InputRoomPwdDialog;
import com.zenmemex.chatroom.ui.dialog.OkAndCancelDialog;
import com.zenmemex.chatroom.ui.view.MyViewPager;
import com.zenmemex.chatroom.utils.ACache;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;
import com.zenmemex.chatroom.utils.UtilsHelper;
import com.zenmemex.chatroom.widget.ScaleTransitionPagerTileView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabNewWowoFragment extends BaseFragment {

    /**
     * Both onParseCallback and onSuccessCallback switch on these codes, so they must stay
     * distinct. A shared value would make one request's reply be parsed and handled as another's.
     */
    private static final int URL_GET_FIND_REQUEST = 200001,
            URL_CREATE_ROOM_REQUEST = 20002,
            URL_CHECK_CREATE_REQUEST = 20003,
            URL_CAN_JOIN_REQUEST = 20005,
            URL_GET_CATEGORY_REQUEST = 20006,
            URL_GET_ROOMINFO_REQUEST = 20007,
            URL_GET_DEFAULT_ROOM_ID_REQUEST = 200008;


    /**
     * Kept as a field so the category reply can call notifyDataSetChanged on its adapter once
     * mCategories has changed.
     */
    CommonNavigator commonNavigator;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.id_stickynavlayout_viewpager)
    MyViewPager idStickynavlayoutViewpager;
    @Bind(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @Bind(R.id.cl_scroll)
    CoordinatorLayout clScroll;
    @Bind(R.id.l_head_sen)
    LinearLayout l_head_sen;
    @Bind(R.id.msg_red_point_id)
    TextView mMsgRedPointTv;

    @Bind(com.zenmemex.chatroom.wwyy.R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.actionbar_search_left)
    ImageView actionbarSearchLeft;

    @Bind(R.id.searchEditText)
    TextView searchEditText;
    @Bind(R.id.rl_close)
    RelativeLayout rlClose;
    @Bind(R.id.view_search_bar_container_rl)
    RelativeLayout viewSearchBarContainerRl;
    @Bind(R.id.view_createroom_tv)
    ImageView viewCreateroomTv;
    @Bind(R.id.ll_createroom)
    LinearLayout llCreateroom;
    @Bind(R.id.al_top)
    AppBarLayout alTop;
    @Bind(R.id.viwe_lh)
    View viwe_lh;
    @Bind(R.id.toolbarLayout)
    CollapsingToolbarLayout toolbarLayout;
    @Bind(R.id.rv_find_rank)
    RecyclerView rvFindRank;
    private FindRankAdapter findRankAdapter;
    /**
     * Filled in the same order as bannerlist, so a banner click index i maps back to
     * bannerlist.get(i).
     */
    List<String> images = new ArrayList<>();
    /**
     * Holds one empty string per banner, keeping it the same length as images.
     */
    List<String> imagestitile = new ArrayList<>();
    /**
     * Stays null until the find reply succeeds. The rank adapter is built with this value and
     * later receives the real list through setNewData.
     */
    List<FindRankModel> findRankModels;
    List<BannerModel> bannerlist;
    /**
     * Stays null until the category reply arrives; while it is null the navigator's getCount
     * returns 0 and no tabs are drawn.
     */
    List<CategoryModel> mCategories;
    private FindModel findModel;
    private HomeCategoryPagerAdapter mPagerAdapter;

    private float dowX;
    private float dowY;
    /**
     * Set by each ReadyCreateRoomEvent and cleared by sendCreateRoomMsg, so each event posts at
     * most one EventCreateRoom.
     */
    private boolean mSendCreateRoomMsg;
    /**
     * Holds the follow data from the join event's room JSON until the can-join reply arrives. That
     * reply copies the data onto roomModel when the name is non-empty, then clears the name so it
     * applies to one join only.
     */
    private String followName = "";
    private int FollowSex = 0;
    /**
     * Set by the room-info reply. The password dialog's OK action and the can-join reply both read
     * it, so a newer room-info reply replaces what they use.
     */
    RoomModel roomModel;
    String adminid;
    /**
     * Activity that hosts the password dialog. The room-info reply falls back to mContext when
     * this is null.
     */
    public BaseActivity ReadyJoinRoomContext =null;
    /**
     * Activity that hosts the create dialog. The check-create reply uses mContext when this is
     * null and resets it to mContext after showing the dialog.
     */
    public BaseActivity ReadyCreateRoomContext = mContext;
    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup savedInstanceState, @Nullable Bundle args) {
        mRootView = inflater.inflate(R.layout.fragment_main, null);
        ButterKnife.bind(this, mRootView);
        EventUtil.register(this);
        // The banner list is parsed from the config JSON. When parsing yields null the method
        // returns here, which skips the banner, the icon listener, the toolbar height and the find
        // request.
        bannerlist = (List) BaseJson.parserArray(BannerModel.class, config.getBanner_list());
        ImmersionBar.setStatusBarView(getActivity(), viwe_lh);
        if (bannerlist == null) {
            return;
        }
        for (int i = 0; i < bannerlist.size(); i++) {
            images.add(bannerlist.get(i).getBanner_url());
            imagestitile.add("");
        }
        // Images go through the inner GlideImageLoader, which draws each one with 8 dp rounded
        // corners.
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.start();
        RefreshUI();
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtil.post(new DrawerLayoutEvent(0));

            }
        });

        // Size 0 with UNSPECIFIED lets the header measure at its natural height before layout has
        // run.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        l_head_sen.measure(w, h);
        // The minimum height is the header height plus the status bar height, e.g. 120 px + 60 px
        // = 180 px. The toolbar layout never gets shorter than the header plus the status bar
        // strip.
        int height =l_head_sen.getMeasuredHeight()+ImmersionBar.getStatusBarHeight(getActivity());
        toolbarLayout.setMinimumHeight(height);
        // Starts the find request. Its success reply fills the rank grid and then sends
        // GetDefaultRoomId.
        GetData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeUserHeadUpdate(HomeNewUserHeadUpdate update) {
        RefreshUI();
    }

    /**
     * Only reloads the cached user into mUser. The header-update event and RefreshUIEvent both end
     * here.
     */
    public void RefreshUI() {
        mUser = getUser();
    }

    @Override
    public void initListener() {
        //appbar
        alTop.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });
        //banner点击
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // Uses index i directly on bannerlist, which relies on images having been built
                // from that list in the same order. A link containing roomid is split on '-' and
                // the second part becomes the room id: 'roomid-123' gives '123', and a link with
                // no '-' does nothing. The id is wrapped as RoomModel JSON and sent through
                // ReadyJoinRoomEvent like any other join.
                if (!TextUtils.isEmpty(bannerlist.get(i).getH5_url())) {
                    String url = bannerlist.get(i).getH5_url();
                    if (url.contains("roomid")) {
                        String[] s = url.split("-");
                        if (s.length > 1) {
                            String room_id = s[1];
                            RoomModel roomModel = new RoomModel();
                            roomModel.setRoom_id(room_id);
                            String room_josn = BaseJson.toJson(roomModel);
                            EventUtil.post(new ReadyJoinRoomEvent(mContext,room_josn));
                        }
                    } else {
                        // Any other link opens in the in-app web activity, with the URL and a
                        // fixed title passed as extras.
                        Intent webview = new Intent(mContext, ToNewWebActivity.class);
                        webview.putExtra("url", url);
                        webview.putExtra("title", "活动详情");
                        launchActivity(webview);
                    }

                }
            }
        });

        viewSearchBarContainerRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(SearchNewActivity.class);
            }
        });

        llCreateroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the user on each click. A null user stops silently, an empty identity
                // stops with a toast, and identities "2" and "3" return without starting the
                // create flow.
                mUser = getUser();
                if (mUser == null) {
                    return;
                }
                if (TextUtils.isEmpty(mUser.getUser_identity())) {
                    showToast("账号身份出现问题，联系客服");
                    return;
                }
                if (mUser.getUser_identity().equals("2") || mUser.getUser_identity().equals("3")) {
                    return;
                }
                // The flow continues in this fragment's ReadyCreateRoomEvent subscriber, where the
                // posted context becomes the host of the create dialog.
                EventUtil.post(new ReadyCreateRoomEvent(mContext));


            }
        });

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {
        //magicindicator

        //分页
        mPagerAdapter = new HomeCategoryPagerAdapter(getChildFragmentManager());
        // The pager starts empty; the category reply fills it through setData.
        idStickynavlayoutViewpager.setAdapter(mPagerAdapter);
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Counts mCategories one entry at a time, which equals its size. A null list gives
                // 0.
                int count = 0;
                if (mCategories != null) {
                    for (int i = 0; i < mCategories.size(); i++) {
                        count += 1;
                    }
                }
                return count;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title shows the category name at index and moves the pager to that index
                // when tapped.
                ScaleTransitionPagerTileView simplePagerTitleView = new ScaleTransitionPagerTileView(context);
                simplePagerTitleView.setTextSize(16);

                simplePagerTitleView.setNormalColor(0xff979eaa);
                simplePagerTitleView.setSelectedColor(0xffebebec);
                simplePagerTitleView.setmMainScale(0.8f);
                // Bold is set on the title's paint. Any exception is printed and the title is
                // still returned.
                try {
                    TextPaint tp = simplePagerTitleView.getPaint();
                    tp.setFakeBoldText(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                simplePagerTitleView.setText(mCategories.get(index).getCate_name());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        idStickynavlayoutViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width given to setLineWidth, here
                // 21 dp, instead of the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(99);
                indicator.setColors(0xffffb300);
                indicator.setLineWidth(SizeUtils.dp2px(21));
                return indicator;
            }
        });
        commonNavigator.setScrollPivotX(3.5f);
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scrolls and selections to the indicator, so swiping pages also
        // moves the underline.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        // Keeps 3 pages on each side of the current one alive instead of recreating them.
        idStickynavlayoutViewpager.setOffscreenPageLimit(3);

        //发现
        findRankAdapter = new FindRankAdapter(mContext, findRankModels);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvFindRank.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvFindRank.setLayoutManager(gridLayoutManager);
        rvFindRank.setAdapter(findRankAdapter);
        // The category request is sent only after the pager adapter and navigator exist, because
        // its reply calls into both.
        GetMainPageCategory();

        initPullRefreshLayout();
    }

    private void initPullRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Hands the refresh to MainPageRefresh subscribers. The spinner closes after a
                // fixed 1500 ms whatever they do. The null check covers the view having been
                // unbound by onDestroyView during the delay.
                EventUtil.post(new MainPageRefresh(0));//主页刷新
                srlRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (srlRefreshLayout != null) {
                            srlRefreshLayout.finishRefresh();
                        }
                    }
                }, 1500);
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                // Chooses the response type by request code. An unknown code returns null, and the
                // handlers that check for null then do nothing.
                switch (requestCode) {

                    case URL_GET_CATEGORY_REQUEST:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<CategoryModel>>() {
                        });
                    case URL_GET_FIND_REQUEST:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<FindModel>>() {
                        });
                    case URL_CREATE_ROOM_REQUEST:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                    case URL_CHECK_CREATE_REQUEST:
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                    case URL_CAN_JOIN_REQUEST:
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                    case URL_GET_DEFAULT_ROOM_ID_REQUEST:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<DefaultRoomIdModel>>() {
                        });
                    case URL_GET_ROOMINFO_REQUEST:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });

                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                // The loading dialog is closed for every reply before the request code is checked.
                closeLoadingDialog();
                ApiObjResponse objResponse;
                ApiListResponse listResponse;
                ApiStringResponse stringResponse;
                switch (requestCode) {
                    case URL_GET_CATEGORY_REQUEST:
                        listResponse = (ApiListResponse) result;
                        // On success the pager and the navigator are updated from the same list,
                        // so the tab count matches the page count. A failed reply shows its
                        // message.
                        if (listResponse != null && listResponse.isSuccessed()) {
                            mCategories = listResponse.getResult();
                            mPagerAdapter.setData(mCategories);

                            commonNavigator.getAdapter().notifyDataSetChanged();
                        } else if (listResponse != null) {
                            showToast(listResponse.getMsg());
                        }
                        break;
                    case URL_GET_FIND_REQUEST:
                        objResponse = (ApiObjResponse) result;
                        if (objResponse != null && objResponse.isSuccessed()) {
                            findModel = (FindModel) objResponse.getResult();
                            findRankModels = findModel.getRank_list();
                            findRankAdapter.setNewData(findRankModels);
                            // The default-room request is sent only after a successful find reply,
                            // so automatic entry depends on that reply.
                            GetDefaultRoomId();

                        } else if (objResponse != null) {
                            showToast(objResponse.getMsg());

                        }

                        break;
                    case URL_CREATE_ROOM_REQUEST:
                        objResponse = (ApiObjResponse<RoomModel>) result;
                        if (objResponse != null && objResponse.isSuccessed()) {
                            RoomModel createdRoom = (RoomModel) objResponse.getResult();
                            // The created room is posted as JSON for the new-room dialog.
                            // EventCreateRoom then goes out only if the pending create event asked
                            // for it.
                            EventUtil.post(new ShowNewChatRoomDialogEvent(BaseJson.toJson(createdRoom)));
                            sendCreateRoomMsg(createdRoom);
                        } else if (objResponse != null) {

                            showToast(objResponse.getMsg());
                        }
                        break;

                    case URL_CHECK_CREATE_REQUEST:
                        stringResponse = (ApiStringResponse) result;
                        if (stringResponse != null && stringResponse.isSuccessed()) {
                            String status = stringResponse.getResult();
                            // Only status "0" opens the create dialog. Any other status, including
                            // an empty one, goes straight to StartPlay. A failed check shows
                            // nothing.
                            if (!StringUtils.isEmpty(status) && status.equals("0")) {
                               if(ReadyCreateRoomContext ==null){
                                   ReadyCreateRoomContext = mContext;
                               }
                                new CreateNewRoomDialog(ReadyCreateRoomContext).show();
                                ReadyCreateRoomContext = mContext;
                            } else {
                                StartPlay();
                            }
                        }
                        break;
                    case URL_CAN_JOIN_REQUEST:
                        stringResponse = (ApiStringResponse) result;
                        if (stringResponse != null && stringResponse.isSuccessed()) {
                            String joinStatus = stringResponse.getResult();
                            // Only "1" opens the room. Any follow data is attached to roomModel
                            // first. mContext is cast to MainActivity, so this fragment must be
                            // hosted by that activity.
                            if (joinStatus.equals("1")) {
                                if (!TextUtils.isEmpty(followName)) {
                                    roomModel.setFollowName(followName);
                                    roomModel.setFollowSex(FollowSex);
                                    followName = "";
                                }
                                ((MainActivity)mContext).mainCreateRoomDialog(mContext,BaseJson.toJson(roomModel));
                            } else {
                                showToast("加入房间失败："+stringResponse.getMsg());
                            }
                        }else if (stringResponse != null) {
                            showToast("加入房间失败："+stringResponse.getMsg());
                        }
                        break;
                    case URL_GET_ROOMINFO_REQUEST:
                        objResponse = (ApiObjResponse<RoomModel>) result;
                        if (objResponse != null && objResponse.isSuccessed()) {
                            roomModel = (RoomModel) objResponse.getResult();
                            // Identity is checked before the password. An empty identity stops
                            // with a toast, and "2" or "3" skip the password and go straight to
                            // the can-join check.
                            if(TextUtils.isEmpty(mUser.getUser_identity())){
                                showToast("账号身份出现问题，联系客服");
                                return;
                            }
                            if(mUser.getUser_identity().equals("2")||mUser.getUser_identity().equals("3")){
                                // 不校验房间密码
                                CheckCanJoinRoom(roomModel.getRoom_id());
                                return;
                            }
                            // A room with a password first shows the password dialog. Only OK
                            // continues to the can-join check; cancel ends the join.
                            if (!StringUtils.isEmpty(roomModel.getPassword())) {
                                closeLoadingDialog();
                            BaseActivity temp = mContext;
                                if(ReadyJoinRoomContext !=null) {
                                    temp = ReadyJoinRoomContext;
                                }
                                InputRoomPwdDialog inputRoomPwdDialog = new InputRoomPwdDialog(temp,roomModel, new DialogOKCallBack() {
                                    @Override
                                    public void onClickOK() {
                                        CheckCanJoinRoom(roomModel.getRoom_id());
                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }
                                });
                                inputRoomPwdDialog.show(); 

                            } else {
                                CheckCanJoinRoom(roomModel.getRoom_id());
                            }
                        }else if (objResponse != null) {
                                showToast(objResponse.getMsg());
                        }
                        break;
                    case URL_GET_DEFAULT_ROOM_ID_REQUEST:
                        //只处理一次，自动进入默认房间
                        if(MainActivity.isEnter){
                            MainActivity.isEnter =false;

                            objResponse = (ApiObjResponse) result;
                            if (objResponse != null && objResponse.isSuccessed()) {
                                DefaultRoomIdModel defaultRoomIdModel = (DefaultRoomIdModel) objResponse.getResult();
                                // Automatic entry needs state 1, a user online level no higher
                                // than the configured level, and a non-empty room id.
                                if (defaultRoomIdModel.getState() == 1) {
                                    if (mUser.getOnline_level() <= defaultRoomIdModel.getUser_level()) { //用户等级不高于后台配置等级时才自动进入房间
                                        if (!TextUtils.isEmpty(defaultRoomIdModel.getRoom_id())) {
                                            int room_number = 0;
                                            // The day's entry count comes from ACache. A missing
                                            // or non-numeric value counts as 0.
                                            String room_numberTemp = ACache.get(mContext).getAsString("room_number");
                                            if (!TextUtils.isEmpty(room_numberTemp)) {
                                                try {
                                                    room_number = Integer.parseInt(room_numberTemp);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            String time_enter = ACache.get(mContext).getAsString("time_enter");
                                            // The count is reset to 0, and the stored date
                                            // rewritten to now, when no date is stored or the
                                            // stored date is not today.
                                            if (TextUtils.isEmpty(time_enter)) {
                                                ACache.get(mContext).put("time_enter", UtilsHelper.getTimeCurrent());
                                                room_number = 0;
                                            } else {
                                                if (UtilsHelper.isToday(time_enter)) {//同一天，沿用已进入次数
                                                } else {
                                                    ACache.get(mContext).put("time_enter", UtilsHelper.getTimeCurrent());
                                                    room_number = 0;
                                                }
                                            }
                                            //未超过后台配置的次数时才进入
                                            if (room_number <= defaultRoomIdModel.getRoom_number()) {
                                                RoomModel roomModel = new RoomModel();
                                                roomModel.setRoom_id(defaultRoomIdModel.getRoom_id());
                                                String room_josn = BaseJson.toJson(roomModel);
                                                ACache.get(mContext).put("room_number", (room_number + 1) + "");
                                                ACache.get(mContext).getAsString("room_number");
                                                EventUtil.post(new ReadyJoinRoomEvent(mContext,room_josn));
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
                // A failure only closes the loading dialog, with no message and no retry.
                closeLoadingDialog();
            }
        };

    }

    /**
     * One-shot: posts EventCreateRoom only when the last ReadyCreateRoomEvent asked for it, then
     * clears the flag so a later reply cannot post again.
     */
    private void sendCreateRoomMsg(RoomModel roomModel) {
        if(mSendCreateRoomMsg){
            mSendCreateRoomMsg = false;
            EventBus.getDefault().post(new EventCreateRoom(roomModel));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field. Delayed code such as the refresh runnable checks
        // srlRefreshLayout for null for that reason.
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    /**
     * Creates the room directly, using the user's wowo id as the room id and sending no name,
     * notice or theme. CreateRoomEvent sends the same request with those fields.
     */
    private void StartPlay() {
        showLoadingDialog();

        HashMap<String, String> map = getBaseParams();
        map.put("room_id", mUser.getWowo_id());
        map.put("user_id", mUser.getUser_id());
        startHttp("POST", InterfaceAddress.URL_CREATE_ROOM, map, URL_CREATE_ROOM_REQUEST);
    }

    /**
     * Checks the user's own room; the reply chooses between the create dialog and StartPlay.
     */
    private void CheckCreateRoom() {
        showLoadingDialog();

        HashMap<String, String> map = getBaseParams();
        map.put("room_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.URL_CHECK_CREATE_ROOM, map, URL_CHECK_CREATE_REQUEST);
    }

    /**
     * Called from the room-info reply and from the password dialog's OK. The loading dialog is
     * closed and reopened around the can-join request.
     */
    private void CheckCanJoinRoom(String room_id) {
        closeLoadingDialog();
        showLoadingDialog(false);

        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        map.put("room_id", room_id);
        startHttp("POST", InterfaceAddress.URL_CHECK_USER_CAN_JOIN, map, URL_CAN_JOIN_REQUEST);
    }

    private void GetMainPageCategory() {
        HashMap<String, String> map = getBaseParams();
        startHttp("POST", InterfaceAddress.URL_GET_MAINPAGE_CATEGORY, map, URL_GET_CATEGORY_REQUEST);
    }

    private void GetData() {
        HashMap<String, String> map = getBaseParams();
        startHttp("POST", InterfaceAddress.URL_GET_FIND, map, URL_GET_FIND_REQUEST);
    }

    /**
     * Sends the user's wowo id. The reply drives the one-time automatic join to a default room.
     */
    private void GetDefaultRoomId() {
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_DEFAULT_ROOM_ID, map, URL_GET_DEFAULT_ROOM_ID_REQUEST);
    }

    /**
     * Creates the room with the name, notice and theme carried by the event. The reply is handled
     * under URL_CREATE_ROOM_REQUEST, the same as for StartPlay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CreateRoomEvent(CreateRoomEvent createRoomEvent) {
        showLoadingDialog();

        HashMap<String, String> map = getBaseParams();
        map.put("room_id", mUser.getWowo_id());
        map.put("room_name", createRoomEvent.getRoomname());
        map.put("room_info", createRoomEvent.getRoomnotice());
        map.put("room_theme", createRoomEvent.getRoomtheme());
        startHttp("POST", InterfaceAddress.URL_CREATE_ROOM, map, URL_CREATE_ROOM_REQUEST);
    }

    /**
     * @param event 切换到事件指定的分页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NoticeWowoFragmentChangePageEvent(NoticeWowoFragmentChangePageEvent event) {
        // The index is passed unchanged to both the pager and the indicator.
        int tab = event.getIndex();

            idStickynavlayoutViewpager.setCurrentItem(tab);
            magicIndicator.onPageSelected(tab);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshUIEvent(RefreshUIEvent linearLayout) {
        RefreshUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReadyCreateRoomEvent(ReadyCreateRoomEvent createEvent) {

        ReadyCreateRoomContext = createEvent.getContext();
        mSendCreateRoomMsg = createEvent.getSendMsg();
        // ROOM_INFO is the stored JSON of the room the user already has. When it is empty the
        // create check runs at once.
        String oldRoomJson = SharedPreferencesUtils.getParam(mContext, "ROOM_INFO", "").toString();
        if (StringUtils.isEmpty(oldRoomJson)) {
            CheckCreateRoom();
        } else {
            RoomModel OldRoomModel = (RoomModel) BaseJson.parserObject(RoomModel.class, oldRoomJson);
            // If the stored room differs from the user's own wowo id, a confirm dialog asks first.
            // OK posts CloseRoomEvent, then queues on magicIndicator the DissmissSmallRoom post
            // and the create check, so they run after the current call returns. If the ids match,
            // the room dialog is reopened and EventCreateRoom may be posted for that room.
            if (!OldRoomModel.getRoom_id().equals(mUser.getWowo_id())) {
                OkAndCancelDialog okAndCancelDialog = new OkAndCancelDialog(ReadyCreateRoomContext,"进入该房间，并退出当前房间", new DialogOKCallBack() {
                    @Override
                    public void onClickOK() {
                        EventUtil.post(new CloseRoomEvent(false));
                        magicIndicator.post(new Runnable() {
                            @Override
                            public void run() {
                                showLoadingDialog(false);
                                EventUtil.post(new DissmissSmallRoom(OldRoomModel.getRoom_id()));
                                CheckCreateRoom();
                            }
                        });
                    }
                    @Override
                    public void onClickCancel() {

                    }
                });
                okAndCancelDialog.show();
 
            } else {
                ((MainActivity)mContext).mainShowRoomDialog();
                sendCreateRoomMsg(OldRoomModel);

            }

        }
    }


    boolean isShowDilog = false;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReadyJoinRoomEvent(ReadyJoinRoomEvent joinEvent) {
        ReadyJoinRoomContext = joinEvent.getContext();
        ReadyJoinRoomContext =mContext;
        String oldRoomJson = SharedPreferencesUtils.getParam(mContext, "ROOM_INFO", "").toString();
        if (StringUtils.isEmpty(oldRoomJson)) {
            showLoadingDialog(false);
            // The follow name and sex from the event JSON are kept in fields until the can-join
            // reply applies them.
            RoomModel roomModel = (RoomModel) BaseJson.parserObject(RoomModel.class, joinEvent.getRoom_json());
            followName = roomModel.getFollowName();
            FollowSex = roomModel.getFollowSex();
            HashMap<String, String> map = getBaseParams();
            map.put("room_id", roomModel.getRoom_id());
            map.put("user_id", mContext.getUser_2().getUser_id());
            startHttp("POST", InterfaceAddress.URL_GET_ROOM_INFO, map, URL_GET_ROOMINFO_REQUEST);
            return;
        } else {
            RoomModel OldRoomModel = (RoomModel) BaseJson.parserObject(RoomModel.class, oldRoomJson);
            RoomModel NewRoomModel = (RoomModel) BaseJson.parserObject(RoomModel.class, joinEvent.getRoom_json());
            // Joining a room other than the stored one asks for confirmation first. isShowDilog
            // blocks a second dialog while one is open, and is cleared on cancel or once the OK
            // work runs. Joining the stored room again just reopens the room dialog.
            if (!OldRoomModel.getRoom_id().equals(NewRoomModel.getRoom_id())) {
                if(!isShowDilog){
                    OkAndCancelDialog okAndCancelDialog = new OkAndCancelDialog(ReadyJoinRoomContext,"进入该房间，并退出当前房间", new DialogOKCallBack() {
                        @Override
                        public void onClickOK() {
                            EventUtil.post(new CloseRoomEvent(false));
                            magicIndicator.post(new Runnable() {
                                @Override
                                public void run() {
                                    showLoadingDialog(false);

                                    EventUtil.post(new DissmissSmallRoom(OldRoomModel.getRoom_id()));

                                    HashMap<String, String> map = getBaseParams();
                                    map.put("room_id", NewRoomModel.getRoom_id());
                                    map.put("user_id", mContext.getUser_2().getUser_id());
                                    followName = NewRoomModel.getFollowName();
                                    FollowSex = NewRoomModel.getFollowSex();
                                    startHttp("POST", InterfaceAddress.URL_GET_ROOM_INFO, map, URL_GET_ROOMINFO_REQUEST);

                                    isShowDilog =false;

                                }
                            });
                        }
                        @Override
                        public void onClickCancel() {
                            isShowDilog =false;
                        }
                    });
                    okAndCancelDialog.show();
                    isShowDilog =true;
                }
            } else {
                ((MainActivity)mContext).mainShowRoomDialog();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRedPoint(EventRedPoint eventRedPoint) {
        // State 1 shows the unread count, so 5 shows "5". State 3 hides the badge, and any other
        // state leaves it unchanged.
        if (eventRedPoint.getState() == 1) {
            mMsgRedPointTv.setVisibility(View.VISIBLE);
            mMsgRedPointTv.setText("" + eventRedPoint.getmUnreadCount());
        } else if (eventRedPoint.getState() == 3) {
            mMsgRedPointTv.setVisibility(View.GONE);
        }
    }


    /**
     * Banner image loader that calls the fragment's loadRoundImage with path.toString() and an 8
     * dp corner radius.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            loadRoundImage(path.toString(), imageView, SizeUtils.dp2px(8));

        }
    }
}
