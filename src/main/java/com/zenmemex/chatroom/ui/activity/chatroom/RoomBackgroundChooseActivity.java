/*
 * Lets the user choose a chat room background, either from a grid the server supplies or by
 * uploading an image from the album, and reports the choice through RootChooseBackgroundEvent on
 * leaving. initView requests the background list, and the callback built in initNetCallback parses
 * each response by request code, then fills the grid or shows an uploaded image. type and imgurls
 * hold the pending choice: the event is posted with imgurls only when type is no longer -1.
 * initListener uses mAdapter, so initAdapter must have run first. An album pick returns through
 * onActivityResult and goes to uploadIcon.
 */
package com.zenmemex.chatroom.ui.activity.chatroom;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.chatroom.RootChooseBackgroundEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.chatroom.RoomNewBgModel;
import com.zenmemex.chatroom.msg.module.GLImage;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.ui.adapter.chatroom.RoomNewBackgroundAdapter;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoomBackgroundChooseActivity extends BaseActivity {
    /**
     * Request code that routes the background-list response in both the parse and success
     * callbacks.
     */
    private static final int URL_GET_USERLIST_REQUEST = 20009;
    /**
     * Request code that routes the image-upload response.
     */
    private static final int REQUEST_UPLOAD_ICON_CODE = 100002;

    @Bind(R.id.v_top)
    View vTop;
    @Bind(R.id.iv_ziding)
    ImageView iv_ziding;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.iv_back_btn)
    LinearLayout iv_back_btn;

    private RoomNewBackgroundAdapter mAdapter;
    /**
     * -1 means nothing changed; a grid tap sets 1 and a successful upload sets 999, and only the
     * difference from -1 is tested.
     */
    private int type = -1;
    /**
     * The background URL sent in the event, taken from a tapped grid item or from the upload
     * result.
     */
    private String imgurls;
    /**
     * Background passed in through the "roombk" extra and shown in iv_ziding when the screen
     * opens.
     */
    private String roombk;

    /**
     * Starts as the empty list the adapter is built on and is replaced by the server's list when
     * that list arrives.
     */
    List<RoomNewBgModel> list = new ArrayList<>();

    @Override
    public void initParam() {
        roombk = getIntent().getStringExtra("roombk");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_room_background_choose);
        ButterKnife.bind(this);
        mImmersionBar.transparentStatusBar().statusBarView(vTop).init();
        // The response arrives in onSuccessCallback under URL_GET_USERLIST_REQUEST.
        GetUserList();//房间背景

        loadImageRommBk(roombk,iv_ziding);
    }

    //查询信息
    private void GetUserList() {
        // The dialog is closed by either the success or the failure callback.
        showLoadingDialog();
        HashMap<String, String> baseParams = getBaseParams();
        startHttp("POST", InterfaceAddress.URL_GET_GET_ROOMBG, baseParams, URL_GET_USERLIST_REQUEST);
    }


    @Override
    public void initValue() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the back button; all other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type != -1) {//有更改
                EventUtil.post(new RootChooseBackgroundEvent(imgurls, 0));
            }
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void initListener() {
        iv_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != -1) {//有更改
                    EventUtil.post(new RootChooseBackgroundEvent(imgurls, 0));
                }
                finish();
            }
        });
        // Clears every checked flag and then checks the tapped item, so at most one item stays
        // checked; tapping position 2 of 5 leaves items 0, 1, 3 and 4 unchecked. type becomes 1
        // even when the item has no image, and imgurls then keeps its earlier value.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                type = 1;//更改了
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIschecked(false);
                }
                list.get(position).setIschecked(true);
                mAdapter.notifyDataSetChanged();

                if (list != null && list.size() > 0) {
                    if (!TextUtils.isEmpty(list.get(position).getImg())) {
                        imgurls = list.get(position).getImg();
                    }
                }

            }
        });
        iv_ziding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code 24577 is matched in onActivityResult.
                UtilsHelper.selectImageFromAlbumBk3(mContext,24577);
            }
        });
    }

    @Override
    public void initAdapter() {
        mAdapter = new RoomNewBackgroundAdapter(mContext, list);
        // Three-column grid with 12dp of spacing from SpaceItemDecoration.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(12)));
        rvList.setLayoutManager(manager);
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                switch (requestCode) {
                    case URL_GET_USERLIST_REQUEST:
                        // The TypeReference keeps the generic element type, so the parsed result
                        // holds RoomNewBgModel items; unknown request codes parse to null.
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<RoomNewBgModel>>() {
                        });
                    case REQUEST_UPLOAD_ICON_CODE:
                        return JSON.parseObject(response, ApiStringResponse.class);
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                // The dialog is closed for every request code.
                closeLoadingDialog();
                switch (requestCode) {
                    case URL_GET_USERLIST_REQUEST:
                        ApiListResponse<RoomNewBgModel> response = (ApiListResponse<RoomNewBgModel>) result;
                        if (response != null) {
                            if (response.isSuccessed()) {
                                // The list and the adapter's data are replaced only on a
                                // successful response; otherwise the previous grid stays.
                                list = response.getResult();
                                mAdapter.setNewData(list);
                            }
                        }
                        break;
                    case REQUEST_UPLOAD_ICON_CODE:
                        closeLoadingDialog();
                        ApiStringResponse response2 = (ApiStringResponse) result;
                        if (response2 != null) {
                            // A non-empty URL is shown in iv_ziding and recorded as the choice,
                            // with type 999 so leaving posts it.
                            if (response2.isSuccessed() && !TextUtils.isEmpty(response2.getResult())) {
                                loadImageRommBk(response2.getResult(), iv_ziding);
                                imgurls = response2.getResult();
                                type = 999;
                            }
                            // The server message is shown whether or not the upload succeeded.
                            showToast(response2.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int status, Exception e) {
                // On failure only the dialog closes; type and imgurls keep their values.
                closeLoadingDialog();
            }
        };


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For 24577 the first picked image is uploaded only on RESULT_OK. The 24578 branch acts
        // whenever data is present, whatever the result code.
        if (requestCode == 24577) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // "extra_result_items" holds a serializable list of GLImage; an empty or
                    // missing list returns without uploading, and only the first image is used.
                    ArrayList<GLImage> loacalCameraImagePaths = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                    if (loacalCameraImagePaths == null || loacalCameraImagePaths.isEmpty()) {
                        return;
                    }
                    String localCameraPath = loacalCameraImagePaths.get(0).getPath();
                    uploadIcon(localCameraPath);
                }
            }
        } else if (requestCode == 24578) {
            if (data != null) {
                ArrayList<GLImage> loacalCameraImagePaths = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (loacalCameraImagePaths == null || loacalCameraImagePaths.isEmpty()) {
                    return;
                }
                String localCameraPath = loacalCameraImagePaths.get(0).getPath();
                uploadIcon(localCameraPath);
            }
        }
    }

    private void uploadIcon(String localCameraPath) {
        showLoadingDialog(false);
        HashMap<String, String> baseParams = getBaseParams();
        // The server's reply is handled in onSuccessCallback under REQUEST_UPLOAD_ICON_CODE.
        startUploadPic(InterfaceAddress.URL_USER_UPLOAD_IMG, baseParams, new File(localCameraPath), REQUEST_UPLOAD_ICON_CODE);
    }

}
