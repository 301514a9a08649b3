/*
 * Shows a room's users one page at a time, fetching details for a list of user ids passed in the
 * intent. initParam reads the room, the mic list, the action, micnum and the id list. initView
 * cuts the ids into pages of one_pagenum and requests the first page. Load-more asks for page + 1
 * and advances page only when that reply succeeds, while pull-to-refresh requests page 0 again and
 * resets page on success. All three requests use the same endpoint and parameters, and the request
 * code alone decides whether a reply replaces, appends or refreshes the adapter's data.
 */
package com.zenmemex.chatroom.ui.activity.chatroom;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.chatroom.InviteMicEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.chatroom.MicNewPlaceModel;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.ui.adapter.chatroom.ChatNewRoomUserListAdapter;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomUserListActivity extends BaseActivity {

    /**
     * Request codes for the first load, load-more and refresh. They share one parser and differ
     * only in how the success and failure handlers treat the reply.
     */
    private static final int URL_GET_USERLIST_REQUEST = 20001;
    private static final int URL_GET_USERLIST_ADD_REQUEST = 20002;
    private static final int URL_GET_USERLIST_REFRESH_REQUEST = 20003;
    @Bind(R.id.rl_close)
    RelativeLayout rlClose;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    RoomModel roomModel;
    List<UserModel> userModels;
    String action;
    List<String> useridList;
    ChatNewRoomUserListAdapter chatNewRoomUserListAdapter;
    String json;
    List<MicNewPlaceModel> micNewPlaceModelList;
    /**
     * -999 is the value micnum keeps when the "micnum" extra is absent, since initParam uses the
     * same default.
     */
    int micnum = -999;
    List<ArrayList<String>> pageList;
    /**
     * page is the index of the last page added to the list, and allpage is the number of entries
     * in pageList.
     */
    int page = 0;
    int one_pagenum = 20;
    int allpage = 0;
    String useridJoson;

    @Override
    public void initParam() {

        roomModel = BaseJson.parserObject(RoomModel.class, getIntent().getStringExtra("roominfo"));
        json = getIntent().getStringExtra("mic_list_info");
        useridJoson = getIntent().getStringExtra("userid_list");
        action = getIntent().getStringExtra("action");
        micnum = getIntent().getIntExtra("micnum", -999);
        micNewPlaceModelList = BaseJson.parserArray(MicNewPlaceModel.class, json);
        // The id list arrives as JSON in the "userid_list" extra, and initView splits it into
        // pages.
        useridList = BaseJson.parserArray(String.class, useridJoson);

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_online_user_list);
        ButterKnife.bind(this);
        EventUtil.register(this);
        setImmersionBarColor(R.color.white);
        setImmersionBarTextColor(R.color.black);
        userModels = new ArrayList<>();
        pageList = new ArrayList<>();
        LogUtil.e("xxx", "UserListJson==" + BaseJson.toJson(useridList));
        // Any exception here, such as from a null useridList, is printed and no request is made,
        // which leaves the list empty.
        try {
            // split the user ids into pages of one_pagenum entries
            ArrayList<String> arrayList = new ArrayList<>();
            // A page is closed once it holds one_pagenum ids. With 45 ids and 20 per page this
            // gives pages of 20, 20 and 5, so allpage is 3. With 40 ids, the trailing add appends
            // an empty third page. With no ids, pageList holds one empty page, which is still
            // requested.
            for (int i = 0; i < useridList.size(); i++) {
                arrayList.add(useridList.get(i));
                if (arrayList.size() >= one_pagenum) {
                    pageList.add(arrayList);
                    arrayList = new ArrayList<>();
                }
            }
            pageList.add(arrayList);
            allpage = pageList.size();
            GetUserList(pageList.get(page));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//关闭
            }
        });
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {
        // The adapter receives the mic list, action, micnum and room id together with the user
        // list it displays.
        chatNewRoomUserListAdapter = new ChatNewRoomUserListAdapter(mContext, userModels, micNewPlaceModelList, action, micnum, roomModel.getRoom_id());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(chatNewRoomUserListAdapter);
        chatNewRoomUserListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A next page exists while page + 1 is at most allpage - 1. With page 0 and
                // allpage 3, page 1 is requested; at page 2 the adapter is told that loading has
                // ended.
                if (page + 1 <= allpage - 1) {
                    // page is advanced in the success handler rather than here, so a failed
                    // request is retried with the same page on the next load-more.
                    GetUserListADD(pageList.get(page + 1));
                } else {
                    //数据全部加载完毕
                    chatNewRoomUserListAdapter.loadMoreEnd(true);
                }

            }
        }, rvList);

        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        srlRefreshLayout.setEnableHeaderTranslationContent(false);//是否启用 Header 的平移
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page is reset only when the refresh succeeds, so load-more then starts again after
                // the first page.
                GetUserListRefresh(pageList.get(0));

            }
        });

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String responseJson) throws IOException {
                switch (requestCode) {
                    case RoomUserListActivity.URL_GET_USERLIST_REQUEST:
                    case RoomUserListActivity.URL_GET_USERLIST_ADD_REQUEST:
                    case RoomUserListActivity.URL_GET_USERLIST_REFRESH_REQUEST:
                        // Every known code parses to an ApiListResponse of UserModel; unknown
                        // codes yield null.
                        return JSON.parseObject(responseJson, new TypeReference<ApiListResponse<UserModel>>() {
                        });

                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                closeLoadingDialog();
                switch (requestCode) {
                    case RoomUserListActivity.URL_GET_USERLIST_REQUEST:
                        ApiListResponse<UserModel> result = (ApiListResponse<UserModel>) response;
                        if (result != null && result.isSuccessed()) {
                            // The first page replaces the adapter's data.
                            userModels = result.getResult();
                            chatNewRoomUserListAdapter.setNewData(userModels);
                            chatNewRoomUserListAdapter.loadMoreComplete();
                        }
                        break;
                    case RoomUserListActivity.URL_GET_USERLIST_ADD_REQUEST:
                        ApiListResponse<UserModel> result1 = (ApiListResponse<UserModel>) response;
                        if (result1 != null && result1.isSuccessed()) {
                            // A loaded page is appended and page moves to its index, so the next
                            // load-more asks for the page after it.
                            userModels = result1.getResult();
                            chatNewRoomUserListAdapter.addData(userModels);
                            chatNewRoomUserListAdapter.loadMoreComplete();
                            page = page + 1;
                        } else {
                            // loadMoreFail lets the next load-more retry the same page, since page
                            // is unchanged.
                            chatNewRoomUserListAdapter.loadMoreFail();
                        }


                        break;
                    case RoomUserListActivity.URL_GET_USERLIST_REFRESH_REQUEST:
                        ApiListResponse<UserModel> result2 = (ApiListResponse<UserModel>) response;
                        if (result2 != null && result2.isSuccessed()) {
                            // Refresh replaces the data with the first page and resets page to 0,
                            // so load-more continues from page 1.
                            userModels = result2.getResult();
                            chatNewRoomUserListAdapter.setNewData(userModels);
                            page = 0;
                            srlRefreshLayout.finishRefresh();
                        } else {
                            // Shows the server message, or an empty one when the reply did not
                            // parse, then ends the refresh as failed after a 1000 ms delay.
                            showToast("加载失败：" + (result2 != null ? result2.getMsg() : ""));
                            srlRefreshLayout.finishRefresh(1000, false);//刷新失败，加载失败
                        }
                        break;


                }
            }

            @Override
            public void onFailureCallback(int requestCode, int responseCode, Exception e) {
                // Failures close the loading dialog and finish the refresh or load-more indicator.
                closeLoadingDialog();
                if (requestCode == RoomUserListActivity.URL_GET_USERLIST_REFRESH_REQUEST) {
                    srlRefreshLayout.finishRefresh(1000, false);
                } else if (requestCode == RoomUserListActivity.URL_GET_USERLIST_ADD_REQUEST) {
                    chatNewRoomUserListAdapter.loadMoreFail();
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so this activity stops receiving events once
        // it is destroyed.
        EventUtil.unregister(this);
    }

    /**
     * These three request methods each show the loading dialog and send the room id with the JSON
     * id list. Only the request code passed to startHttp differs, and that code picks the branch
     * in the handlers.
     */
    private void GetUserList(List<String> arrayList) {
        showLoadingDialog();
        final HashMap<String, String> params = getBaseParams();
        params.put("room_id", roomModel.getRoom_id());
        params.put("wowo_ids", BaseJson.toJson(arrayList));
        startHttp("POST", InterfaceAddress.URL_GET_UserList_New, params, URL_GET_USERLIST_REQUEST);
    }

    private void GetUserListADD(List<String> listsBuffer) {
        showLoadingDialog();
        final HashMap<String, String> params = getBaseParams();
        params.put("room_id", roomModel.getRoom_id());
        params.put("wowo_ids", BaseJson.toJson(listsBuffer));
        startHttp("POST", InterfaceAddress.URL_GET_UserList_New, params, URL_GET_USERLIST_ADD_REQUEST);
    }

    private void GetUserListRefresh(List<String> arrayList) {
        showLoadingDialog();
        final HashMap<String, String> params = getBaseParams();
        params.put("room_id", roomModel.getRoom_id());
        params.put("wowo_ids", BaseJson.toJson(arrayList));

        startHttp("POST", InterfaceAddress.URL_GET_UserList_New, params, URL_GET_USERLIST_REFRESH_REQUEST);
    }


    /**
     * Runs on the main thread and closes the list when an InviteMicEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InviteMicEvent(InviteMicEvent event) {

        finish();

    }


}
