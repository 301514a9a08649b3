/*
 * Drives a gift-sending flow from view creation, through two list requests, to the send button and
 * back through network and EventBus callbacks. onCreateView shows balances, builds recipients from
 * the passed user or mic seats, wires the adapter and listeners, then requests the store and
 * backpack lists. initNetCallback parses replies by request id and pages gifts into ViewPagers.
 * Child pages report taps through selection events that set the models sent later. The send click
 * checks selection, recipients and balance or stock before SentGift, whose reply updates balances
 * and posts SendNewGiftEvent; isGiftStatus picks the list and payment path.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseFragmentDialog;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.SelectBagGiftSubscriptEvent;
import com.zenmemex.chatroom.event.SelectGiftEvent;
import com.zenmemex.chatroom.event.SelectNewBagGiftEvent;
import com.zenmemex.chatroom.event.SendNewGiftEvent;
import com.zenmemex.chatroom.event.TellYouMicInfoEvent;
import com.zenmemex.chatroom.event.chatroom.GiftSenDialogEvent;
import com.zenmemex.chatroom.interfaces.DialogOKCallBack;
import com.zenmemex.chatroom.interfaces.GiftNumSelectCallBack;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.chatroom.BeiNewGiftModel;
import com.zenmemex.chatroom.model.chatroom.GiftNewModel;
import com.zenmemex.chatroom.model.chatroom.MicNewPlaceModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.ui.activity.ToNewWebActivity;
import com.zenmemex.chatroom.ui.activity.mine.TaskActivity;
import com.zenmemex.chatroom.ui.activity.pay.PayCoinActivity;
import com.zenmemex.chatroom.ui.adapter.chatroom.GiftBagNewFragmentPagerAdapter;
import com.zenmemex.chatroom.ui.adapter.chatroom.GiftNewFragmentPagerAdapter;
import com.zenmemex.chatroom.ui.adapter.chatroom.GiftNewMicAdapter;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.MyCircleNavigator;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;
import com.zenmemex.chatroom.utils.UmengEventUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom sheet for sending a gift from either the store list, paid with coins or diamonds, or the
 * backpack, paid from owned quantity. Recipients are either checked mic seats or the single user
 * passed in. It listens on EventBus from construction until dismiss() or destroy.
 */
@SuppressLint("ValidFragment")
public class GiftSendNewDialog extends BaseFragmentDialog {
    /**
     * Request ids route each reply: onParseCallback and onSuccessCallback both switch on them, so
     * the three used there must stay distinct.
     */
    private static final int URL_GET_GIFT_LIST_REQUEST = 20009;
    private static final int URL_SENT_GIFT = 2000011;//赠送礼物
    private static final int URL_GET_BAG_GIFT_LIST_REQUEST = 200010;
    private static final int TOP_UP_PAY_REQUEST_CODE = 2000088;
    @Bind(R.id.vp_gift)
    ViewPager vpGift;
    @Bind(R.id.ll_zsq)
    LinearLayout llZsq;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.iv_selected)
    ImageView ivSelected;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_micname)
    TextView tvMicname;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rl_all)
    RelativeLayout rlAll;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.rl_mic)
    RelativeLayout rlMic;

    @Bind(R.id.dan_rl_all)
    RelativeLayout dan_rl_all;//独跳自动点择
    @Bind(R.id.dan_iv_icon)
    ImageView dan_iv_icon;
    @Bind(R.id.dan_tv_micname)
    TextView dan_tv_micname;

    @Bind(R.id.tv_duihuan)
    TextView tv_duihuan;
    @Bind(R.id.iv_s1_gift)
    ImageView ivS1Gift;
    @Bind(R.id.iv_s1_bag)
    ImageView ivS1Bag;
    @Bind(R.id.ll_status1)
    RelativeLayout llStatus1;
    @Bind(R.id.iv_s2_gift)
    ImageView ivS2Gift;
    @Bind(R.id.iv_s2_bag)
    ImageView ivS2Bag;
    @Bind(R.id.ll_status2)
    LinearLayout llStatus2;
    @Bind(R.id.tv_jinbi_num)
    TextView tvJinbiNum;
    @Bind(R.id.ll_jifen)
    LinearLayout llJifen;
    @Bind(R.id.tv_zuanshi_num)
    TextView tvZuanshiNum;
    @Bind(R.id.ll_zuanshi)
    LinearLayout llZuanshi;
    @Bind(R.id.ll_exchange)
    LinearLayout llexchange;//兑换
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.iv_selectnum)
    ImageView ivSelectnum;
    @Bind(R.id.iv_num)
    RelativeLayout ivNum;
    @Bind(R.id.iv_send)
    RelativeLayout ivSend;
    @Bind(R.id.rl_giftlist)
    RelativeLayout rlGiftlist;

    @Bind(R.id.vp_bag_gift)
    ViewPager vpBagGift;
    @Bind(R.id.magic_bag_indicator)
    MagicIndicator magicBagIndicator;
    @Bind(R.id.ll_bag_zsq)
    LinearLayout llBagZsq;
    @Bind(R.id.rl_bag_giftlist)
    RelativeLayout rlBagGiftlist;

    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;//空的
    /**
     * Seat number given to the recipient built for toUser in onCreateView; the constructor always
     * overwrites this initial value.
     */
    int micnum = -999;

    GiftNewMicAdapter giftMicAdapter;
    /**
     * Starts 600 ms in the past, so the first send tap already passes the 500 ms debounce in the
     * send listener (600 > 500).
     */
    long time = System.currentTimeMillis() - 600;
    /**
     * true means the store tab, its coin or diamond check and status "1" in SentGift; false means
     * the backpack tab, its quantity check and status "2".
     */
    boolean isGiftStatus = true;//是否是礼物状态
    /**
     * Count sent to each recipient, set by the quantity popup; the total sent is giftnum times the
     * number of recipients.
     */
    int giftnum = 1;
    GiftNewFragmentPagerAdapter mPagerAdapter;
    GiftBagNewFragmentPagerAdapter mBagPagerAdapter;//背包
    List<MicNewPlaceModel> allMiclist;
    List<GiftNewModel> list;
    List<GiftNewModel> baglist;
    /**
     * Recipients the send actually targets. It starts with one entry for toUser when one is given.
     * Each seat tap or select-all clears it and refills it from the checked entries of allMiclist,
     * which drops that first entry.
     */
    List<MicNewPlaceModel> selectUserMic = new ArrayList<>();
    /**
     * Set only by SelectGiftEvent from the store pages; while null, the store-tab send shows a
     * toast instead of sending.
     */
    GiftNewModel selectGiftNewModel;
    /**
     * Set by SelectNewBagGiftEvent along with position; position stays -1 until a backpack gift is
     * chosen and is posted back in SelectBagGiftSubscriptEvent.
     */
    GiftNewModel selectBagGiftNewModel;
    UserModel toUser;//外部传递进来的选择人的信息
    MicNewPlaceModel masterMicNewPlaceModel;//外部传递进来的麦位信息 主麦或者房主暂退
    List<MicNewPlaceModel> micNewPlaceModelList;//外部传递进来的麦位信息列表

    String roomid = "";

    private int position = -1;
    /**
     * Replaced by each backpack-list reply and reduced in SentGift by recipients × count × price.
     * It is shown in tv_duihuan when the backpack tab is opened through ivS1Bag and after a
     * backpack send reply.
     */
    private int total_price = 0;//背包中礼物的总价值

    /**
     * Registers with EventBus here, before any view exists, so gift-selection events from child
     * pages are received. dismiss() and onDestroy() unregister.
     */
    public GiftSendNewDialog(@NonNull BaseActivity context, int micnum, UserModel toUser, MicNewPlaceModel masterMicNewPlaceModel, List<MicNewPlaceModel> micNewPlaceModelList, String pmroomid) {
        super(context);
        EventUtil.register(this);
        roomid = pmroomid;
        this.masterMicNewPlaceModel = masterMicNewPlaceModel;
        this.micNewPlaceModelList = micNewPlaceModelList;
        this.toUser = toUser;
        this.micnum = micnum;
        this.micNewPlaceModelList = micNewPlaceModelList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style with the translucent theme; onStart then sizes and anchors the window
        // this style produces.
        setStyle(STYLE_NO_FRAME, R.style.Translucent_NoTitle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_send_gift, container, false);
        ButterKnife.bind(this, view);//绑定xml控件

        // Balances come from the activity's cached user. Coins and diamonds refresh after a
        // successful send reply; GiftSenDialogEvent refreshes diamonds only.
        tvJinbiNum.setText(mContext.getUser_2().getCoin_num() + "");
        tvZuanshiNum.setText(mContext.getUser_2().getDiamond_num() + "");

        // The passed user becomes a preselected recipient using micnum as its seat, so a send can
        // go out without any seat being tapped.
        if (toUser != null) {
            MicNewPlaceModel place = new MicNewPlaceModel();
            place.setMic_num(micnum);
            place.setMic_nickname(toUser.getNickname());
            place.setMic_wowo_id(toUser.getWowo_id());
            selectUserMic.add(place);
        }

        // Seat-picker mode needs both the seat list and the master seat. Otherwise the
        // single-target row is shown instead, and allMiclist stays null.
        if (micNewPlaceModelList != null && masterMicNewPlaceModel != null) {
            //独跳界面隐藏掉
            dan_rl_all.setVisibility(View.GONE);
            rlMic.setVisibility(View.VISIBLE);
            allMiclist = new ArrayList<>();
            // The master seat is offered only if its nickname is non-empty, differs from the fixed
            // away text, and is not the current user. It is then relabelled MIC_MASTER on the
            // caller's own object.
            if (!StringUtils.isEmpty(masterMicNewPlaceModel.getMic_nickname())
                    && !masterMicNewPlaceModel.getMic_nickname().equals("房主暂离")
                    && !masterMicNewPlaceModel.getMic_wowo_id().equals(mContext.getUser_2().getWowo_id())) {
                masterMicNewPlaceModel.setMic_num(UserModel.MIC_MASTER);
                allMiclist.add(masterMicNewPlaceModel);
            }
            for (int i = 0; i < micNewPlaceModelList.size(); i++) {
                // Keeps occupied seats (getIs_null() == 0) other than the current user. For
                // example, 8 seats with 3 occupied, one of them the user, add 2 entries.
                if (micNewPlaceModelList.get(i).getIs_null() == 0
                        && !micNewPlaceModelList.get(i).getMic_wowo_id().equals(mContext.getUser_2().getWowo_id())) {
                    allMiclist.add(micNewPlaceModelList.get(i));
                }
            }
            // The seat models are the caller's objects, so their check flags are cleared here;
            // otherwise checks left from an earlier opening would show as selected.
            if (allMiclist.size() > 0) {//初始所有的都没点择
                for (int i = 0; i < allMiclist.size(); i++) {
                    allMiclist.get(i).setIschecked(false);
                }
            }
            LogUtil.e("xxx", "麦位数据条目===" + allMiclist.size());
            LogUtil.e("xxx", "选择数据条目===" + selectUserMic.size());
        } else {
            rlMic.setVisibility(View.GONE);
            //独跳界面给出了数据
            if (toUser != null) {
                dan_rl_all.setVisibility(View.VISIBLE);
                mContext.loadCircleImage(toUser.getIcon_url(), dan_iv_icon);
                if (toUser.getNickname() != null)
                    dan_tv_micname.setText(toUser.getNickname());
            }
        }
        // initAdapter must run before initListener, which attaches the seat click listener to
        // giftMicAdapter. The requests go last, so their replies find the views already bound.
        initAdapter();
        initListener();
        GetGfitList();
        GetBagGfitList();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // getDialog() returns the dialog the fragment creates before onStart; the catch keeps
            // a styling failure from crashing the sheet.
            Window window = this.getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
                // Full width and content height, with the gravity above pinning the sheet to the
                // bottom-left edge.
                window.setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
                getActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering on dismiss and again in onDestroy stops event delivery whether the dialog
        // is closed in code or torn down with its host.
        EventUtil.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    public void initAdapter() {
        // Wraps allMiclist, which is null in single-target mode, in a horizontal list with a 2 dp
        // space per item from SpaceItemDecoration.
        giftMicAdapter = new GiftNewMicAdapter(mContext, allMiclist);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(2), 0, 0));
        rvList.setAdapter(giftMicAdapter);
    }


    public void initListener() {

        llJifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击积分去赚积分
                mContext.launchActivity(TaskActivity.class);
            }
        });
        llZuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击钻石去充值界面
                mContext.launchActivity(PayCoinActivity.class);
            }
        });
        llexchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//礼物状态下点击兑换打开积分页面
                // Acts only on the store tab; on the backpack tab the same row shows the backpack
                // value instead of an exchange link.
                if (isGiftStatus) {
                    Intent intent = new Intent(mContext, ToNewWebActivity.class);
                    intent.putExtra("url", InterfaceAddress.URL_MY_JIFEN);
                    intent.putExtra("need_title", false);
                    mContext.launchActivity(intent);
                }
            }
        });
        ivSend.setOnClickListener(new View.OnClickListener() {// 赠送按钮
            @Override
            public void onClick(View v) {
                // Ignores taps within 500 ms of the last accepted one. For example, a tap accepted
                // at t ignores a tap at t+300 and accepts one at t+600.
                if (System.currentTimeMillis() - time > 500L) {
                    time = System.currentTimeMillis();
                    if (isGiftStatus) {//礼物
                        if (selectGiftNewModel == null) {
                            showToast("请选择要赠送的礼物");
                        } else if (selectUserMic == null || selectUserMic.size() == 0) {
                            showToast("请选择要赠送的人");
                        } else {
                            LogUtil.e("xxx", "送礼物11111111111111");
                            // A test configuration skips the balance check and the network
                            // request: it posts the send event directly and closes the sheet.
                            if (mContext.getConfig().getIs_test() == 1) {
                                EventUtil.post(new SendNewGiftEvent(giftnum, selectGiftNewModel, selectUserMic));
                                dismiss();
                            } else
                                switch (selectGiftNewModel.getUse_account()) {
                                    case 1://金币
                                        // Required amount = price × giftnum × recipients. For
                                        // example, price 20, 5 each and 3 recipients need 300
                                        // coins.
                                        if (mContext.getUser_2().getCoin_num() >= selectGiftNewModel.getPrice() * giftnum * selectUserMic.size()) {
                                            SentGift();
                                        } else {
                                            OkAndCancelDialog cannel_dialog = new OkAndCancelDialog(mContext, "你的金币不足", "去做任务",
                                                    new DialogOKCallBack() {
                                                        @Override
                                                        public void onClickOK() {
                                                            mContext.launchActivity(TaskActivity.class);
                                                            dismiss();
                                                        }

                                                        @Override
                                                        public void onClickCancel() {

                                                        }
                                                    });
                                            cannel_dialog.show();
                                        }
                                        break;
                                    case 2://钻石
                                        // Same total as the coin case, checked against diamonds;
                                        // falling short offers the top-up screen and closes this
                                        // sheet on OK.
                                        if (mContext.getUser_2().getDiamond_num() >= selectGiftNewModel.getPrice() * giftnum * selectUserMic.size())
                                            SentGift();
                                        else {
                                            OkAndCancelDialog cannel_dialog = new OkAndCancelDialog(mContext, "你的钻石余额不足", "去充值", new DialogOKCallBack() {
                                                @Override
                                                public void onClickOK() {
                                                    mContext.launchActivity(PayCoinActivity.class);
                                                    dismiss();
                                                }

                                                @Override
                                                public void onClickCancel() {

                                                }
                                            });
                                            cannel_dialog.show();
                                        }
                                        break;
                                }

                        }
                    } else {//背包礼物
                        if (selectBagGiftNewModel == null) {
                            showToast("请选择要赠送的礼物");
                        } else if (selectUserMic == null || selectUserMic.size() == 0) {
                            showToast("请选择要赠送的人");
                        } else {
                            LogUtil.e("xxx", "送礼物2222222222222");
                            if (mContext.getConfig().getIs_test() == 1) {
                                EventUtil.post(new SendNewGiftEvent(giftnum, selectBagGiftNewModel, selectUserMic));
                                dismiss();
                            } else if (giftnum * selectUserMic.size() <= selectBagGiftNewModel.getQuantity()) {
                                SentGift();
                                // Posted right after the request is issued, before any reply, with
                                // the total count and the page index of the chosen backpack gift.
                                EventUtil.post(new SelectBagGiftSubscriptEvent(giftnum * selectUserMic.size(),position));
                            } else {
                                new OkDialog(mContext, "该礼物数量不足").show();
                            }
                        }
                    }
                }
            }
        });
        ivNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示下拉选项
                ivSelectnum.setBackgroundResource(R.drawable.ic_chatroom_pop_gift_number_pulldown);
                // The arrow icon points down while the popup is open. It turns back up either on a
                // pick, which also sets giftnum and the label, or on dismiss.
                GiftNumPopWindow popWindow = new GiftNumPopWindow(mContext, new GiftNumSelectCallBack() {
                    @Override
                    public void SelectNum(int num) {
                        giftnum = num;
                        tvNum.setText(giftnum + "");
                        ivSelectnum.setBackgroundResource(R.drawable.ic_chatroom_pop_gift_number_upturn);
                    }
                });
                popWindow.showPopupWindow(ivNum);
                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivSelectnum.setBackgroundResource(R.drawable.ic_chatroom_pop_gift_number_upturn);
                    }
                });

            }
        });

        // ivS1Gift/ivS1Bag and ivS2Gift/ivS2Bag are two copies of the tab switch, one inside each
        // status bar. Each tap shows the matching bar and list and sets isGiftStatus.
        ivS1Gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llStatus2.setVisibility(View.GONE);
                llStatus1.setVisibility(View.VISIBLE);
                isGiftStatus = true;
                rlGiftlist.setVisibility(View.VISIBLE);
                rlBagGiftlist.setVisibility(View.GONE);
                if (tv_duihuan != null)
                    tv_duihuan.setText("兑换");
            }
        });
        ivS1Bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llStatus1.setVisibility(View.GONE);
                llStatus2.setVisibility(View.VISIBLE);
                isGiftStatus = false;
                rlGiftlist.setVisibility(View.GONE);
                rlBagGiftlist.setVisibility(View.VISIBLE);
                if (tv_duihuan != null)
                    tv_duihuan.setText("价值:" + total_price);
            }
        });
        ivS2Gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llStatus2.setVisibility(View.GONE);
                llStatus1.setVisibility(View.VISIBLE);
                isGiftStatus = true;
                rlGiftlist.setVisibility(View.VISIBLE);
                rlBagGiftlist.setVisibility(View.GONE);
                if (tv_duihuan != null)
                    tv_duihuan.setText("兑换");
            }
        });
        ivS2Bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llStatus1.setVisibility(View.GONE);
                llStatus2.setVisibility(View.VISIBLE);
                isGiftStatus = false;
                rlGiftlist.setVisibility(View.GONE);
                rlBagGiftlist.setVisibility(View.VISIBLE);
            }
        });
        // Toggles one seat. Checking shows the select-all mark only if every seat is now checked;
        // unchecking any seat always clears it.
        giftMicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (allMiclist.get(position).isIschecked()) {
                    allMiclist.get(position).setIschecked(false);
                    ivSelected.setVisibility(View.GONE);
                    tvMicname.setBackgroundResource(R.drawable.bg_round_6_white);
                } else {
                    allMiclist.get(position).setIschecked(true);
                    boolean isAllSelected = true;
                    for (int i = 0; i < allMiclist.size(); i++) {
                        if (allMiclist.get(i).isIschecked()) {
                        } else {
                            isAllSelected = false;
                            break;
                        }
                    }
                    if (isAllSelected) {
                        ivSelected.setVisibility(View.VISIBLE);
                        tvMicname.setBackgroundResource(R.drawable.bg_round_6_yellow);
                    }
                }
                // Refreshes the rows with the same list, then rebuilds selectUserMic so it always
                // mirrors the checked flags.
                giftMicAdapter.setNewData(allMiclist);
                selectUserMic.clear();
                for (int i = 0; i < allMiclist.size(); i++) {
                    if (allMiclist.get(i).isIschecked()) {
                        selectUserMic.add(allMiclist.get(i));
                    }
                }
            }
        });

        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the select-all mark's visibility rather than the seat flags, so
                // the mark and the flags must be kept in step by the seat listener.
                if (ivSelected.getVisibility() == View.VISIBLE) {
                    ivSelected.setVisibility(View.GONE);
                    tvMicname.setBackgroundResource(R.drawable.bg_round_6_white);
                    for (int i = 0; i < allMiclist.size(); i++) {
                        allMiclist.get(i).setIschecked(false);
                    }
                } else {
                    ivSelected.setVisibility(View.VISIBLE);
                    tvMicname.setBackgroundResource(R.drawable.bg_round_6_yellow);
                    for (int i = 0; i < allMiclist.size(); i++) {
                        allMiclist.get(i).setIschecked(true);
                    }
                }
                giftMicAdapter.setNewData(allMiclist);
                selectUserMic.clear();
                for (int i = 0; i < allMiclist.size(); i++) {
                    if (allMiclist.get(i).isIschecked()) {
                        selectUserMic.add(allMiclist.get(i));
                    }
                }
            }
        });
    }

    @Override
    public void initNetCallback() {
        // onParseCallback turns raw JSON into the response type that matches each request id and
        // returns null for unknown ids; onSuccessCallback casts back to those same types.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestId, String result) throws IOException {
                switch (requestId) {
                    case URL_GET_GIFT_LIST_REQUEST:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<GiftNewModel>>() {
                        });
                    case URL_GET_BAG_GIFT_LIST_REQUEST:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<BeiNewGiftModel>>() {
                        });
                    case URL_SENT_GIFT:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestId, Object body) {
                switch (requestId) {
                    case URL_GET_GIFT_LIST_REQUEST:
                        try {
                            ApiListResponse response = (ApiListResponse) body;
                            if (response != null && response.isSuccessed()) {
                                list = response.getResult();
                                if (list != null) {
                                    // Splits gifts into pages of 8. For example, 17 gifts make
                                    // pages of 8, 8 and 1; exactly 16 make two pages;
                                    // an empty list gives one empty page.
                                    List<List<GiftNewModel>> mDatas = new ArrayList<>();
                                    List<GiftNewModel> troomListNews = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        troomListNews.add(list.get(i));
                                        if (troomListNews.size() >= 8) {
                                            mDatas.add(troomListNews);
                                            troomListNews = new ArrayList<>();
                                        }
                                    }
                                    if (troomListNews.size() > 0 || mDatas.isEmpty())
                                        mDatas.add(troomListNews);
                                    try {
                                        mPagerAdapter = new GiftNewFragmentPagerAdapter(getChildFragmentManager());
                                        mPagerAdapter.setData(mDatas);
                                        vpGift.setAdapter(mPagerAdapter);
                                        // The ViewPager keeps up to 10 pages alive on each side of
                                        // the current one, so the child gift pages are not
                                        // recreated while swiping.
                                        vpGift.setOffscreenPageLimit(10);
                                        MyCircleNavigator circleNavigator = new MyCircleNavigator(mContext);
                                        circleNavigator.setCircleCount(mDatas.size());
                                        circleNavigator.setCircleColor(0xffffffff);
                                        circleNavigator.setCircleNoSelectColor(0xff4a4a58);
                                        circleNavigator.setCircleSpacing(SizeUtils.dp2px(6));
                                        magicIndicator.setNavigator(circleNavigator);
                                        ViewPagerHelper.bind(magicIndicator, vpGift);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case URL_GET_BAG_GIFT_LIST_REQUEST:
                        try {
                            ApiObjResponse<BeiNewGiftModel> response = (ApiObjResponse) body;
                            if (response != null && response.isSuccessed()) {
                                baglist = response.getResult().getData();
                                // The backpack value is taken fresh from every reply, replacing
                                // any local deductions made by SentGift.
                                total_price = response.getResult().getTotal_price();
                                if (baglist != null && baglist.size() > 0) {
                                    llEmpty.setVisibility(View.GONE);
                                    // Same 8-per-page split as the store list, but an empty
                                    // backpack gets no page; llEmpty is shown instead. For
                                    // example, 9 items make pages of 8 and 1.
                                    List<List<GiftNewModel>> mDatas = new ArrayList<>();
                                    List<GiftNewModel> troomListNews = new ArrayList<>();
                                    for (int i = 0; i < baglist.size(); i++) {
                                        troomListNews.add(baglist.get(i));
                                        if (troomListNews.size() >= 8) {
                                            mDatas.add(troomListNews);
                                            troomListNews = new ArrayList<>();
                                        }
                                    }
                                    if (troomListNews.size() > 0)
                                        mDatas.add(troomListNews);
                                    mBagPagerAdapter = new GiftBagNewFragmentPagerAdapter(getChildFragmentManager());
                                    mBagPagerAdapter.setData(mDatas);
                                    vpBagGift.setAdapter(mBagPagerAdapter);
                                    vpBagGift.setOffscreenPageLimit(10);
                                    MyCircleNavigator circleNavigator = new MyCircleNavigator(mContext);
                                    circleNavigator.setCircleCount(mDatas.size());
                                    circleNavigator.setCircleColor(0xffffffff);
                                    circleNavigator.setCircleNoSelectColor(0xff4a4a58);
                                    circleNavigator.setCircleSpacing(SizeUtils.dp2px(6));
                                    magicBagIndicator.setNavigator(circleNavigator);
                                    ViewPagerHelper.bind(magicBagIndicator, vpBagGift);
                                } else {
                                    llEmpty.setVisibility(View.VISIBLE);
                                }

                            } else {
                                showToast(response.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case URL_SENT_GIFT:
                        try {
                            // Closes the loading dialog that SentGift opened, before parsing, so
                            // it closes even if the reply is a failure.
                            mContext.closeLoadingDialog();
                            ApiObjResponse response = (ApiObjResponse) body;
                            HashMap<String, String> map = new HashMap();
                            map.put("wowo_id", mContext.getUser_2().getWowo_id());
                            map.put("room_id", roomid);
                            map.put("state", "onSuccessCallback");
                            // Analytics send event with state onSuccessCallback; it pairs with the
                            // "start" event from SentGift and the failure event below.
                            UmengEventUtils.onEvent(mContext, "sendGift", map);
                            if (body != null && response.isSuccessed()) {
                                UserModel user = mContext.getUser_2();
                                // Both balances are copied from the reply into the cached user, so
                                // every screen reading getUser_2 sees the post-send values.
                                user.setDiamond_num(((UserModel) response.getResult()).getDiamond_num());
                                user.setCoin_num(((UserModel) response.getResult()).getCoin_num());
                                mContext.setUser(user);
                                tvJinbiNum.setText(mContext.getUser_2().getCoin_num() + "");
                                tvZuanshiNum.setText(mContext.getUser_2().getDiamond_num() + "");
                                if (isGiftStatus) {
                                    // Uses giftnum, the selection and the recipients as they are
                                    // when the reply arrives, not as they were when the request
                                    // went out.
                                    EventUtil.post(new SendNewGiftEvent(giftnum, selectGiftNewModel, selectUserMic));
                                    // Closes only for gifts priced above 10. For example, price 10
                                    // keeps the sheet open and price 11 closes it.
                                    if (selectGiftNewModel != null)
                                        if (selectGiftNewModel.getPrice() > 10)
                                            dismiss();
                                } else {
                                    EventUtil.post(new SendNewGiftEvent(giftnum, selectBagGiftNewModel, selectUserMic));
                                    if (selectBagGiftNewModel != null)
                                        if (selectBagGiftNewModel.getPrice() > 10)
                                            dismiss();
                                    try {
                                        if (tv_duihuan != null)
                                            tv_duihuan.setText("价值:" + total_price);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                try {
                                    showToast(response.getMsg());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestId, int status, Exception e) {
                // Any failed request closes the loading dialog. Only a failed send logs analytics,
                // and only when the user has a wowo_id.
                mContext.closeLoadingDialog();
                if (requestId == URL_SENT_GIFT && mContext.getUser_2() != null && !TextUtils.isEmpty(mContext.getUser_2().getWowo_id())) {
                    HashMap<String, String> map = new HashMap();
                    map.put("wowo_id", mContext.getUser_2().getWowo_id());
                    map.put("room_id", roomid);
                    map.put("state", "onFailureCallback");
                    UmengEventUtils.onEvent(mContext, "sendGift", map);
                }
            }
        };

    }

    public void GetGfitList() {
        // The store list needs only the base parameters; the backpack request also sends the
        // user's wowo_id.
        HashMap<String, String> params = getBaseParams();
        startHttp("POST", InterfaceAddress.URL_GET_GIFT_LIST, params, URL_GET_GIFT_LIST_REQUEST);

    }

    public void GetBagGfitList() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_NEW_BAG_GIFT_LIST, params, URL_GET_BAG_GIFT_LIST_REQUEST);
    }

    private void SentGift() {
        mContext.showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        String ids = "";
        // Joins recipient ids with "###" between them. For example, ids A, B and C give
        // "A###B###C", and a single id gives just "A".
        for (int i = 0; i < selectUserMic.size(); i++) {
            ids += selectUserMic.get(i).getMic_wowo_id();
            if (i != selectUserMic.size() - 1)
                ids += "###";
        }
        params.put("to_wowo_ids", ids);
        params.put("quantity", giftnum + "");//赠送的礼物数量
        if (isGiftStatus) {
            params.put("gift_id", selectGiftNewModel.getGift_id());
            params.put("status", "1");

        } else {
            params.put("gift_id", selectBagGiftNewModel.getGift_id());
            params.put("status", "2");
            // The backpack value drops when the request is sent, not when it succeeds. For
            // example, 3 recipients × 2 × price 5 subtracts 30.
            total_price -= selectUserMic.size() * giftnum * selectBagGiftNewModel.getPrice();
        }
        params.put("room_id", roomid);
        HashMap<String, String> map = new HashMap();
        map.put("wowo_id", mContext.getUser_2().getWowo_id());
        map.put("room_id", roomid);
        map.put("ids", ids);
        map.put("state", "start");
        // Logs the "start" analytics event with the joined recipient ids before the request is
        // issued.
        UmengEventUtils.onEvent(mContext, "sendGift", map);
        startHttp("POST", InterfaceAddress.URL_SENT_GIFT, params, URL_SENT_GIFT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GiftSenDialogEvent(GiftSenDialogEvent event) {
        //充值之后自动刷新余额
        LogUtil.e("xxx", "接收到GiftSenDialogEvent事件");
        // The null checks cover an event that arrives before the views are bound or after unbind;
        // only the diamond balance is refreshed.
        if (tvZuanshiNum != null && mContext != null && mContext.getUser_2() != null)
            tvZuanshiNum.setText(mContext.getUser_2().getDiamond_num() + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TellYouMicInfoEvent(TellYouMicInfoEvent event) {
        //更新麦位信息
        LogUtil.e("xxx", "接收到TellYouMicInfoEvent事件");
        // Only the stored seat data is replaced; allMiclist and the seat picker are built once in
        // onCreateView and do not change while the sheet is open.
        masterMicNewPlaceModel = event.getMasterMicNewPlaceModel();
        micNewPlaceModelList = event.getMicNewPlaceModelList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectGiftEvent(SelectGiftEvent event) {
        //点击礼物列表事件
        selectGiftNewModel = event.getGiftNewModel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectBagGiftEvent(SelectNewBagGiftEvent event) {
        //点击背包礼物列表事件
        selectBagGiftNewModel = event.getGiftNewModel();
        // The index comes with the selection and is sent back with the deducted count after a
        // backpack send.
        position = event.getIndex();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field; callbacks running after this must not touch views without
        // a null check.
        ButterKnife.unbind(this);//解除绑定
    }
}
