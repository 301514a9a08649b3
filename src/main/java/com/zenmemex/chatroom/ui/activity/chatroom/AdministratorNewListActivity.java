/*
 * Shows a room's administrators in a list and lets the user remove one. initParam parses the room
 * from the intent, and initValue posts a request with its room_id. The parsed ApiListResponse then
 * fills the adapter and the count label. A long press opens a bottom sheet whose delete item posts
 * a SetAdminEvent with role "normal", removes the row locally and updates the count. roomModel
 * must be set before GetUserListRefresh runs, since the request reads its room id.
 */
package com.zenmemex.chatroom.ui.activity.chatroom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.chatroom.SetAdminEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.ui.adapter.chatroom.ChatNewRoomAdminUserListAdapter;
import com.zenmemex.chatroom.ui.dialog.BottomDialog;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class AdministratorNewListActivity extends BaseActivity {

    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.rl_close)
    RelativeLayout rlClose;
    @Bind(R.id.tv_number)
    TextView tv_number;

    /**
     * Tags the admin-list request so that both the parse callback and the success callback can
     * pick out its response in their switch.
     */
    private static final int URL_GET_ADMIN_LIST_REFRESH_REQUEST = 200055;

    private ChatNewRoomAdminUserListAdapter chatNewRoomAdminUserListAdapter;
    List<UserModel> userModels;

    private RoomModel roomModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParam() {
        // The "roominfo" extra holds the room as JSON, and the resulting roomModel supplies
        // room_id for the list request.
        roomModel = (RoomModel) BaseJson.parserObject(RoomModel.class, getIntent().getStringExtra("roominfo"));
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_administrator_list);
        // Binding comes after setContentView so the annotated views already exist in the layout
        // when ButterKnife looks them up.
        ButterKnife.bind(this);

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
        // The adapter is built with whatever userModels holds now. Fetched results arrive later
        // through setNewData, not through this reference.
        chatNewRoomAdminUserListAdapter = new ChatNewRoomAdminUserListAdapter(mContext, userModels);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(chatNewRoomAdminUserListAdapter);
        chatNewRoomAdminUserListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // The sheet can be cancelled or dismissed by an outside touch, so leaving it
                // without choosing deletes nothing.
                BottomDialog bottomDialog = new BottomDialog(mContext)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true);

                // The sheet has one item, and position is captured as final so the click handler
                // acts on the row that was long-pressed.
                bottomDialog.addSheetItem("删除", BottomDialog.SheetItemColor.Blue, new BottomDialog.OnSheetItemClickListener() {

                    @Override
                    public void onClick(int which) {
                        // The wowo id is read before the local removal. Reading it afterwards
                        // would return the user who moved into this position.
                        EventUtil.post(new SetAdminEvent(chatNewRoomAdminUserListAdapter.getData().get(position).getWowo_id(), "normal"));
                        if (chatNewRoomAdminUserListAdapter.getData() != null){
                            chatNewRoomAdminUserListAdapter.getData().remove(position);
                            // The label shows the size after removal, so with three admins,
                            // deleting one shows 当前管理员(2).
                            tv_number.setText("当前管理员" + "(" + chatNewRoomAdminUserListAdapter.getData().size() + ")");
                        }
                        // A full refresh redraws the list so that rows after the removed one move
                        // up.
                        chatNewRoomAdminUserListAdapter.notifyDataSetChanged();
                    }
                });
                bottomDialog.show();
                return false;

            }
        });
    }

    private void GetUserListRefresh() {

        showLoadingDialog();
        // The request sends the base parameters plus room_id, and the reply comes back through
        // mCallback tagged with the request code.
        HashMap params = getBaseParams();
        params.put("room_id", roomModel.getRoom_id());
        startHttp("POST", InterfaceAddress.URL_GET_ADMIN_LIST_NEW, params, URL_GET_ADMIN_LIST_REFRESH_REQUEST);

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String result) throws IOException {

                // Only the admin-list request is parsed here, and any other request code yields
                // null.
                switch (requestCode) {
                    case URL_GET_ADMIN_LIST_REFRESH_REQUEST: //刷新房管列表
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<UserModel>>() {
                        });

                }

                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object responseObject) {
                closeLoadingDialog();

                switch (requestCode) {
                    case URL_GET_ADMIN_LIST_REFRESH_REQUEST: {
                        ApiListResponse<UserModel> response =
                                (ApiListResponse<UserModel>) responseObject;
                        // A null or unsuccessful response leaves both the list and the count
                        // unchanged.
                        if (response != null) {
                            if (response.isSuccessed()) {
                                userModels = response.getResult();
                                // An empty or null result only resets the count to 0, and rows
                                // from an earlier load stay in the adapter.
                                if (userModels != null && userModels.size() > 0){
                                    chatNewRoomAdminUserListAdapter.setNewData(userModels);
                                    chatNewRoomAdminUserListAdapter.loadMoreComplete();
                                    tv_number.setText("当前管理员" + "(" + userModels.size() + ")");
                                }else {
                                    tv_number.setText("当前管理员" + "(" + "0" + ")");
                                }

                            }
                        }
                    }
                    break;

                }
            }

            @Override
            public void onFailureCallback(int requestCode, int stateCode, Exception error) {
                // On failure only the loading dialog is closed, and the list keeps its earlier
                // contents.
                closeLoadingDialog();
            }
        };
    }

    @Override
    public void initValue() {

        // Loads the administrator list once when the values are initialised.
        GetUserListRefresh();
    }
}
