/*
 * Lists the signed-in user's friends in two sections, online and offline, lets the user pick
 * friends, and on the share button builds a room attachment for the first picked friend. The hooks
 * split the work. initParam reads the room, initView inflates and binds the views and sets up
 * pull-to-refresh, initAdapter creates the lists and adapters, initNetCallback installs the
 * response handler, and initValue sends the first friend-list request. initAdapter uses the views
 * bound in initView, so it must run after it. Both adapters share one selection list and reference
 * each other. Pulling the list re-sends the same request.
 */
package com.zenmemex.chatroom.msg.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.msg.adapter.FriendOffLineListAdapter;
import com.zenmemex.chatroom.msg.adapter.FriendOnLineListAdapter;
import com.zenmemex.chatroom.msg.custom_msg.CreateRoomAttachment;
import com.zenmemex.chatroom.msg.module.FriendBean;
import com.zenmemex.chatroom.msg.module.FriendGroup;
import com.zenmemex.chatroom.msg.share.ToastHelper;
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
 * @desc 分享给给好友界面
 */
public class FriendToShareActivity extends BaseActivity {

    /**
     * 获取好友分组列表
     */
    public static final int REQUEST_FRIEND_LIST = 1000;

    @Bind(R.id.iv_back_btn)
    LinearLayout mBackLayout;

    @Bind(R.id.friend_online_rv_id)
    RecyclerView mOnLineFriendRecycler;

    @Bind(R.id.friend_offline_rv_id)
    RecyclerView mOffFriendRecycler;


    //在线好友adapter
    FriendOnLineListAdapter mOnLineFriendListAdapter;

    //离线好友adapter
    FriendOffLineListAdapter mOffLineFriendListAdapter;

    @Bind(R.id.offline_friend_title_linear_id)
    LinearLayout mOffLineTitleLinear;

    @Bind(R.id.online_friend_title_linear_id)
    LinearLayout mOnLineTitleLinear;

    /**
     * The pull-to-refresh container. closePtrFrame checks it for null before ending a refresh.
     */
    @Bind(R.id.friend_store_house_ptr_frame)
    PtrClassicFrameLayout store_house_ptr_frame;

    @Bind(R.id.give_friend_gift_tv_id)
    TextView mGiveFrindToGiftTv;

    @Bind(R.id.give_tv_title)
    TextView mShareTv;

    /**
     * Backing list for the online adapter. Responses clear and refill this same instance rather
     * than replacing it, so the adapter keeps pointing at current data.
     */
    List<FriendBean> mOnLineFriendlList;

    /**
     * Backing list for the offline adapter, updated in place in the same way.
     */
    List<FriendBean> mOffLineFriendlList;

    //已选中的好友集合
    List<FriendBean> mSelectFriendList;

    @Bind(R.id.default_no_data_linear_id)
    LinearLayout mDefaultNoDataLinear;

    /**
     * The room to share. It is null when the extra is absent, and shareRoomToFriend then only
     * shows a toast.
     */
    RoomModel mRoomModel;


    @Override
    public void initParam() {
        // Bundle.getSerializable returns null for a missing "roomData" key, so the cast result can
        // be null.
        mRoomModel = (RoomModel)getIntent().getExtras().getSerializable("roomData");
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks the ids up in the
        // content view. initPullToRefresh then needs the bound frame.
        setContentView(R.layout.msg_friend_give_gift);
        ButterKnife.bind(this);
        initPullToRefresh();
        mShareTv.setText("选择分享");
        mGiveFrindToGiftTv.setText("分享");
    }

    @Override
    public void initListener() {

        // Only the first entry of the shared selection list is used, so when several friends are
        // picked, only that one friend's getYunxin_accid value is passed on. With nothing picked,
        // a toast asks the user to choose.
        mGiveFrindToGiftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mSelectFriendList is created in initAdapter and is only read here at click time.
                if(mSelectFriendList.size() > 0){
                    FriendBean clickFriendBean = mSelectFriendList.get(0);
                    if (clickFriendBean!=null){
                        shareRoomToFriend(clickFriendBean.getYunxin_accid());
                    }
                }else{
                    ToastHelper.showToast(mContext, "请先选择好友");
                }
            }
        });


        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FriendToShareActivity.this.finish();
            }
        });
    }

    /**
     * Builds a MaterialHeader with MATCH_PARENT width (-1) and WRAP_CONTENT height (-2). The
     * header is both set as the header view and added as a UI handler, so it follows the pull
     * progress. With pull-to-refresh off, refresh starts on release once the pull reaches 1.2
     * times the header height. Loading then lasts at least 1500 ms.
     */
    private void initPullToRefresh() {
        final MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setResistance(2.7f);
        store_house_ptr_frame.setRatioOfHeaderHeightToRefresh(1.2f);
        store_house_ptr_frame.setDurationToClose(200);
        store_house_ptr_frame.setDurationToCloseHeader(1000);
        store_house_ptr_frame.setPullToRefresh(false);
        store_house_ptr_frame.setKeepHeaderWhenRefresh(true);
        store_house_ptr_frame.disableWhenHorizontalMove(true);
        store_house_ptr_frame.addPtrUIHandler(header);
        store_house_ptr_frame.setLoadingMinTime(1500);
        store_house_ptr_frame.setPinContent(true);
        store_house_ptr_frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {

                // The request goes out 200 ms after the refresh begins. The header is not closed
                // here; closePtrFrame closes it when the success or failure callback arrives.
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
     * 获取用户好友分组列表
     */
    public void requestFriendList(){
        // Adds the user's wowo_id and a fixed status value to the base parameters and posts them.
        // REQUEST_FRIEND_LIST routes the reply through mCallback.
        HashMap map = getBaseParams();
        map.put("wowo_id",mUser.getWowo_id());
        map.put("status", "2");
        startHttp("POST", InterfaceAddress.URL_GET_USER_ELATION, map, REQUEST_FRIEND_LIST);
    }

    /**
     * 给好友分享房间链接
     * @param toUserId  通知给该用户id
     */
    public void shareRoomToFriend(String toUserId) {
        // Copies the room's id, icon and name into a new CreateRoomAttachment. With no room
        // object, only a toast is shown.
        if (mRoomModel != null){
            CreateRoomAttachment attachment = new CreateRoomAttachment();
            attachment.setRoomId(mRoomModel.getRoom_id());
            attachment.setRoomIcon(mRoomModel.getRoom_icon());
            attachment.setRoomName(mRoomModel.getRoom_name());
        }else{
            ToastHelper.showToast(this, "房间对象不存在");
        }
    }

    @Override
    public void initAdapter() {

        // The three lists are created once and handed to the adapters by reference. All later
        // updates change them in place.
        mOnLineFriendlList = new ArrayList<>();

        mOffLineFriendlList = new ArrayList<>();

        mSelectFriendList = new ArrayList<>();

        // Both adapters receive the same mSelectFriendList, so a pick in either section goes into
        // one shared selection.
        mOnLineFriendListAdapter = new FriendOnLineListAdapter(mContext,R.layout.msg_item_give_gift_friend,mOnLineFriendlList,mSelectFriendList);
        LinearLayoutManager onLineManager = new LinearLayoutManager(mContext);
        // SizeUtils converts 8 dp to pixels and passes it as the decoration's second spacing
        // value. Nested scrolling is turned off for each list.
        mOnLineFriendRecycler.addItemDecoration(new SpaceItemDecoration(0,SizeUtils.dp2px(8.0f),0,0));
        mOnLineFriendRecycler.setLayoutManager(onLineManager);
        mOnLineFriendRecycler.setHasFixedSize(true);
        mOnLineFriendRecycler.setNestedScrollingEnabled(false);
        mOnLineFriendListAdapter.bindToRecyclerView(mOnLineFriendRecycler);


        mOffLineFriendListAdapter = new FriendOffLineListAdapter(mContext,R.layout.msg_item_give_gift_friend,mOffLineFriendlList,mSelectFriendList);
        LinearLayoutManager offLineManager = new LinearLayoutManager(mContext);
        mOffFriendRecycler.addItemDecoration(new SpaceItemDecoration(0,SizeUtils.dp2px(8.0f),0,0));
        mOffFriendRecycler.setLayoutManager(offLineManager);
        mOffFriendRecycler.setHasFixedSize(true);
        mOffFriendRecycler.setNestedScrollingEnabled(false);
        mOffLineFriendListAdapter.bindToRecyclerView(mOffFriendRecycler);

        // The adapters are cross-linked only after both have been constructed, because each needs
        // the other to exist.
        mOnLineFriendListAdapter.setOtherAdapter(mOffLineFriendListAdapter);
        mOffLineFriendListAdapter.setOtherAdapter(mOnLineFriendListAdapter);
    }

    @Override
    public void initNetCallback() {
        // Parsing and success handling both switch on requestCode. An unknown code parses to null
        // and falls through the success switch untouched.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String resultJson) throws IOException {

                switch (requestCode) {
                    case REQUEST_FRIEND_LIST://获取用户好友列表
                        // The anonymous TypeReference keeps the generic argument, so fastjson
                        // builds ApiObjResponse<FriendGroup> rather than an untyped object.
                        return JSON.parseObject(resultJson, new TypeReference<ApiObjResponse<FriendGroup>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object object) {
                // The dialog and the refresh header are closed before any checks, so a pull always
                // ends, even for a null or failed response.
                closeLoadingDialog();
                closePtrFrame();
                ApiObjResponse response;
                switch (requestCode) {
                    case REQUEST_FRIEND_LIST://获取用户好友列表

                        response = (ApiObjResponse) object;
                        // A null response changes nothing. An unsuccessful one only shows its
                        // message, and the lists keep their previous contents.
                        if (response != null && response.isSuccessed()) {
                            FriendGroup group = (FriendGroup)response.getResult();
                            if(group != null){
                                // A non-empty online list replaces the old contents in place,
                                // shows the section title, hides the empty view and shows the
                                // share button.
                                if(group.getOnline_user() != null && group.getOnline_user().size()>0){
                                    List<FriendBean> onlineList = group.getOnline_user();
                                    mOnLineFriendlList.clear();
                                    mOnLineFriendlList.addAll(onlineList);
                                    mOnLineFriendListAdapter.setNewData(mOnLineFriendlList);
                                    mOnLineTitleLinear.setVisibility(View.VISIBLE);
                                    mDefaultNoDataLinear.setVisibility(View.GONE);
                                    mGiveFrindToGiftTv.setVisibility(View.VISIBLE);
                                }else{
                                    // Selected friends from the old online list are removed before
                                    // that list is cleared. After the clear, removeAll would have
                                    // nothing to match, so the order matters.
                                    mSelectFriendList.removeAll(mOnLineFriendlList);
                                    mOnLineFriendlList.clear();
                                    mOnLineFriendListAdapter.setNewData(mOnLineFriendlList);
                                    mOnLineTitleLinear.setVisibility(View.GONE);
                                }

                                if(group.getOffline_user() != null && group.getOffline_user().size()>0){
                                    List<FriendBean> offlineList = group.getOffline_user();
                                    mOffLineFriendlList.clear();
                                    mOffLineFriendlList.addAll(offlineList);
                                    mOffLineFriendListAdapter.setNewData(mOffLineFriendlList);
                                    mOffLineTitleLinear.setVisibility(View.VISIBLE);
                                    mDefaultNoDataLinear.setVisibility(View.GONE);
                                    mGiveFrindToGiftTv.setVisibility(View.VISIBLE);
                                }else{
                                    // Same pruning for the offline section: drop its selected
                                    // friends first, then clear it.
                                    mSelectFriendList.removeAll(mOffLineFriendlList);
                                    mOffLineFriendlList.clear();
                                    mOffLineFriendListAdapter.setNewData(mOffLineFriendlList);
                                    mOffLineTitleLinear.setVisibility(View.GONE);
                                }

                                // Title visibility serves as the state flag. The empty view
                                // appears only when both titles were hidden above. For example,
                                // with 0 online and 3 offline friends, the online title is GONE
                                // but the offline title is VISIBLE, so this is skipped.
                                if(mOnLineTitleLinear.getVisibility() == View.GONE && mOffLineTitleLinear.getVisibility() == View.GONE){
                                    //设置空布局
                                    mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                    mGiveFrindToGiftTv.setVisibility(View.GONE);
                                }

                            }else{
                                // A missing group shows the empty view and hides the button, but
                                // leaves the lists and the selection unchanged.
                                mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                mGiveFrindToGiftTv.setVisibility(View.GONE);
                            }

                        } else if (response != null) {
                            showToast(response.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorResponseCode, Exception e) {
                // A failure only closes the dialog and the header. The lists and the selection
                // stay as before, and no message is shown.
                closeLoadingDialog();
                closePtrFrame();
            }
        };
    }

    @Override
    public void initValue() {
        // Loads the friend list once without a pull. Later reloads come from the refresh handler.
        requestFriendList();
    }

    /**
     * refreshComplete ends the header's refreshing state. The call is skipped while the frame
     * field is still null.
     */
    private void closePtrFrame() {
        if (store_house_ptr_frame != null) {
            store_house_ptr_frame.refreshComplete();
        }
    }

}
