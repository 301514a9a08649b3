/*
 * Shows the user's friends in two lists, online and offline, with a badge for unread friend
 * requests and an empty-state panel. A refresh is started by the first value load, by a pull
 * gesture or by an EventRefreshFriendList event. Each refresh builds a POST with the user id and
 * sends it under REQUEST_FRIEND_LIST. The response is parsed into an ApiObjResponse of
 * FriendGroup, and each section is then shown or hidden. The success and failure callbacks both
 * close the loading dialog and end the pull-to-refresh animation, so the header never stays stuck
 * open.
 */
package com.zenmemex.chatroom.msg.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.msg.activity.FriendApplyListActivity;
import com.zenmemex.chatroom.msg.adapter.FriendListAdapter;
import com.zenmemex.chatroom.msg.module.EventReadApplyFriend;
import com.zenmemex.chatroom.msg.module.EventRedPoint;
import com.zenmemex.chatroom.msg.module.EventRefreshFriendList;
import com.zenmemex.chatroom.msg.module.FriendBean;
import com.zenmemex.chatroom.msg.module.FriendGroup;
import com.zenmemex.chatroom.msg.nim.NimSysMsgHandler;
import com.zenmemex.chatroom.msg.view.DropFake;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;
import com.zenmemex.chatroom.utils.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *   好友列表
 */

public class FriendFragment extends BaseHasPullToRefreshFragment {
    /**
     * Request code that tags the friend-list call so the parse and success callbacks can route its
     * response.
     */
    public static final int REQUEST_FRIEND_LIST = 1000;
    public static final int FRIEND=2;
    @Bind(R.id.friend_store_house_ptr_frame)
    PtrClassicFrameLayout store_house_ptr_frame;
    @Bind(R.id.friend_apply_liear_id)
    RelativeLayout mFriendApplyLiear;
    @Bind(R.id.friend_add_number_tip)
    DropFake mDropFake;
    @Bind(R.id.friend_online_rv_id)
    RecyclerView mOnLineFriendRecycler;

    @Bind(R.id.friend_offline_rv_id)
    RecyclerView mOffLineFriendRecycler;
    @Bind(R.id.offline_friend_title_linear_id)
    LinearLayout mOffLineTitleLinear;
    @Bind(R.id.online_friend_title_linear_id)
    LinearLayout mOnLineTitleLinear;
    @Bind(R.id.default_no_data_linear_id)
    LinearLayout mDefaultNoDataLinear;


    /**
     * The two backing lists are created once in initAdapter and then cleared and refilled in
     * place, so each adapter keeps pointing at the same list object.
     */
    List<FriendBean> mOnLineFriendlList;
    List<FriendBean> mOffLineFriendlList;
    FriendListAdapter mFriendListAdapter;
    FriendListAdapter mOffFriendListAdapter;

    /**
     * Puts a Material-style header on the refresh frame and sets how the pull behaves; this needs
     * store_house_ptr_frame to be bound already.
     */
    private void initPullToRefresh() {
        final MaterialHeader materialHeader = new MaterialHeader(mContext);
        materialHeader.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        // -1 and -2 are the platform's match-parent width and wrap-content height.
        PtrFrameLayout.LayoutParams layoutParams = new PtrFrameLayout.LayoutParams(-1, -2);
        materialHeader.setLayoutParams(layoutParams);
        materialHeader.setPadding(0, 30, 0, 30);
        materialHeader.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(materialHeader);
        store_house_ptr_frame.setResistance(2.7f);
        // The pull has to travel 1.2 times the header's height before a refresh can start.
        store_house_ptr_frame.setRatioOfHeaderHeightToRefresh(1.2f);
        store_house_ptr_frame.setDurationToClose(200);
        store_house_ptr_frame.setDurationToCloseHeader(1000);
        // With this off, the refresh starts when the finger is released past the threshold, not
        // the moment the threshold is crossed.
        store_house_ptr_frame.setPullToRefresh(false);
        store_house_ptr_frame.setKeepHeaderWhenRefresh(true);
        store_house_ptr_frame.disableWhenHorizontalMove(true);
        store_house_ptr_frame.addPtrUIHandler(materialHeader);
        // The loading header stays up for at least 1.5 s, even when the response comes back
        // sooner.
        store_house_ptr_frame.setLoadingMinTime(1500);
        store_house_ptr_frame.setPinContent(true);
        store_house_ptr_frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The request goes out 200 ms after the refresh begins; the callbacks end the
                // animation through closePtrFrame.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestFriendList();
                    }
                }, 200);
            }
        });
    }
    /**
     * The null check covers callbacks that arrive after the binder's unbind has cleared the frame
     * field.
     */
    private void closePtrFrame() {
        if (store_house_ptr_frame != null) {
            store_house_ptr_frame.refreshComplete();
        }
    }
    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to happen right after inflation, because initPullToRefresh and every later
        // step use the bound fields.
        mRootView= inflater.inflate(R.layout.msg_fragment_friend,null);
        ButterKnife.bind(this,mRootView);
        initPullToRefresh();
        // EventBus throws if the same subscriber registers twice, so the guard covers initView
        // running again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops events from reaching a destroyed fragment and from keeping it
        // reachable through the bus.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it changes the badge view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshReadApplyFriend(EventReadApplyFriend eventReadApplyFriend){
        if (eventReadApplyFriend!=null) {
            //清空未读好友申请数
            NimSysMsgHandler.getInstance().setClearNotifyCount();
            // Hiding the badge and blanking its text mirrors the zero branch in initValue, so both
            // paths leave the badge in the same state.
            mDropFake.setVisibility(View.GONE);
            mDropFake.setText("");
            //通知底部消息小红点显示
            EventUtil.post(new EventRedPoint(4, 0));
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFriendList(EventRefreshFriendList eventRefreshFriendList){
        if (eventRefreshFriendList!=null) {
            // Any non-null event causes a full reload; the event carries nothing this method
            // reads.
            requestFriendList();
        }
    }
    @Override
    public void onPullToRefresh() {

    }

    @Override
    public void initListener() {
        // Opens the friend request list; the double-click check stops a quick second tap from
        // launching it twice.
        mFriendApplyLiear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Util.isDoubleClick()) {
                    launchActivity(FriendApplyListActivity.class);
                }
            }
        });
    }

    @Override
    public void initAdapter() {
        mOnLineFriendlList=new ArrayList<>();
        mOffLineFriendlList=new ArrayList<>();
        mFriendListAdapter=new FriendListAdapter(mContext,R.layout.msg_item_friend_list,mOnLineFriendlList);
        final LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        mOnLineFriendRecycler.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(8), 0, 0));
        mOnLineFriendRecycler.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that changes to the adapter's contents do not resize the
        // view itself.
        mOnLineFriendRecycler.setHasFixedSize(true);
        mOnLineFriendRecycler.setNestedScrollingEnabled(false);
        mFriendListAdapter.bindToRecyclerView(mOnLineFriendRecycler);

        mOffFriendListAdapter=new FriendListAdapter(mContext,R.layout.msg_item_friend_list,mOffLineFriendlList);
        final LinearLayoutManager layoutOffLineManager=new LinearLayoutManager(mContext);
        mOffLineFriendRecycler.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(8), 0, 0));
        mOffLineFriendRecycler.setLayoutManager(layoutOffLineManager);
        mOffLineFriendRecycler.setHasFixedSize(true);
        mOffLineFriendRecycler.setNestedScrollingEnabled(false);
        mOffFriendListAdapter.bindToRecyclerView(mOffLineFriendRecycler);
    }

    /**
     * Sends the user's wowo_id and a status of "2". The reply comes back to mCallback under
     * REQUEST_FRIEND_LIST.
     */
    public void requestFriendList(){
        HashMap params = getBaseParams();
        params.put("wowo_id",mUser.getWowo_id());
        params.put("status","2");
        startHttp("POST", InterfaceAddress.URL_GET_USER_ELATION, params, REQUEST_FRIEND_LIST);

    }
    @Override
    public void initNetCallback() {
        mCallback=new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                Object baseData = null;
                switch (requestCode) {
                    case REQUEST_FRIEND_LIST:
                        baseData = JSON.parseObject(response, new TypeReference<ApiObjResponse<FriendGroup>>() {
                        });
                        break;
                }
                return baseData;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                // Both overlays are closed before the result is examined, so a null or
                // unsuccessful response still ends the loading state.
                closeLoadingDialog();
                closePtrFrame();
                switch (requestCode) {
                    case REQUEST_FRIEND_LIST:
                        ApiObjResponse<FriendGroup> friendResponse= (ApiObjResponse<FriendGroup>) result;
                        if(friendResponse!=null) {
                            if (friendResponse.isSuccessed()) {
                                FriendGroup friendGroup=friendResponse.getResult();
                                if(friendGroup!=null) {
                                    // An online section is shown only when its list is non-null
                                    // and holds at least one entry. A null or empty list hides the
                                    // title and empties the adapter, so no rows from an earlier
                                    // load remain.
                                    if (friendGroup.getOnline_user() != null && friendGroup.getOnline_user().size() > 0) {//在线列表不为空时显示，否则隐藏
                                        List<FriendBean> onLineUserlList = friendGroup.getOnline_user();
                                        mOnLineFriendlList.clear();
                                        mOnLineFriendlList.addAll(onLineUserlList);
                                        mFriendListAdapter.setNewData(mOnLineFriendlList);
                                        mOnLineTitleLinear.setVisibility(View.VISIBLE);
                                        mDefaultNoDataLinear.setVisibility(View.GONE);
                                    } else {
                                        mOnLineTitleLinear.setVisibility(View.GONE);
                                        mOnLineFriendlList.clear();
                                        mFriendListAdapter.notifyDataSetChanged();
                                    }
                                    // The offline section follows the same rule, on its own and
                                    // whatever the online section did.
                                    if (friendGroup.getOffline_user()!=null && friendGroup.getOffline_user().size()>0) {
                                        List<FriendBean> offLineUserlList = friendGroup.getOffline_user();
                                        mOffLineFriendlList.clear();
                                        mOffLineFriendlList.addAll(offLineUserlList);
                                        mOffFriendListAdapter.setNewData(mOffLineFriendlList);
                                        mOffLineTitleLinear.setVisibility(View.VISIBLE);
                                        mDefaultNoDataLinear.setVisibility(View.GONE);
                                    }else {
                                        mOffLineTitleLinear.setVisibility(View.GONE);
                                        mOffLineFriendlList.clear();
                                        mOffFriendListAdapter.notifyDataSetChanged();
                                    }
                                    // The empty-state panel appears only when both titles ended up
                                    // hidden. For example, 3 online and 0 offline keeps the online
                                    // title visible and the panel hidden; 0 and 0 hides both
                                    // titles and shows the panel.
                                    if(mOnLineTitleLinear.getVisibility()==View.GONE&&mOffLineTitleLinear.getVisibility()==View.GONE){
                                        mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    // A successful reply with no group shows the panel but leaves
                                    // both lists and titles as they were.
                                    mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A reply that reports failure only shows its message; the lists
                                // on screen are left unchanged.
                                showToast(friendResponse.getMsg());
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int state, Exception e) {
                closeLoadingDialog();
                closePtrFrame();
            }
        };
    }

    @Override
    public void initValue() {
        // Sets the badge from the unread friend request count kept by NimSysMsgHandler; for
        // example, a count of 5 shows the text "5", and 0 or less hides the badge.
        mFriendApplyLiear.setVisibility(View.VISIBLE);
        mDropFake.setVisibility(View.GONE);
        int nCount = NimSysMsgHandler.getInstance().getNotifyCount();
        //更新未读消息数目
        if (nCount > 0) {
            mDropFake.setVisibility(View.VISIBLE);
            mDropFake.setText(nCount + "");
        } else {
            mDropFake.setVisibility(View.GONE);
            mDropFake.setText("");
        }
        // This first load relies on the adapters and mCallback already being set up, because its
        // result goes straight into them.
        requestFriendList();
    }

    /**
     * 提供给外部调用获取实例的方法
     */
    public static FriendFragment getInstance(int type) {
        FriendFragment fragment = new FriendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
