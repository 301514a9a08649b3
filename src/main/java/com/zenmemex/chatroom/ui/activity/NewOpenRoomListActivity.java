/*
 * Shows a list of newly opened rooms fetched with one POST request, and closes on a tap of the
 * close area. initView inflates the layout, binds the views, styles the status bar and fires the
 * request. The reply text is parsed in onParseCallback into an ApiListResponse of RoomModel, and
 * onSuccessCallback hands its result list to the adapter that initAdapter attached to the
 * RecyclerView, so initAdapter must have run before a reply arrives.
 */
package com.zenmemex.chatroom.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.ui.adapter.search.SearchNewRoomRequestAdapter;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class NewOpenRoomListActivity extends BaseActivity {

    @Bind(R.id.v_top)
    View vTop;
    @Bind(R.id.rl_close)
    RelativeLayout rlClose;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.rv_newopen_roomlist)
    RecyclerView rvNewopenRoomlist;
    /**
     * Request code passed to startHttp and matched in both callbacks to choose how the reply is
     * parsed and handled.
     */
    private static final int URL_GET_ROOM_LIST_REQUEST = 20002;
    List<RoomModel> roomlist;
    SearchNewRoomRequestAdapter searchRoomListAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_newopen_roomlist);
        ButterKnife.bind(this);
        setImmersionBarColor(R.color.white);
        setImmersionBarTextColor(R.color.black);
        GetRoomList();
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initListener() {
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initAdapter() {
        // roomlist is only assigned in onSuccessCallback, so until a reply has arrived the adapter
        // starts with a null list and is filled later through setNewData.
        searchRoomListAdapter = new SearchNewRoomRequestAdapter(mContext, roomlist);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // The only non-zero offset is 8 dp, converted to pixels for the current screen density.
        rvNewopenRoomlist.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(8), 0, 0));
        rvNewopenRoomlist.setLayoutManager(manager);
        rvNewopenRoomlist.setAdapter(searchRoomListAdapter);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestType, String str) throws IOException {
                switch (requestType) {
                    case URL_GET_ROOM_LIST_REQUEST:
                        // The anonymous TypeReference subclass keeps the generic type, so fastjson
                        // builds RoomModel elements instead of plain maps.
                        return JSON.parseObject(str, new TypeReference<ApiListResponse<RoomModel>>() {
                        });
                }
                // Any other request code parses to null, which the success callback then ignores.
                return null;
            }

            @Override
            public void onSuccessCallback(int requestType, Object o) {
                switch (requestType) {
                    case URL_GET_ROOM_LIST_REQUEST:
                        ApiListResponse openResponse = (ApiListResponse) o;
                        // A null response is dropped without notice, while an unsuccessful one
                        // shows the server's message as a toast.
                        if (openResponse != null && openResponse.isSuccessed()) {
                            roomlist = (List<RoomModel>) openResponse.getResult();
                            searchRoomListAdapter.setNewData(roomlist);
                        } else if (openResponse != null) {
                            showToast(openResponse.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestType, int responseCode, Exception e) {
                // Only the failure path closes the loading dialog, and it shows a fixed message
                // whatever the response code or exception.
                closeLoadingDialog();
                showToast("服务端返回失败，请稍候尝试");
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void GetRoomList() {
        // The request carries only the base parameters; nothing specific to the room list is
        // added.
        HashMap<String, String> params = getBaseParams();
        startHttp("POST", InterfaceAddress.URL_GET_ROOM_LIST, params, URL_GET_ROOM_LIST_REQUEST);
    }
}
