/*
 * Shows the current user's incoming friend applications in a pull-to-refresh list and lets the
 * user accept, ignore or clear them. Every server call goes through startHttp with a request code,
 * and the single mCallback uses that code to choose both the parse type and the success handling.
 * The adapter receives this activity as its FriendManagerCallBack; passApply and cancel store the
 * chosen row id in mSelectId so the later success branch can find and update that row. The list in
 * mApplyFriendList is the same instance the adapter holds and is always changed in place.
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
import com.zenmemex.chatroom.msg.adapter.ApplyFriendAdapter;
import com.zenmemex.chatroom.msg.inter.FriendManagerCallBack;
import com.zenmemex.chatroom.msg.module.ApplyFriend;
import com.zenmemex.chatroom.msg.module.EventReadApplyFriend;
import com.zenmemex.chatroom.msg.module.EventRefreshFriendList;
import com.zenmemex.chatroom.msg.share.ToastHelper;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.utils.RecycleViewDivider;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 好友申请的列表
 */
public class FriendApplyListActivity extends BaseActivity implements FriendManagerCallBack {
    @Bind(R.id.apply_friend_msg_rv_id)
    RecyclerView applyFriendRecy;
    @Bind(R.id.clear_apply_msg_tv_id)
    TextView mClearMsg;
    @Bind(R.id.iv_back_btn)
    LinearLayout mBackLinear;
    /**
     * Backing list shared with the adapter; every update clears or edits it in place and then
     * passes the same instance back through setNewData.
     */
    private List<ApplyFriend> mApplyFriendList;
    private ApplyFriendAdapter mApplyFriendAdapter;
    @Bind(R.id.store_house_ptr_frame)
    PtrClassicFrameLayout store_house_ptr_frame;

    @Bind(R.id.default_no_data_linear_id)
    LinearLayout mDefaultNoDataLinear;
    @Bind(R.id.default_no_data_tv_id)
    TextView mDefaultNoDatTv;

    /**
     * Id of the row last accepted or ignored. The success branch matches rows against it, so it
     * must be set before the request starts.
     */
    private String mSelectId;
    /**
     * Request codes tag each startHttp call and select the branch in both the parse and success
     * callbacks, so the four values must stay distinct.
     */
    private static final int URL_GET_APPLY_FRIEND_REQUEST = 1000;//申请好友的列表
    private static final int URL_GET_PASS_FRIEND_REQUEST = 1001;//通过好友申请
    private static final int URL_GET_CANCEL_FRIEND_REQUEST = 1002;//忽略好友申请
    private static final int URL_GET_CLEAR_MSG_FRIEND_REQUEST = 1003;//清空消息列表

    @Override
    public void initView() {
        setContentView(R.layout.msg_activity_apply_friend_list);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated; the RecyclerView setup below uses those bound fields.
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        applyFriendRecy.setLayoutManager(manager);
        applyFriendRecy.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, SizeUtils.dp2px(1), getResources().getColor(R.color.main_background)));

        initPullToRefresh();
        // Posts an EventReadApplyFriend on the default bus each time the view is set up; nothing
        // here waits for a subscriber.
        EventBus.getDefault().post(new EventReadApplyFriend());
    }

    private void initPullToRefresh() {
        final MaterialHeader header = new MaterialHeader(mContext);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // Width -1 and height -2 are the Android values for match-parent and wrap-content, so the
        // header spans the frame and sizes to its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(store_house_ptr_frame);

        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setResistance(2.7f);//阻力
        store_house_ptr_frame.setRatioOfHeaderHeightToRefresh(1.2f);//滑动距离的比率
        store_house_ptr_frame.setDurationToClose(200);
        store_house_ptr_frame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts when the user releases past the threshold,
        // which is 1.2 times the header height as set above, rather than as soon as it is crossed.
        store_house_ptr_frame.setPullToRefresh(false);
        store_house_ptr_frame.setKeepHeaderWhenRefresh(true);
        store_house_ptr_frame.disableWhenHorizontalMove(true);//防冲突
        // The header serves as both the frame's header view and a UI handler, so it receives the
        // pull and refresh state changes it animates.
        store_house_ptr_frame.addPtrUIHandler(header);
        store_house_ptr_frame.setLoadingMinTime(1500);//刷新的最小时间
        store_house_ptr_frame.setPinContent(true);

        // A refresh waits 200 ms and then reloads the list. closePtrFrame in the network callbacks
        // ends it, while the frame keeps the header shown for at least 1500 ms.
        store_house_ptr_frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();

                    }
                }, 200);
            }
        });
    }

    private void closePtrFrame() {
        // Called from both the success and failure paths, so the refresh header closes after any
        // response; the null check skips it when the frame field is not set.
        if (store_house_ptr_frame != null) {
            store_house_ptr_frame.refreshComplete();
        }
    }

    @Override
    public void initListener() {
        mBackLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });
        mClearMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });
    }

    private void refresh() {
        getApplyFriendList();
    }

    /**
     * Sends the base parameters plus the current user's wowo_id; the response is handled in
     * mCallback under URL_GET_APPLY_FRIEND_REQUEST.
     */
    private void getApplyFriendList() {
        String method = "POST";
        String url = InterfaceAddress.URL_GET_FRIEND_APPLY_LIST;
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id",getUser_2().getWowo_id());
        startHttp(method, url, params, URL_GET_APPLY_FRIEND_REQUEST);
    }

    @Override
    public void initAdapter() {

        mApplyFriendList = new ArrayList<>();
        // Passes this activity, a FriendManagerCallBack, to the adapter together with the shared
        // list and the row layout.
        mApplyFriendAdapter = new ApplyFriendAdapter(mContext, R.layout.msg_item_apply_friend, mApplyFriendList, this);
        mApplyFriendAdapter.bindToRecyclerView(applyFriendRecy);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String json) throws IOException {
                Object obj = null;
                switch (requestCode) {
                    case URL_GET_APPLY_FRIEND_REQUEST:
                        obj = JSON.parseObject(json, new TypeReference<ApiListResponse<ApplyFriend>>() {
                        });
                        break;
                    case URL_GET_PASS_FRIEND_REQUEST:
                    case URL_GET_CANCEL_FRIEND_REQUEST:
                    case URL_GET_CLEAR_MSG_FRIEND_REQUEST:
                        obj = JSON.parseObject(json, new TypeReference<ApiListResponse>() {
                        });
                        break;
                    default:
                        break;
                }
                return obj;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object object) {
                // The header is closed for every request code, not only for the list load.
                closePtrFrame();
                switch (requestCode) {
                    case URL_GET_APPLY_FRIEND_REQUEST:
                        ApiListResponse<ApplyFriend> dataList = (ApiListResponse<ApplyFriend>) object;
                        // A null response is ignored silently. A response reporting failure shows
                        // its server message and leaves the current rows untouched.
                        if (dataList != null && dataList.isSuccessed()) {
                            List<ApplyFriend> applyList = dataList.getResult();
                            // Rows are replaced when the result holds at least one item.
                            // Otherwise the rows are cleared and the no-data view is shown.
                            if (applyList != null && applyList.size() > 0) {
                                mApplyFriendList.clear();
                                mApplyFriendList.addAll(applyList);
                                mApplyFriendAdapter.setNewData(mApplyFriendList);
                                mDefaultNoDataLinear.setVisibility(View.GONE);

                            } else {
                                mApplyFriendList.clear();
                                mApplyFriendAdapter.setNewData(mApplyFriendList);
                                mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                mDefaultNoDatTv.setText("暂无好友申请");
                            }
                        } else if (dataList != null) {
                            showToast(dataList.getMsg());
                        }


                        break;
                    case URL_GET_PASS_FRIEND_REQUEST:
                    case URL_GET_CANCEL_FRIEND_REQUEST:
                    case URL_GET_CLEAR_MSG_FRIEND_REQUEST:
                        ApiListResponse response = (ApiListResponse) object;
                        if (response != null && response.isSuccessed()) {
                            // The local list is emptied only after the server confirms the clear,
                            // and the no-data panel then shows the same text as an empty list
                            // load.
                            if (requestCode == URL_GET_CLEAR_MSG_FRIEND_REQUEST) {
                                mApplyFriendList.clear();
                                mApplyFriendAdapter.setNewData(mApplyFriendList);
                                ToastHelper.showToast(mContext, "已清空");
                                mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                mDefaultNoDatTv.setText("暂无好友申请");
                            } else if (requestCode == URL_GET_PASS_FRIEND_REQUEST) {
                                ToastHelper.showToast(mContext, "已通过");
                                // Finds the row whose id equals mSelectId, marks it with status
                                // "2", the value sent in passApply, and redraws only that
                                // position. The matched row's yunxin_accid goes to sendMsg and an
                                // EventRefreshFriendList is posted. The loop stops at the first
                                // match, and nothing changes if no row matches.
                                for (int i = 0; i < mApplyFriendList.size(); i++) {
                                    ApplyFriend friend = mApplyFriendList.get(i);
                                    if (friend.getId().equals(mSelectId)) {
                                        friend.setStatus("2");
                                        mApplyFriendAdapter.notifyItemChanged(i);
                                        sendMsg(friend.getYunxin_accid());
                                        EventBus.getDefault().post(new EventRefreshFriendList());
                                        break;
                                    }
                                }
                            } else if (requestCode == URL_GET_CANCEL_FRIEND_REQUEST) {
                                ToastHelper.showToast(mContext, "已忽略");
                                // Same search as the accept branch, but it marks the row with
                                // status "3" as sent by cancel and posts no event.
                                for (int i = 0; i < mApplyFriendList.size(); i++) {
                                    ApplyFriend friend = mApplyFriendList.get(i);
                                    if (friend.getId().equals(mSelectId)) {
                                        friend.setStatus("3");
                                        mApplyFriendAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }

                        } else if (response != null) {
                            showToast(response.getMsg());
                        }

                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception exception) {
                // On failure the loading dialog and refresh header are closed and no message is
                // shown; the list keeps its previous rows.
                closeLoadingDialog();
                closePtrFrame();

            }
        };
    }


    @Override
    public void initValue() {
        // Loads the list directly, so the first fetch needs no pull gesture; later loads come from
        // the pull handler.
        getApplyFriendList();
    }

    @Override
    public void initParam() {

    }

    @Override
    public void passApply(ApplyFriend apply) {
        // Stores the row id before sending, since the success branch finds the row by mSelectId.
        // The other user's wowo_id goes out as to_wowo_id with status "2".
        mSelectId = apply.getId();
        String method = "POST";
        String url = InterfaceAddress.URL_SET_USER_ELATION;
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", getUser_2().getWowo_id());
        params.put("to_wowo_id", apply.getWowo_id());
        params.put("status", "2");
        startHttp(method, url, params, URL_GET_PASS_FRIEND_REQUEST);
    }

    @Override
    public void cancel(ApplyFriend apply) {
        // Uses the same endpoint and parameters as passApply and differs only in status "3" and
        // the request code, which selects the ignore branch on success.
        mSelectId = apply.getId();
        String method = "POST";
        String url = InterfaceAddress.URL_SET_USER_ELATION;
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", getUser_2().getWowo_id());
        params.put("to_wowo_id", apply.getWowo_id());
        params.put("status", "3");
        startHttp(method, url, params, URL_GET_CANCEL_FRIEND_REQUEST);
    }

    private void sendMsg(String yunxin_accid) {

    }


    /**
     * Sends every listed application id in one request, joined by commas. With no rows it only
     * shows a toast and sends nothing.
     */
    public void clear() {
        if (mApplyFriendList != null && mApplyFriendList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mApplyFriendList.size(); i++) {
                buffer.append(mApplyFriendList.get(i).getId());
                buffer.append(",");
            }
            if (mApplyFriendList.size() >= 1) {
                // Drops the trailing comma: ids 5 and 9 build "5,9,", and deleting the last
                // character leaves "5,9".
                buffer.delete(buffer.length() - 1, (buffer.length()));
            }

            String method = "POST";
            String url = InterfaceAddress.URL_GET_CLEAR_FRIEND_APPLY;
            HashMap<String, String> params = getBaseParams();
            params.put("wowo_id",getUser_2().getWowo_id());
            params.put("ids", buffer.toString());
            startHttp(method, url, params, URL_GET_CLEAR_MSG_FRIEND_REQUEST);
        } else {
            ToastHelper.showToast(mContext, "当前没有申请记录，无法清空");
        }
    }
}
