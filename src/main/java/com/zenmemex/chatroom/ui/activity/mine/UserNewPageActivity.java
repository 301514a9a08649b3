/*
 * Shows one user's profile page, chosen by the "wowoid" intent extra, and lets the viewer follow,
 * befriend, chat with, report or blacklist that user. Each onResume sends four separate POST
 * requests: profile, photos, gift records and top gift. Every reply returns through the
 * NetAndParseCallback built in initNetCallback. That callback first maps the request code to a
 * fastjson response type, then updates views for that code. The profile reply drives RefreshUI;
 * when the page belongs to another user, RefreshUI chains three relation queries whose replies set
 * isAttent, isFriend and the rlAttent and rlMore click listeners.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.chatroom.ChatRoomIsCloseEvent;
import com.zenmemex.chatroom.event.chatroom.ReadyJoinRoomEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.model.tab_mine.GetBigGiftModel;
import com.zenmemex.chatroom.model.tab_mine.GiftRecordModel;
import com.zenmemex.chatroom.model.tab_mine.UserPhotoModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.custom_msg.AddFriendAttachment;
import com.zenmemex.chatroom.msg.manager.YxSendMsgManager;
import com.zenmemex.chatroom.msg.module.EventCreateRoomTest;
import com.zenmemex.chatroom.msg.module.EventRefreshFriendList;
import com.zenmemex.chatroom.msg.module.FriendGroup;
import com.zenmemex.chatroom.msg.share.ToastHelper;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.ui.activity.chatroom.JuNewBaoActivity;
import com.zenmemex.chatroom.ui.adapter.tab_mine.GiftNewRecordAdapter;
import com.zenmemex.chatroom.ui.dialog.BottomDialog;
import com.zenmemex.chatroom.ui.dialog.HeadBigDialog;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each request code below links a startHttp call to its branch in both onParseCallback and
 * onSuccessCallback, so the codes must stay distinct. URL_REPORT_VISIT_REQUEST has a branch in
 * neither method: its reply parses to null and nothing acts on it.
 */
public class UserNewPageActivity extends BaseActivity {
    /**
     * 获取用户信息url
     */
    private static final int URL_GET_USER_ID = 100001;
    /**
     * 获取关注状态
     */
    private static final int URL_GET_USER_ELATION_REQUEST = 100002;
    /**
     * 获取黑名单状态
     */
    private static final int URL_GET_USER_ELATION_BLACK_REQUEST = 100003;
    /**
     * 获取好友状态
     */
    private static final int URL_GET_USER_ELATION_REQUEST_FRIEND = 100021;
    /**
     * 添加好友状态
     */
    private static final int REQUEST_ADD_FRIEND = 100022;
    /**
     * 设置拉黑
     */
    private static final int URL_SET_USER_BLACK_REQUEST = 20006;
    /**
     * 删除好友
     */
    private static final int URL_SET_USER_ELATION_DELETE_FRIEND_REQUEST = 100032;
    /**
     * 添加关注
     */
    private static final int URL_SET_USER_ELATION_ATTENT_REQUEST = 100010;
    /**
     * 取消关注
     */
    private static final int URL_SET_USER_ELATION_NO_ATTENT_REQUEST = 100020;
    /**
     * 取消屏蔽
     */
    private static final int URL_SET_USER_ELATION_REQUEST = 20005;
    /**
     * 获取礼物列表
     */
    private static final int URL_GET_GIFT_RECORD = 100008;
    /**
     * 获取钻石大礼物
     */
    private static final int URL_GET_BIG_GIFT = 100009;
    /**
     * 获取相册
     */
    private final static int URL_MODIFY_GET_PHOTO = 20007;
    /**
     * 操作踢嘴权限
     */
    private final static int URL_MODIFY_GET_LEADINGFORBID = 20009;
    /**
     * 上报用户被访问列表
     */
    private final static int URL_REPORT_VISIT_REQUEST = 10000033;

    /**
     * Profile of the user being shown. It stays null until the first successful profile reply, and
     * each later reply replaces it. The relation queries, requestAddFriend and the chat and room
     * click handlers all read it, so they rely on that reply having arrived.
     */
    UserModel thisUserInfo;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.iv_attent)
    ImageView ivAttent;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.ll_otheruser)
    LinearLayout llOtheruser;
    @Bind(R.id.iv_edit)
    ImageView ivEdit;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;

    @Bind(R.id.iv_big_circle)
    ImageView ivBigCircle;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.ll_city)
    LinearLayout llCity;
    @Bind(R.id.iv_online)
    ImageView ivOnline;
    @Bind(R.id.ll_1)
    LinearLayout ll1;

    @Bind(R.id.iv_sex)
    ImageView ivSex;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.iv_shiming)
    ImageView ivShiming;

    @Bind(R.id.iv_in_room)
    RelativeLayout ivInRoom;
    @Bind(R.id.iv_cf_level)
    ImageView ivCfLevel;
    @Bind(R.id.rl_cf_level)
    RelativeLayout rlCfLevel;
    @Bind(R.id.iv_ml_level)
    ImageView ivMlLevel;
    @Bind(R.id.rl_ml_level)
    RelativeLayout rlMlLevel;
    @Bind(R.id.iv_online_level)
    ImageView ivOnlineLevel;
    @Bind(R.id.rl_online_level)
    RelativeLayout rlOnlineLevel;

    @Bind(R.id.rl_online_medal)
    RelativeLayout rlOnlineMedal;
    @Bind(R.id.lv_brand)
    LinearLayout lv_brand;
    @Bind(R.id.iv_brand_icon)
    ImageView iv_brand_icon;
    @Bind(R.id.tv_brand_name)
    TextView tv_brand_name;

    @Bind(R.id.ll_icon)
    LinearLayout llIcon;

    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.iv_11)
    ImageView iv11;
    @Bind(R.id.tv22)
    TextView tv22;
    @Bind(R.id.tv_get_gift_num)
    TextView tvGetGiftNum;

    @Bind(R.id.iv_big_gift_usericon)
    ImageView ivBigGiftUsericon;
    @Bind(R.id.iv_big_gift_icon)
    ImageView ivBigGiftIcon;
    @Bind(R.id.rl_big_gift)
    RelativeLayout rlBigGift;
    @Bind(R.id.iv222)
    ImageView iv222;
    @Bind(R.id.rl_gift)
    RelativeLayout rlGift;
    /**
     * Top-gift result from the latest URL_GET_BIG_GIFT reply. It may be null when the server
     * returns no gift, and in that case rlBigGift is hidden.
     */
    GetBigGiftModel bigGiftModel;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;


    /**
     * Grid adapter for the gift records. Each successful gift-record reply hands it the new list
     * through setNewData.
     */
    GiftNewRecordAdapter mAdapter;

    @Bind(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @Bind(R.id.rl_more)
    RelativeLayout rlMore;

    @Bind(R.id.iv_addfriend)
    ImageView ivAddfriend;
    @Bind(R.id.iv_gochat)
    ImageView ivGochat;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    @Bind(R.id.iv_gochat_big)
    ImageView ivGochatBig;
    @Bind(R.id.ll_bottom_big)
    LinearLayout llBottomBig;
    @Bind(R.id.biaotilan)
    View biaotilan;

    @Bind(R.id.svga_head)
    SVGAImageView svgaHead;
    @Bind(R.id.image_head)
    ImageView imageHead;
    @Bind(R.id.image_phone)
    ImageView image_phone;

    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    /**
     * Photo list from the latest URL_MODIFY_GET_PHOTO reply. Only its first entry is shown, as the
     * cover image in image_phone.
     */
    private List<UserPhotoModel> listPhoto;
    @Bind(R.id.rl_attent)
    RelativeLayout rlAttent;
    @Bind(R.id.tv_fan_num)
    TextView tvFanNum;
    @Bind(R.id.linlayout2)
    LinearLayout linlayout2;
    @Bind(R.id.buuton1)
    Button buuton1;
    @Bind(R.id.buuton2)
    Button buuton2;
    /**
     * Id of the profile being shown, read from the intent. Comparing it with the current user's id
     * decides whether the page shows own-profile controls. It is also the key for the profile,
     * photo and gift requests.
     */
    String wowo_id;
    /**
     * True when the friend query found this user in either friend list. showBottomDialog reads it
     * each time the sheet is opened to decide whether to offer friend removal.
     */
    boolean isFriend = false;
    /**
     * Follow state. The relation reply sets it, and a successful follow or unfollow flips it.
     * rlAttent's listener reads it on every click to choose between sending a follow or an
     * unfollow request.
     */
    boolean isAttent = false;
    /**
     * Limits ReportVisit to the first profile reply of this activity instance, even though every
     * resume, pull-to-refresh and friend removal reloads the profile.
     */
    boolean isFirst = true;
    /**
     * 礼物记录
     */
    List<GiftRecordModel> list;
    /**
     * Value of the "fromChat" extra, 0 when it is absent. The chat buttons open a new message
     * session only when it is 0 and otherwise close this page.
     */
    private int mFromChatUi;

    @Override
    public void initParam() {
        // The key extras are named "wowoid" and "fromChat". A caller that uses any other name
        // leaves wowo_id null and mFromChatUi at 0.
        Intent intent = getIntent();
        wowo_id = intent.getStringExtra("wowoid");
        mFromChatUi = intent.getIntExtra("fromChat", 0);
    }

    /**
     * 帧动画解析，帧动画url数据
     */
    SVGAParser parser;
    @Override
    public void initView() {
        setContentView(R.layout.activity_userpage);
        ButterKnife.bind(this);
        // Makes the status bar transparent and uses biaotilan as the view that fills the
        // status-bar height, so the title row is not drawn under it.
        mImmersionBar.transparentStatusBar().statusBarView(biaotilan).init();

        // Registers for event-bus delivery so the ChatRoomIsCloseEvent subscriber can close this
        // page. onDestroy unregisters it.
        EventUtil.register(this);
        // One parser is created per activity, and RefreshUI reuses it to decode SVGA headwear
        // animations.
        parser = new SVGAParser(this.mContext);
        // The room entry and the small bottom bar start hidden. They become visible only after the
        // profile reply or the friend reply decides that they apply.
        ivInRoom.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        EventUtil.post(new EventCreateRoomTest(new RoomModel()));
        // On the viewer's own page rlBigGift is shown before any reply arrives. The top-gift reply
        // hides it again if the server returns no gift.
        if (wowo_id.equals(mContext.getUser_2().getWowo_id())) {
            rlBigGift.setVisibility(View.VISIBLE);
        } else {
            rlBigGift.setVisibility(View.GONE);
        }
        // linlayout2 is shown only when the current user's identity is "3". Nothing in this class
        // hides it afterwards.
        if (mContext.getUser_2().getUser_identity().equals("3")) {
            linlayout2.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Reloads on every resume, so changes made on the edit screen appear when the user comes back.
     * The relation queries are not sent here; they follow from the profile reply through
     * RefreshUI.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GetUserInfo();
        GetUserPhoto();
        GetGiftRecord();
        GetBigGift();
    }

    @Override
    public void initValue() {

    }

    /**
     * Copies thisUserInfo into the views and therefore needs it to be non-null. The surrounding
     * try catches any exception and only prints it, which ends the update at that step and leaves
     * later views as they were.
     */
    private void RefreshUI() {
        try {
            tvNickname.setText(thisUserInfo.getNickname());
            // A sex value of 1 shows the boy icon. Any other value, including 0, shows the girl
            // icon.
            if (thisUserInfo.getSex() == 1) {
                ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            loadImage(thisUserInfo.getWealth_level_img(), ivCfLevel);
            loadImage(thisUserInfo.getOnline_level_img(), ivOnlineLevel);
            loadImage(thisUserInfo.getCharm_level_img(), ivMlLevel);
            // Concatenating with an empty string hands setText a String whatever type getAge_group
            // returns.
            tvAge.setText("" + thisUserInfo.getAge_group());
            // The good id takes priority when present. For example, an empty good id with an alias
            // id of "52013" shows "52013".
            if (!TextUtils.isEmpty(thisUserInfo.getGood_user_id())) {
                tvId.setText(thisUserInfo.getGood_user_id());
            } else {
                tvId.setText(thisUserInfo.getAlias_user_id());
            }
            loadCircleImage(thisUserInfo.getIcon_url(), ivIcon);
            // The listener reads the icon URL at click time, so it follows the latest profile
            // reply. An empty URL makes the click do nothing.
            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(thisUserInfo.getIcon_url())) {
                        new HeadBigDialog(mContext, thisUserInfo.getIcon_url()).show();
                    }
                }
            });
            // Own page: the other-user actions, the room entry and both bottom bars are hidden,
            // and the edit button and its parent are shown. No relation queries are sent in this
            // case, so rlAttent and rlMore receive no listeners from this class.
            if (thisUserInfo.getWowo_id().equals(mContext.getUser_2().getWowo_id())) {
                llOtheruser.setVisibility(View.GONE);
                ivEdit.setVisibility(View.VISIBLE);
                ((View) ivEdit.getParent()).setVisibility(View.VISIBLE);

                ivInRoom.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                llBottomBig.setVisibility(View.GONE);
            } else {
                ivEdit.setVisibility(View.GONE);
                ((View) ivEdit.getParent()).setVisibility(View.GONE);

                llOtheruser.setVisibility(View.VISIBLE);
                // The three relation queries run independently and may reply in any order. Each
                // reply updates only its own state.
                GetUserElation_Attent();
                GetUserElation_Black();
                GetUserElation_friend();
                // An empty or "0" room id hides the room entry. For example, "0" gives GONE and
                // "1024" gives VISIBLE.
                if (!StringUtils.isEmpty(thisUserInfo.getIn_room_id()) &&
                        !thisUserInfo.getIn_room_id().equals("0")) {
                    ivInRoom.setVisibility(View.VISIBLE);
                } else {
                    ivInRoom.setVisibility(View.GONE);
                }
            }

            tvFanNum.setText("粉丝：" + thisUserInfo.getFan_num());
            // Certification, online state and city visibility each check for the value 1. Any
            // other value hides the matching view.
            if (thisUserInfo.getIs_certification() == 1) {
                ivShiming.setVisibility(View.VISIBLE);
            } else {
                ivShiming.setVisibility(View.GONE);
            }

            if (thisUserInfo.getUser_online() == 1) {
                ivOnline.setVisibility(View.VISIBLE);
            } else {
                ivOnline.setVisibility(View.GONE);
            }

            if (thisUserInfo.getCan_show_city() == 1) {
                tvCity.setText(thisUserInfo.getCity());
                llCity.setVisibility(View.VISIBLE);
            } else {
                llCity.setVisibility(View.GONE);
            }

            tvSign.setText(thisUserInfo.getUser_sign());
            if (!StringUtils.isEmpty(thisUserInfo.getHeadwear_ids())) {
                // 第二段为头饰资源地址，png 为静态图，否则按 svga 动画解析
                String[] ss = thisUserInfo.getHeadwear_ids().split("###");
                if (ss[1].contains(".png")) {
                    svgaHead.setVisibility(View.GONE);
                    imageHead.setVisibility(View.VISIBLE);
                    mContext.loadCircleImage(ss[1], imageHead);
                } else {
                    try {
                        svgaHead.setVisibility(View.VISIBLE);
                        imageHead.setVisibility(View.GONE);
                        // decodeFromURL completes asynchronously. onComplete wraps the result in
                        // an SVGADrawable and starts playback. onError does nothing, which leaves
                        // svgaHead visible with whatever it showed before.
                        parser.decodeFromURL(new URL(ss[1]), new SVGAParser.ParseCompletion() {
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
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The medal row appears only when a brand name is present. The background color and
            // icon are applied inside that branch.
            if (!TextUtils.isEmpty(thisUserInfo.getBrand_name())) {
                rlOnlineMedal.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(thisUserInfo.getBrand_background())) {
                    // mutate() gives lv_brand its own copy of the drawable state, so the color
                    // change does not spread to other views that share the same background
                    // resource. A value of "ff8800" becomes "#ff8800" before it is parsed.
                    GradientDrawable myGrad = (GradientDrawable) lv_brand.getBackground().mutate();
                    myGrad.setColor(Color.parseColor("#" + thisUserInfo.getBrand_background()));
                }
                mContext.loadImage(thisUserInfo.getBrand_icon(), iv_brand_icon);
                tv_brand_name.setText(thisUserInfo.getBrand_name());
            } else {
                rlOnlineMedal.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops and clears the SVGA animation before the activity is torn down. The event bus is
     * unregistered after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (svgaHead != null) {
            svgaHead.stopAnimation(true);
        }
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void initListener() {

        // Both buttons send a leading-forbid request with the current user as operator. buuton1
        // sends forbid "3" and buuton2 sends "4"; the target is wowo_id, passed inside
        // setUserLeadingForbid.
        buuton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setUserLeadingForbid(mContext.getUser_2().getWowo_id(), "3");
            }
        });
        buuton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setUserLeadingForbid(mContext.getUser_2().getWowo_id(), "4");
            }
        });
        // requestAddFriend reads thisUserInfo, so this button depends on the profile reply having
        // arrived.
        ivAddfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAddFriend();

            }
        });
        ivGochat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When the page was not opened from chat (mFromChatUi is 0), a message session
                // starts with the user's accid. Otherwise the page finishes, which brings the
                // previous screen back.
                if (mFromChatUi == 0) {
                    YxSendMsgManager.getInstance().startSendMsg(mContext, thisUserInfo.getYunxin_accid());
                } else {
                    mContext.finish();
                }


            }
        });
        // Same rule as ivGochat. This larger button lives in llBottomBig, which the friend reply
        // shows when the users are already friends.
        ivGochatBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (mFromChatUi == 0) {
                    YxSendMsgManager.getInstance().startSendMsg(mContext, thisUserInfo.getYunxin_accid());
                } else {
                    mContext.finish();
                }
            }
        });

        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(SetNewUserActivity.class);
            }
        });

        // The full gift-record list opens only on the viewer's own page. On another user's page
        // the click does nothing.
        rlGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (wowo_id.equals(mContext.getUser_2().getWowo_id())) {
                    Intent i = new Intent(mContext, GiftNewRecordListActivity.class);
                    i.putExtra("wowo_id", wowo_id);
                    launchActivity(i);

                }
            }
        });
        // Builds a RoomModel that carries only the room id, serializes it to JSON and posts it as
        // a ReadyJoinRoomEvent. The event bus passes it to whatever subscriber handles joining.
        ivInRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoomModel roomModel = new RoomModel();
                roomModel.setRoom_id(thisUserInfo.getIn_room_id());
                String json = BaseJson.toJson(roomModel);
                EventUtil.post(new ReadyJoinRoomEvent(mContext, json));

            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initAdapter() {
        mAdapter = new GiftNewRecordAdapter(mContext, list);
        // Lays the gift records out four per row. The last spacing argument of 16dp is converted
        // to pixels for the current screen.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0,
                0, SizeUtils.dp2px(16)));
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(mAdapter);

        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // Keeps the list content still while the MaterialHeader is pulled down, instead of sliding
        // it along with the header.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        // A pull reloads the profile, gift records and top gift, but not the photos. Only the
        // gift-record reply or its failure calls finishRefresh, so that request ends the spinner.
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                GetUserInfo();
                GetGiftRecord();
                GetBigGift();
            }
        });
    }

    @Override
    public void initNetCallback() {
        // Every request on this page goes through this one callback: onParseCallback turns the raw
        // JSON into a typed response, and onSuccessCallback or onFailureCallback then handles it
        // by request code.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String jStr) throws IOException {
                switch (requestCode) {
                    case URL_GET_USER_ID:
                        return JSON.parseObject(jStr, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case URL_GET_USER_ELATION_REQUEST:
                        return JSON.parseObject(jStr, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                    case URL_GET_GIFT_RECORD:
                        return JSON.parseObject(jStr, new TypeReference<ApiListResponse<GiftRecordModel>>() {
                        });
                    case URL_GET_BIG_GIFT:
                        return JSON.parseObject(jStr, new TypeReference<ApiObjResponse<GetBigGiftModel>>() {
                        });
                    case REQUEST_ADD_FRIEND:
                        return JSON.parseObject(jStr, new TypeReference<ApiStringResponse>() {
                        });
                    case URL_GET_USER_ELATION_REQUEST_FRIEND:
                        return JSON.parseObject(jStr, new TypeReference<ApiObjResponse<FriendGroup>>() {
                        });
                    case URL_SET_USER_ELATION_NO_ATTENT_REQUEST:
                        return JSON.parseObject(jStr, new TypeReference<ApiStringResponse>() {
                        });
                    case URL_SET_USER_ELATION_ATTENT_REQUEST:
                        return JSON.parseObject(jStr, new TypeReference<ApiStringResponse>() {
                        });
                    // Removing from and adding to the blacklist both parse to ApiStringResponse,
                    // so the two cases share one return.
                    case URL_SET_USER_ELATION_REQUEST:
                    case URL_SET_USER_BLACK_REQUEST:
                        return JSON.parseObject(jStr, new TypeReference<ApiStringResponse>() {
                        });
                    case URL_GET_USER_ELATION_BLACK_REQUEST:
                        return JSON.parseObject(jStr, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                    case URL_SET_USER_ELATION_DELETE_FRIEND_REQUEST:
                        return JSON.parseObject(jStr, new TypeReference<ApiStringResponse>() {
                        });
                    case URL_MODIFY_GET_PHOTO:
                        return JSON.parseObject(jStr, new TypeReference<ApiListResponse<UserPhotoModel>>() {
                        });
                    case URL_MODIFY_GET_LEADINGFORBID:
                        return JSON.parseObject(jStr, new TypeReference<ApiStringResponse>() {
                        });
                }
                // Any code without a case, such as URL_REPORT_VISIT_REQUEST, parses to null.
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object o) {
                switch (requestCode) {
                    case URL_GET_USER_ID:
                        ApiObjResponse<UserModel> userModelApiObjResponse1 = (ApiObjResponse<UserModel>) o;
                        // A successful profile reply replaces thisUserInfo, reports the visit
                        // (once per activity) and redraws the page. A failed reply leaves the
                        // previous profile and views unchanged.
                        if (o != null && userModelApiObjResponse1 != null && userModelApiObjResponse1.isSuccessed()) {
                            thisUserInfo = userModelApiObjResponse1.getResult();
                            if (thisUserInfo != null) {
                                ReportVisit(thisUserInfo.getWowo_id());
                                RefreshUI();
                            }
                        }
                        break;
                    case URL_GET_USER_ELATION_REQUEST:
                        ApiListResponse<UserModel> userModelApiObjResponse2 = (ApiListResponse<UserModel>) o;
                        // A non-empty relation list means the viewer already follows this user.
                        // For example, one entry sets isAttent true and shows the followed icon.
                        // The rlAttent listener is replaced on every reply.
                        if (o != null && userModelApiObjResponse2.isSuccessed()) {
                            List<UserModel> listUser = userModelApiObjResponse2.getResult();
                            if (listUser != null && listUser.size() > 0) {
                                isAttent = true;
                                ivAttent.setBackgroundResource(R.drawable.ic_homepage_title_concerned);
                            } else {
                                isAttent = false;
                                ivAttent.setBackgroundResource(R.drawable.ic_homepage_title_follow);
                            }
                            rlAttent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showToast("设置关系");
                                    if (isAttent) {
                                        SetUserElation_NoAttent(wowo_id);
                                    } else {
                                        SetUserElation_Attent(wowo_id);
                                    }
                                }
                            });

                        }
                        break;
                    case URL_SET_USER_ELATION_NO_ATTENT_REQUEST:
                        ApiStringResponse userModelApiObjResponse3 = (ApiStringResponse) o;
                        // A successful unfollow updates isAttent and the icon locally without
                        // sending the relation query again.
                        if (o != null && userModelApiObjResponse3.isSuccessed()) {
                            showToast("取消关注成功");
                            isAttent = false;
                            ivAttent.setBackgroundResource(R.drawable.ic_homepage_title_follow);
                        } else {
                            showToast(userModelApiObjResponse3.getMsg());
                        }
                        break;
                    case URL_SET_USER_ELATION_ATTENT_REQUEST:
                        ApiStringResponse userModelApiObjResponse13 = (ApiStringResponse) o;
                        // A successful follow mirrors the unfollow branch: it sets isAttent true
                        // and shows the followed icon.
                        if (o != null && userModelApiObjResponse13.isSuccessed()) {
                            showToast("关注成功");
                            isAttent = true;
                            ivAttent.setBackgroundResource(R.drawable.ic_homepage_title_concerned);
                        } else {
                            showToast(userModelApiObjResponse13.getMsg());
                        }
                        break;
                    case URL_GET_USER_ELATION_BLACK_REQUEST:
                        ApiListResponse<UserModel> userModelApiObjResponse4 = (ApiListResponse<UserModel>) o;
                        // The reply list is logged as JSON before it is used.
                        if (o != null && userModelApiObjResponse4.isSuccessed()) {
                            LogUtil.e("xxx",BaseJson.toJson(userModelApiObjResponse4.getResult()));
                            List<UserModel> listUser2 = userModelApiObjResponse4.getResult();
                            // The listener keeps the blacklist state from this reply. That state
                            // changes only when this query runs again, on a profile reload or after
                            // a removal from the blacklist.
                            if (listUser2 != null && listUser2.size() > 0) {
                                rlMore.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showBottomDialog(true, wowo_id);
                                    }
                                });
                            } else {
                                rlMore.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showBottomDialog(false, wowo_id);
                                    }
                                });
                            }

                        }
                        break;
                    case URL_SET_USER_BLACK_REQUEST:
                        ApiStringResponse userModelApiObjResponse5 = (ApiStringResponse) o;
                        // A successful blacklist request posts EventRefreshFriendList so
                        // friend-list screens can reload.
                        if (o != null && userModelApiObjResponse5.isSuccessed()) {
                            showToast("拉黑成功");
                            EventUtil.post(new EventRefreshFriendList());
                        } else {
                            showToast(userModelApiObjResponse5.getMsg());
                        }
                        break;
                    case URL_SET_USER_ELATION_REQUEST:
                        ApiStringResponse userModelApiObjResponse10 = (ApiStringResponse) o;
                        // After a successful removal the black query runs again, and its reply
                        // replaces rlMore's listener so the sheet offers "加入黑名单" next time.
                        if (o != null && userModelApiObjResponse10.isSuccessed()) {
                            showToast("移出黑名单成功");
                            GetUserElation_Black();
                        } else if (o != null) {
                            showToast(userModelApiObjResponse10.getMsg());
                        }
                        break;

                    case URL_GET_GIFT_RECORD:
                        ApiListResponse<GiftRecordModel> userModelApiObjResponse6 = (ApiListResponse<GiftRecordModel>) o;
                        if (o != null && userModelApiObjResponse6.isSuccessed()) {
                            // The displayed count is the sum of all quantities. For example,
                            // quantities "2", "3" and "1" show "(6)", and an empty or null list
                            // shows "(0)". Each quantity is parsed with Integer.parseInt.
                            list = userModelApiObjResponse6.getResult();
                            mAdapter.setNewData(list);
                            int i = 0;
                            if (list != null && list.size() > 0) {
                                for (int j = 0; j < list.size(); j++) {
                                    int s = Integer.parseInt(list.get(j).getQuantity());
                                    i = i + s;
                                }
                                tvGetGiftNum.setText("(" + i + ")");
                            } else {
                                tvGetGiftNum.setText("(" + i + ")");
                            }
                            // The refresh header is finished on every gift-record reply, and
                            // onFailureCallback finishes it when the gift-record request fails.
                            srlRefreshLayout.finishRefresh();
                        } else {
                            srlRefreshLayout.finishRefresh();
                            showToast("加载失败：" + userModelApiObjResponse6.getMsg());
                        }
                        break;
                    case URL_SET_USER_ELATION_DELETE_FRIEND_REQUEST:
                        ApiStringResponse userModelApiObjResponse7 = (ApiStringResponse) o;
                        // A successful friend removal reloads the profile. Through RefreshUI that
                        // runs the friend query again, which resets isFriend and swaps the bottom
                        // bars. Gifts are reloaded and friend lists are told to refresh.
                        if (o != null && userModelApiObjResponse7.isSuccessed()) {
                            showToast("删除好友成功");
                            GetUserInfo();
                            GetGiftRecord();
                            GetBigGift();
                            EventUtil.post(new EventRefreshFriendList());
                        } else {
                            showToast(userModelApiObjResponse7.getMsg());
                        }
                        break;
                    case URL_GET_USER_ELATION_REQUEST_FRIEND:
                        ApiObjResponse<FriendGroup> userModelApiObjResponse12 = (ApiObjResponse<FriendGroup>) o;
                        if (o != null && userModelApiObjResponse12.isSuccessed()) {
                            FriendGroup friendGroup = userModelApiObjResponse12.getResult();
                            // The user counts as a friend when either the offline or the online
                            // list is non-empty. For example, empty online and one offline entry
                            // shows llBottomBig and hides llBottom.
                            if (friendGroup != null && (friendGroup.getOffline_user().size() > 0 || friendGroup.getOnline_user().size() > 0)) {
                                llBottom.setVisibility(View.GONE);
                                llBottomBig.setVisibility(View.VISIBLE);
                                isFriend = true;
                            } else {
                                llBottom.setVisibility(View.VISIBLE);
                                llBottomBig.setVisibility(View.GONE);
                                isFriend = false;
                            }
                        }
                        break;
                    case REQUEST_ADD_FRIEND:
                        ApiStringResponse apiStringResponse = (ApiStringResponse) o;
                        // On success a toast confirms the request and addSendFriendMsg runs. A
                        // failure shows the server's message.
                        if (o != null && apiStringResponse.isSuccessed()) {
                            ToastHelper.showToast(mContext, "请求添加好友成功");
                            addSendFriendMsg();
                        } else {
                            showToast(apiStringResponse.getMsg());
                        }
                        break;
                    case URL_GET_BIG_GIFT:
                        ApiObjResponse<GetBigGiftModel> userModelApiObjResponse9 = (ApiObjResponse<GetBigGiftModel>) o;
                        // rlBigGift needs both a non-null gift and the viewer's own page to be
                        // visible. On another user's page it stays hidden even when the server
                        // returns a gift.
                        if (o != null && userModelApiObjResponse9.isSuccessed()) {
                            bigGiftModel = userModelApiObjResponse9.getResult();
                            if (bigGiftModel != null) {
                                loadCircleImage(bigGiftModel.getIcon_url(), ivBigGiftUsericon);
                                loadCircleImage(bigGiftModel.getGift_small_img(), ivBigGiftIcon);
                                if (wowo_id.equals(mContext.getUser_2().getWowo_id())) {
                                    rlBigGift.setVisibility(View.VISIBLE);
                                } else {
                                    rlBigGift.setVisibility(View.GONE);
                                }
                            } else {
                                rlBigGift.setVisibility(View.GONE);
                            }

                        }

                        break;
                    case URL_MODIFY_GET_PHOTO:
                        ApiListResponse<UserPhotoModel> userPhotoModelApiListResponse = (ApiListResponse<UserPhotoModel>) o;
                        if (o != null && userPhotoModelApiListResponse.isSuccessed()) {
                            listPhoto = userPhotoModelApiListResponse.getResult();
                            // The first photo becomes the cover. An empty or missing list loads
                            // the fixed default image instead.
                            if (listPhoto != null && listPhoto.size() > 0) {
                                loadImagePhoto(listPhoto.get(0).getIcon_url(), image_phone);
                            } else {

                                loadImagePhoto("http://cdn.example/img/default_photo.png",
                                        image_phone);
                            }

                        }
                        break;
                    case URL_MODIFY_GET_LEADINGFORBID:
                        ApiStringResponse userModelApiObjResponse8 = (ApiStringResponse) o;
                        // Both branches toast the server's message, so the user sees its text
                        // whatever the outcome.
                        if (o != null && userModelApiObjResponse8.isSuccessed()) {
                            showToast(userModelApiObjResponse8.getMsg());
                        } else {
                            showToast(userModelApiObjResponse8.getMsg());
                        }
                        break;

                }
            }

            @Override
            public void onFailureCallback(int requestCode, int callbackError, Exception e) {
                // Any failed request closes the loading dialog. Only a failed gift-record request
                // ends the pull-to-refresh, because the gift-record handling is the one place that
                // calls finishRefresh.
                mContext.closeLoadingDialog();
                if (requestCode == URL_GET_GIFT_RECORD) {
                    srlRefreshLayout.finishRefresh();
                }
            }
        };
    }

    private void addSendFriendMsg() {
        AddFriendAttachment attachment = new AddFriendAttachment();
        attachment.setState("1");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * 拉黑移除拉黑
     *
     * @param isBlack
     */
    public void showBottomDialog(boolean isBlack, String towowoid) {
        // The sheet always has "举报". It then adds a blacklist entry chosen by isBlack and, only
        // while isFriend is true, a friend-removal entry. For example, isBlack false with isFriend
        // true gives report, add to blacklist, delete friend. isFriend is read when the sheet is
        // built.
        BottomDialog dialog = new BottomDialog(mContext).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);

        dialog.addSheetItem("举报", BottomDialog.SheetItemColor.Blue,
                new BottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The report screen receives the target id under the "towowoid" extra.
                        Intent i = new Intent(mContext, JuNewBaoActivity.class);
                        i.putExtra("towowoid", towowoid);
                        mContext.launchActivity(i);
                    }
                });
        if (isBlack) {
            dialog.addSheetItem("移出黑名单", BottomDialog.SheetItemColor.Blue,
                    new BottomDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            SetUserElation_NoBlack(towowoid);
                        }
                    });
        } else {

            dialog.addSheetItem("加入黑名单", BottomDialog.SheetItemColor.Blue,
                    new BottomDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            SetUserElation_Black(towowoid);
                        }
                    });
        }
        if (isFriend) {
            dialog.addSheetItem("删除好友", BottomDialog.SheetItemColor.Blue,
                    new BottomDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            SetUserElation_NoFriend(towowoid);
                        }
                    });
        }


        dialog.show();
    }

    /**
     * 关注
     */
    public void SetUserElation_Attent(String towowoid) {
        // mUser is the logged-in user and towowoid the profile being shown. Status "0" on the set
        // endpoint is the same status GetUserElation_Attent sends to the query endpoint.
        HashMap<String, String> maps = getBaseParams();
        maps.put("wowo_id", mUser.getWowo_id());
        maps.put("to_wowo_id", towowoid);
        maps.put("status", "0");
        startHttp("POST", InterfaceAddress.URL_SET_USER_ELATION, maps, URL_SET_USER_ELATION_ATTENT_REQUEST);
    }

    /**
     * 取消关注
     */
    public void SetUserElation_NoAttent(String towowoid) {
        // Unfollow uses the same set endpoint with status "5"; the reply is routed under its own
        // request code.
        HashMap<String, String> maps = getBaseParams();
        maps.put("wowo_id", mUser.getWowo_id());
        maps.put("to_wowo_id", towowoid);
        maps.put("status", "5");
        startHttp("POST", InterfaceAddress.URL_SET_USER_ELATION, maps, URL_SET_USER_ELATION_NO_ATTENT_REQUEST);
    }

    /**
     * 获取钻石大礼物
     */
    private void GetBigGift() {
        // The top gift is requested for the profile being shown, keyed by wowo_id rather than the
        // current user.
        HashMap<String, String> maps = getBaseParams();
        maps.put("wowo_id", wowo_id);
        startHttp("POST", InterfaceAddress.URL_GET_BIG_GIFT, maps, URL_GET_BIG_GIFT);

    }

    /**
     * 获取礼物记录
     */
    private void GetGiftRecord() {
        HashMap<String, String> maps = getBaseParams();
        maps.put("wowo_id", wowo_id);
        startHttp("POST", InterfaceAddress.URL_GET_GIFT_RECORD, maps, URL_GET_GIFT_RECORD);

    }

    /**
     * 获取用户基本信息 URL_GET_USER_ID
     */
    private void GetUserInfo() {
        // Loads the shown profile. Its reply is the only place thisUserInfo is assigned, and
        // RefreshUI runs from there.
        HashMap<String, String> maps = getBaseParams();
        maps.put("wowo_id", wowo_id);
        startHttp("POST", InterfaceAddress.GET_HOME_USER_INFO, maps, URL_GET_USER_ID);

    }

    /**
     * 获取用户关系 关注好友
     */
    private void GetUserElation_Attent() {
        // Reads thisUserInfo, so it must run after a profile reply. RefreshUI calls it only once
        // thisUserInfo is set.
        HashMap<String, String> maps = getBaseParams();
        maps.put("wowo_id", mUser.getWowo_id());
        maps.put("to_wowo_id", thisUserInfo.getWowo_id());
        maps.put("status", "0");
        startHttp("POST", InterfaceAddress.URL_GET_USER_ELATION, maps, URL_GET_USER_ELATION_REQUEST);
    }

    /**
     * 获取用户朋友关系
     */
    private void GetUserElation_friend() {
        // The friend relation is queried with status "2". The reply is an
        // ApiObjResponse<FriendGroup> rather than a list.
        HashMap<String, String> maps = getBaseParams();
        maps.put("wowo_id", mUser.getWowo_id());
        maps.put("to_wowo_id", thisUserInfo.getWowo_id());
        maps.put("status", "2");
        startHttp("POST", InterfaceAddress.URL_GET_USER_ELATION, maps, URL_GET_USER_ELATION_REQUEST_FRIEND);
    }

    /**
     * 关系接口 获取黑名单关系
     */
    private void GetUserElation_Black() {
        // Status "4" is the value SetUserElation_Black sends to the set endpoint. A non-empty
        // reply list marks the user as blacklisted.
        HashMap<String, String> maps = getBaseParams();
        maps.put("wowo_id", mUser.getWowo_id());
        maps.put("to_wowo_id", thisUserInfo.getWowo_id());
        maps.put("status", "4");
        startHttp("POST", InterfaceAddress.URL_GET_USER_ELATION, maps, URL_GET_USER_ELATION_BLACK_REQUEST);
    }

    /**
     * 拉黑
     */
    public void SetUserElation_Black(String towowoid) {
        // Blacklisting sends status "4" to the set endpoint; the reply is handled under
        // URL_SET_USER_BLACK_REQUEST.
        HashMap<String, String> maps = getBaseParams();
        maps.put("wowo_id", mUser.getWowo_id());
        maps.put("to_wowo_id", towowoid);
        maps.put("status", "4");
        startHttp("POST", InterfaceAddress.URL_SET_USER_ELATION, maps, URL_SET_USER_BLACK_REQUEST);
    }

    /**
     * 删除好友
     */
    public void SetUserElation_NoFriend(String towowoid) {
        // Friend removal sends status "6". Its success handler reloads the profile, gifts and top
        // gift.
        HashMap<String, String> maps = getBaseParams();
        maps.put("wowo_id", mUser.getWowo_id());
        maps.put("to_wowo_id", towowoid);
        maps.put("status", "6");
        startHttp("POST", InterfaceAddress.URL_SET_USER_ELATION, maps, URL_SET_USER_ELATION_DELETE_FRIEND_REQUEST);
    }

    /**
     * 取消拉黑
     */
    public void SetUserElation_NoBlack(String towowoid) {
        // Removal from the blacklist sends status "7". Its success handler runs the black query
        // again.
        HashMap<String, String> maps = getBaseParams();
        maps.put("wowo_id", mUser.getWowo_id());
        maps.put("to_wowo_id", towowoid);
        maps.put("status", "7");
        startHttp("POST", InterfaceAddress.URL_SET_USER_ELATION, maps, URL_SET_USER_ELATION_REQUEST);
    }


    /**
     * 获取相册接口URL_MODIFY_GET_PHOTO
     */
    private void GetUserPhoto() {
        // Photos are requested by wowo_id and reloaded only on resume, not on pull-to-refresh.
        HashMap<String, String> maps = getBaseParams();
        maps.put("wowo_id", wowo_id);
        startHttp("POST", InterfaceAddress.URL_MODIFY_GET_PHOTO, maps, URL_MODIFY_GET_PHOTO);
    }

    /**
     * 操作是否禁言，禁止上麦
     *
     * @param czWowoId
     */
    private void setUserLeadingForbid(String czWowoId, String forbid) {
        // wowo_id here is the shown profile, the target of the operation. The forbid value is
        // passed through unchanged from the buttons.
        HashMap<String, String> maps = getBaseParams();
        maps.put("wowo_id", wowo_id);
        maps.put("cz_wowo_id", czWowoId); //操作人wowoID
        maps.put("forbid", forbid); //操作类型
        startHttp("POST", InterfaceAddress.URL_MODIFY_GET_LEADINGFORBID, maps, URL_MODIFY_GET_LEADINGFORBID);
    }

    /**
     * 上报用户来访录
     */
    public void ReportVisit(String towowoid) {
        // isFirst is cleared as soon as the request is sent, whatever its outcome. For example,
        // the first profile reply sends a report, and a later pull-to-refresh does not send
        // another.
        if(isFirst){
            HashMap<String, String> maps = getBaseParams();
            maps.put("wowo_id", mUser.getWowo_id());
            maps.put("to_wowo_id", towowoid);
            startHttp("POST", InterfaceAddress.URL_REPORT_VISIT, maps, URL_REPORT_VISIT_REQUEST);
            isFirst = false;
        }
    }


    /***
     * 请求添加好友
     */
    public void requestAddFriend() {
        // Sends a friend request with status "1" and an empty message. It reads thisUserInfo, so
        // it needs a loaded profile.
        HashMap<String, String> maps = getBaseParams();
        maps.put("wowo_id", mUser.getWowo_id());
        maps.put("to_wowo_id", thisUserInfo.getWowo_id());
        maps.put("status", "1");
        maps.put("msg", "");
        startHttp("POST", InterfaceAddress.URL_GET_ADD_FRIEND, maps, REQUEST_ADD_FRIEND);
    }

    /**
     * Delivered on the main thread, so finish() can be called directly. Any posted
     * ChatRoomIsCloseEvent closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        LogUtil.e("test", "SearchActivity接收到关闭事件");
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
