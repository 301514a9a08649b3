/*
 * Lets the user pick a friend to receive the shop item passed in the intent as "chooseData", then
 * posts the purchase for that friend. requestFriendList runs from initValue and from each
 * pull-to-refresh, and startHttp tags each request with a request code. mCallback parses the
 * response by that code, then refills the online and offline lists and sets the titles, empty view
 * and give button. Both adapters share mSelectFriendList and hold a reference to each other, and
 * giveToFriend sends only the first selected friend. The bound views and the lists built in
 * initAdapter must exist before the listeners fire or any response arrives.
 */
package com.zenmemex.chatroom.msg.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.tab_mine.ShopHeadModel;
import com.zenmemex.chatroom.msg.adapter.FriendOffLineListAdapter;
import com.zenmemex.chatroom.msg.adapter.FriendOnLineListAdapter;
import com.zenmemex.chatroom.msg.custom_msg.DecorateAttachment;
import com.zenmemex.chatroom.msg.module.FriendBean;
import com.zenmemex.chatroom.msg.module.FriendGroup;
import com.zenmemex.chatroom.msg.share.ToastHelper;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 赠送给好友
 */
public class FriendToGiveGiftActivity extends BaseActivity {

    /**
     * These request codes go to startHttp and select the branch in both the parse and success
     * callbacks, so they must stay distinct.
     */
    public static final int REQUEST_FRIEND_LIST = 1000;
    public static final int REQUEST_GIVE_GIFT_LIST = 1001;

    @Bind(R.id.iv_back_btn)
    LinearLayout mBackLayout;

    @Bind(R.id.give_friend_gift_tv_id)
    TextView mGiveFrindToGiftTv;

    //上线列表
    @Bind(R.id.friend_online_rv_id)
    RecyclerView mOnLineFriendRecycler;
    @Bind(R.id.friend_offline_rv_id)
    //离线列表
            RecyclerView mOffFriendRecycler;
    @Bind(R.id.offline_friend_title_linear_id)
    LinearLayout mOffLineTitleLinear;
    @Bind(R.id.online_friend_title_linear_id)
    LinearLayout mOnLineTitleLinear;
    @Bind(R.id.friend_store_house_ptr_frame)
    PtrClassicFrameLayout store_house_ptr_frame;
    @Bind(R.id.default_no_data_linear_id)
    LinearLayout mDefaultNoDataLinear;

    /**
     * The adapter keeps this list instance, so responses refill it with clear and addAll rather
     * than replacing it.
     */
    FriendOnLineListAdapter mOnLineFriendListAdapter;
    List<FriendBean> mOnLineFriendlList;

    FriendOffLineListAdapter mOffLineFriendListAdapter;
    List<FriendBean> mOffLineFriendlList;

    /**
     * This selection is passed to both adapters' constructors, so picks from either list end up in
     * the one list.
     */
    List<FriendBean> mSelectFriendList;
    /**
     * The item id goes into the buy request, and its id, img and gif_id fill the attachment after
     * a successful purchase.
     */
    ShopHeadModel chooseData;
    /**
     * Saved in giveToFriend because the buy response handler only receives the response, and it
     * needs to know the recipient; if this is empty, no attachment is built and no toast is shown.
     */
    private String mYunXinId;

    @Override
    public void initParam() {
        // The starting intent must carry a Serializable ShopHeadModel under "chooseData".
        chooseData = (ShopHeadModel) getIntent().getExtras().getSerializable("chooseData");
    }

    @Override
    public void initView() {
        setContentView(R.layout.msg_friend_give_gift);
        // Binding must happen before initPullToRefresh, which configures store_house_ptr_frame.
        ButterKnife.bind(FriendToGiveGiftActivity.this);
        initPullToRefresh();

    }

    @Override
    public void initListener() {

        mGiveFrindToGiftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list is created in initAdapter; an empty selection only shows a toast, and a
                // non-empty one sends its first entry.
                if(mSelectFriendList.size()>0){
                    giveToFriend();
                } else {
                    ToastHelper.showToast(mContext,"请先选择好友");
                }
            }
        });

        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    //下拉刷新控件
    private void initPullToRefresh() {
        MaterialHeader header = new MaterialHeader(mContext);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full
        // width.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        // This padding is 30 raw pixels above and below, not dp.
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(store_house_ptr_frame);

        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setResistance(2.7f);
        // A refresh triggers once the pull passes 1.2 times the header's height.
        store_house_ptr_frame.setRatioOfHeaderHeightToRefresh(1.2f);
        store_house_ptr_frame.setDurationToClose(200);
        store_house_ptr_frame.setDurationToCloseHeader(1000);
        // With this off, the refresh starts on release rather than as soon as the threshold is
        // crossed.
        store_house_ptr_frame.setPullToRefresh(false);
        store_house_ptr_frame.setKeepHeaderWhenRefresh(true);
        store_house_ptr_frame.disableWhenHorizontalMove(true);
        store_house_ptr_frame.addPtrUIHandler(header);
        // The header stays for at least 1500 ms even if closePtrFrame is called sooner.
        store_house_ptr_frame.setLoadingMinTime(1500);

        store_house_ptr_frame.setPinContent(true);
        store_house_ptr_frame.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The friend-list request starts 200 ms after the refresh begins, and its callback
                // ends the refresh through closePtrFrame.
                frame.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        requestFriendList();
                    }
                }, 200);
            }
        });
    }

    public void requestFriendList() {
        // The reply is parsed as a FriendGroup holding online and offline friend lists.
        HashMap params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("status", "2");
        startHttp("POST", InterfaceAddress.URL_GET_USER_ELATION, params, REQUEST_FRIEND_LIST);
    }

    //送给好友
    public void giveToFriend() {
        // Only the first selected friend is sent; the click listener makes sure the selection is
        // not empty.
        FriendBean chooseFriend = mSelectFriendList.get(0);
        mYunXinId = chooseFriend.getYunxin_accid();
        HashMap params = getBaseParams();

        params.put("wowo_id", mUser.getWowo_id());
        // The item id comes from chooseData, so initParam must have run.
        params.put("id", chooseData.getId());
        params.put("to_wowo_id", chooseFriend.getWowo_id());//送给的用户ID

        startHttp("POST", InterfaceAddress.URL_BUY, params, REQUEST_GIVE_GIFT_LIST);
    }

    /**
     * Builds a DecorateAttachment whose decorate id, icon and animation name are the item's id,
     * img and gif_id.
     */
    public void sendDecoratedMessage(String yunxinId, String id, String img, String gif_id) {
        DecorateAttachment attachment = new DecorateAttachment();
        attachment.setDecorateId(id);
        attachment.setDecorateIcon(img);
        attachment.setAnimationName(gif_id);
    }

    @Override
    public void initAdapter() {

        //onLine
        mOnLineFriendlList = new ArrayList<>();
        mOffLineFriendlList = new ArrayList<>();
        mSelectFriendList = new ArrayList<>();

        mOnLineFriendListAdapter = new FriendOnLineListAdapter(mContext,
                R.layout.msg_item_give_gift_friend, mOnLineFriendlList,mSelectFriendList);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Adds an 8 dp spacing decoration between rows, converted to pixels with SizeUtils.
        mOnLineFriendRecycler.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(8), 0, 0));
        mOnLineFriendRecycler.setLayoutManager(manager);
        mOnLineFriendRecycler.setHasFixedSize(true);
        mOnLineFriendRecycler.setNestedScrollingEnabled(false);
        mOnLineFriendListAdapter.bindToRecyclerView(mOnLineFriendRecycler);

        //offLine
        mOffLineFriendListAdapter = new FriendOffLineListAdapter(mContext,
                R.layout.msg_item_give_gift_friend, mOffLineFriendlList,mSelectFriendList);

        LinearLayoutManager offLineManager = new LinearLayoutManager(mContext);
        // The offline list gets the same layout settings as the online list, including the 8 dp
        // spacing.
        mOffFriendRecycler.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(8), 0, 0));
        mOffFriendRecycler.setLayoutManager(offLineManager);
        mOffFriendRecycler.setHasFixedSize(true);
        mOffFriendRecycler.setNestedScrollingEnabled(false);
        mOffLineFriendListAdapter.bindToRecyclerView(mOffFriendRecycler);

        // The adapters already share mSelectFriendList, and these calls give each one a reference
        // to the other.
        mOnLineFriendListAdapter.setOtherAdapter(mOffLineFriendListAdapter);
        mOffLineFriendListAdapter.setOtherAdapter(mOnLineFriendListAdapter);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                // Each request code picks the fastjson target type; an unknown code returns null,
                // which no success branch handles.
                switch (requestCode) {
                    case REQUEST_FRIEND_LIST:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<FriendGroup>>() {
                        });

                    case REQUEST_GIVE_GIFT_LIST:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse>() {
                        });

                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                // The dialog and refresh header close before the response is checked, so even a
                // failed API result ends the spinner.
                closeLoadingDialog();
                closePtrFrame();
                switch (requestCode) {

                    case REQUEST_FRIEND_LIST:
                        ApiObjResponse<FriendGroup> friendGroupApiResponse = (ApiObjResponse<FriendGroup>) response;
                        // A null parse result is skipped without a message, and the lists keep
                        // their contents.
                        if (friendGroupApiResponse != null) {
                            if (friendGroupApiResponse.isSuccessed()) {
                                FriendGroup friendGroup = friendGroupApiResponse.getResult();

                                if (friendGroup != null) {
                                    // When the online list is null or empty, the title is hidden
                                    // and rows from an earlier load are cleared.
                                    if (friendGroup.getOnline_user() != null && friendGroup.getOnline_user().size() > 0) {
                                        List<FriendBean> onlineList = friendGroup.getOnline_user();
                                        // For example, a reply with three online friends gives a
                                        // list of three, shows the online title, hides the empty
                                        // view and shows the give button.
                                        mOnLineFriendlList.clear();
                                        mOnLineFriendlList.addAll(onlineList);
                                        mOnLineFriendListAdapter.setNewData(mOnLineFriendlList);
                                        mOnLineTitleLinear.setVisibility(View.VISIBLE);
                                        mDefaultNoDataLinear.setVisibility(View.GONE);
                                        mGiveFrindToGiftTv.setVisibility(View.VISIBLE);
                                    } else {
                                        // Selected friends from the old online list are removed
                                        // before it is cleared, so giveToFriend cannot pick a
                                        // friend who is no longer listed.
                                        mSelectFriendList.removeAll(mOnLineFriendlList);
                                        mOnLineFriendlList.clear();
                                        mOnLineFriendListAdapter.setNewData(mOnLineFriendlList);
                                        mOnLineTitleLinear.setVisibility(View.GONE);
                                    }
                                    if (friendGroup.getOffline_user() != null && friendGroup.getOffline_user().size() > 0) {
                                        List<FriendBean> offList = friendGroup.getOffline_user();
                                        mOffLineFriendlList.clear();
                                        mOffLineFriendlList.addAll(offList);
                                        mOffLineFriendListAdapter.setNewData(mOffLineFriendlList);
                                        mOffLineTitleLinear.setVisibility(View.VISIBLE);
                                        mDefaultNoDataLinear.setVisibility(View.GONE);
                                        mGiveFrindToGiftTv.setVisibility(View.VISIBLE);
                                    } else {
                                        // The same cleanup runs for the offline list when the
                                        // reply has no offline friends.
                                        mSelectFriendList.removeAll(mOffLineFriendlList);
                                        mOffLineFriendlList.clear();
                                        mOffLineFriendListAdapter.setNewData(mOffLineFriendlList);
                                        mOffLineTitleLinear.setVisibility(View.GONE);
                                    }

                                    // For example, a null online list and an empty offline list
                                    // hide both titles, so the empty view shows and the give
                                    // button hides.
                                    if(mOnLineTitleLinear.getVisibility()==View.GONE && mOffLineTitleLinear.getVisibility()==View.GONE)
                                    {
                                        mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                        mGiveFrindToGiftTv.setVisibility(View.GONE);

                                    }

                                } else {
                                    showToast("未获取到好友数据");
                                    ToastHelper.showToast(mContext,"未获取到好友数据");
                                    // A successful reply with no result shows the empty state and
                                    // hides the give button, but the lists keep what they had.
                                    mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                    mGiveFrindToGiftTv.setVisibility(View.GONE);

                                }
                            } else {
                                // On a server-side failure the server's message is shown and the
                                // lists are left unchanged.
                                showToast(friendGroupApiResponse.getMsg());
                            }
                        }
                        break;

                    case REQUEST_GIVE_GIFT_LIST:
                        ApiListResponse giveResponse = (ApiListResponse) response;
                        if (giveResponse != null) {
                            if (giveResponse.isSuccessed()) {

                                // The success toast depends on the saved recipient id; if that id
                                // is blank, the purchase succeeds without a toast.
                                if (!TextUtils.isEmpty(mYunXinId)) {
                                    sendDecoratedMessage(mYunXinId, chooseData.getId(), chooseData.getImg(), chooseData.getGif_id());

                                    ToastHelper.showToast(mContext,"赠送成功");
                                }

                            }
                        }
                        break;

                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception error) {
                // On failure the dialog and refresh header are closed without a message, and the
                // lists keep their earlier contents.
                closeLoadingDialog();
                closePtrFrame();
            }
        };
    }


    @Override
    public void initValue() {
        // The first load starts when the screen opens, without waiting for a pull.
        requestFriendList();
    }

    /**
     * Every response, success or failure, ends the refresh animation through this method.
     */
    private void closePtrFrame() {
        if (store_house_ptr_frame != null)
            store_house_ptr_frame.refreshComplete();
    }
}
