/*
 * Room settings screen: it takes a room passed as JSON under "roominfo", lets the user edit the
 * name, notice, theme, background and lock password, and posts the changes to the server.
 * initParam parses the room into roomModel. initView uses roomModel to fill the fields and pick
 * the starting background and password, and the listeners, the network callback and the save step
 * all read or update it. The theme list and the save are two POST requests, told apart by request
 * code in one shared callback. Password and background choices come back from other screens as
 * EventBus events, so the activity registers in initView and unregisters in onDestroy.
 */
package com.zenmemex.chatroom.ui.activity.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.suke.widget.SwitchButton;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.chatroom.RootChooseBackgroundEvent;
import com.zenmemex.chatroom.event.chatroom.SetRoomInfoOkEvent;
import com.zenmemex.chatroom.event.chatroom.SetRoomPwdDialogEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.model.chatroom.RoomNewThemeModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.ui.adapter.chatroom.RoomThemeAdapter;
import com.zenmemex.chatroom.ui.dialog.SetRoomPwdDialog;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetRoomActivity extends BaseActivity {
    @Bind(R.id.v_top)
    View vTop;
    @Bind(R.id.rl_close)
    RelativeLayout rlClose;
    @Bind(R.id.switch_button)
    SwitchButton switchButton;
    @Bind(R.id.et_roomname)
    EditText etRoomname;
    @Bind(R.id.et_roomnotice)
    EditText etRoomnotice;
    @Bind(R.id.rv_theme)
    RecyclerView rvTheme;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.rv_dow)
    RelativeLayout rv_dow;

    /**
     * Request codes that route each startHttp reply to its branch in onParseCallback and
     * onSuccessCallback.
     */
    private static final int URL_GET_ROOM_THEME_REQUEST = 20001;
    private static final int URL_SET_ROOM_INFO_REQUEST = 20002;
    private static final int GET_ROOM_USER_PROFIT_DETAIL = 20003;

    RoomThemeAdapter roomThemeAdapter;
    /**
     * Theme entries from the server; it stays null until the theme request succeeds and is then
     * replaced by the reply's result.
     */
    List<RoomNewThemeModel> list;
    RoomModel roomModel = new RoomModel();
    /**
     * Password sent on save; empty means unlocked, and SetRoomInfo derives is_lock from it.
     */
    String pwd = "";
    @Bind(R.id.background_shrinkage)
    ImageView background_shrinkage;
    @Bind(R.id.fangjiangeng)
    RelativeLayout fangjiangeng;
    /**
     * Background URL shown in the preview and sent as room_bg; it is replaced by the room's own
     * background when one is present, or by a chooser event.
     */
    private String imageUrl = "http://oss.voice-room.example/files/201910/15712995421772.png";

    boolean onclick = false;
    @Bind(R.id.fangjiangengguanli)
    RelativeLayout fangjiangengguanli;


    @Override
    public void initParam() {
        // The other screens launched from here receive the room back in this same JSON form under
        // the same key.
        roomModel = BaseJson.parserObject(RoomModel.class, getIntent().getStringExtra("roominfo"));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_setroom);
        ButterKnife.bind(this);
        // The status bar is made transparent with vTop as its placeholder view, then tinted
        // black_blue with white text.
        mImmersionBar.transparentStatusBar().statusBarView(vTop).init();
        EventUtil.register(this);
        setImmersionBarColor(R.color.black_blue);
        setImmersionBarTextColor(R.color.white);
        etRoomname.setText(roomModel.getRoom_name());
        etRoomnotice.setText(roomModel.getRoom_info());
        // An empty room_bg keeps the default imageUrl, so the preview and a later save still carry
        // a background.
        if (!TextUtils.isEmpty(roomModel.getRoom_bg())) {
            imageUrl = roomModel.getRoom_bg();
            loadImage(roomModel.getRoom_bg(),background_shrinkage);
        } else {
            loadImage(imageUrl, background_shrinkage);
        }
        GetRoomThemeList();
        // is_lock 2 is the locked state, matching the value SetRoomInfo writes when a password is
        // set; the stored password is kept so an unchanged save sends it again.
        if (roomModel.getIs_lock() == 2) {
            switchButton.setChecked(true);
            if (!TextUtils.isEmpty(roomModel.getPassword())) {
                pwd = roomModel.getPassword();
            }
        } else {
            switchButton.setChecked(false);
        }

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        fangjiangengguanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AdministratorNewListActivity.class);
                intent.putExtra("roominfo", BaseJson.toJson(roomModel));
                mContext.launchActivity(intent);
            }
        });
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    UtilsHelper.hideIMM(SetRoomActivity.this, etRoomname);
                    UtilsHelper.hideIMM(SetRoomActivity.this, etRoomnotice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation uses the text after replaceBlank removes blanks, so a name made only
                // of spaces is rejected, while SetRoomInfo sends the unmodified field text.
                String str_roomname = UtilsHelper.replaceBlank(etRoomname.getText().toString());
                String str_roomnotice = UtilsHelper.replaceBlank(etRoomnotice.getText().toString());
                if (StringUtils.isEmpty(str_roomname)) {
                    showToast("房间名不能为空");
                } else if (StringUtils.isEmpty(str_roomnotice)) {
                    showToast("房间公告不能为空");
                } else {
                    SetRoomInfo();
                }
            }
        });
        rv_dow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RoomDataActivity.class);
                intent.putExtra("roominfo", BaseJson.toJson(roomModel));
                mContext.launchActivity(intent);

            }
        });

        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick = true;
            }
        });

        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Any toggle drops the current password. Switching off leaves it empty; switching
                // on opens SetRoomPwdDialog, whose answer arrives later through
                // SetRoomPwdDialogEvent.
                pwd = "";
                if (isChecked) {
                    new SetRoomPwdDialog(mContext).show();
                }
                onclick = false;
            }
        });


        fangjiangeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, RoomBackgroundChooseActivity.class);
                // The current background is passed as "roombk" so the chooser can show it; the
                // pick comes back as RootChooseBackgroundEvent.
                intent.putExtra("roombk", imageUrl);
                launchActivity(intent);
            }
        });


    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView, so the two event handlers stop
        // receiving once the activity is gone.
        EventUtil.unregister(this);
    }

    @Override
    public void initAdapter() {
        roomThemeAdapter = new RoomThemeAdapter(mContext, list);
        // Themes are shown four per row; the decoration gets 16dp as its last spacing argument.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rvTheme.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(16)));//设置间距
        rvTheme.setLayoutManager(gridLayoutManager);
        rvTheme.setAdapter(roomThemeAdapter);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String resultStr) throws IOException {
                // Each request code maps to its response type; an unknown code yields null, which
                // the switch in onSuccessCallback never matches.
                switch (requestCode) {
                    case URL_GET_ROOM_THEME_REQUEST:
                        return JSON.parseObject(resultStr, new TypeReference<ApiListResponse<RoomNewThemeModel>>() {
                        });
                    case URL_SET_ROOM_INFO_REQUEST:
                        return JSON.parseObject(resultStr, new TypeReference<ApiStringResponse>() {
                        });
                }
                return null;
            }
            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                closeLoadingDialog();
                switch (requestCode) {
                    case URL_GET_ROOM_THEME_REQUEST:
                        ApiListResponse<RoomNewThemeModel> obj = (ApiListResponse<RoomNewThemeModel>) response;
                        // A null reply is ignored silently; an unsuccessful one shows the server's
                        // message.
                        if (obj != null && obj.isSuccessed()) {
                            list = obj.getResult();
                            // Marks as checked each theme whose name equals the room's current
                            // theme, so the grid opens with the saved theme selected; e.g. a
                            // room_theme of "Music" checks only entries named "Music".
                            for (int i = 0; i < list.size(); i++) {
                                if (roomModel.getRoom_theme().equals(list.get(i).getName())) {
                                    list.get(i).setIscheck(true);
                                } else {
                                    list.get(i).setIscheck(false);
                                }
                            }
                            roomThemeAdapter.setNewData(list);
                        } else if (obj != null) {
                            showToast(obj.getMsg());
                        }
                        break;
                    case URL_SET_ROOM_INFO_REQUEST:
                        ApiStringResponse objSet = (ApiStringResponse) response;
                        // On success, the already-updated roomModel is broadcast in
                        // SetRoomInfoOkEvent so listening screens can apply the change, and then
                        // the screen closes.
                        if (objSet != null && objSet.isSuccessed()) {
                            LogUtil.e("yyy","修改房间信息：房间名=="+roomModel.getRoom_name());
                            LogUtil.e("yyy","修改房间信息：背景=="+roomModel.getRoom_bg());
                            LogUtil.e("yyy","修改房间信息：房间公告=="+roomModel.getRoom_info());
                            LogUtil.e("yyy","修改房间信息：房间主题=="+roomModel.getRoom_theme());
                            EventUtil.post(new SetRoomInfoOkEvent(roomModel));
                            finish();
                        } else if (objSet != null) {
                            showToast(objSet.getMsg());
                        }
                        break;

                }
            }

            @Override
            public void onFailureCallback(int requestCode, int code, Exception e) {
                // A failure only dismisses the loading dialog shown by SetRoomInfo; no message
                // appears and the screen stays open for another try.
                closeLoadingDialog();
            }

        };

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void GetRoomThemeList() {
        HashMap<String, Object> params = getBaseParams();
        startHttp("POST", InterfaceAddress.URL_GET_ROOM_THEME, params, URL_GET_ROOM_THEME_REQUEST);
    }

    private void SetRoomInfo() {
        // This loading dialog is closed in both the success and the failure callback.
        showLoadingDialog(false);
        HashMap<String, Object> params = getBaseParams();
        params.put("room_id", roomModel.getRoom_id());
        params.put("room_name", etRoomname.getText().toString());
        // roomModel is updated alongside each parameter before the request is sent, so its fields
        // hold the edited values even if the server rejects them.
        roomModel.setRoom_name(etRoomname.getText().toString());
        roomModel.setRoom_bg(imageUrl);
        params.put("room_bg", imageUrl);
        params.put("room_info", etRoomnotice.getText().toString());
        roomModel.setRoom_info(etRoomnotice.getText().toString());
        params.put("password", pwd);
        roomModel.setPassword(pwd);
        // The lock state follows the password: "" gives is_lock 0, and any password such as "1234"
        // gives 2.
        roomModel.setIs_lock(TextUtils.isEmpty(pwd) ? 0 : 2);
        String themeName = "";
        // The last checked entry in the adapter wins; with none checked, the theme is sent as an
        // empty string.
        for (int i = 0; i < roomThemeAdapter.getData().size(); i++) {
            if (roomThemeAdapter.getData().get(i).isIscheck()) {
                themeName = roomThemeAdapter.getData().get(i).getName();
            }
        }
        params.put("room_theme", themeName);
        roomModel.setRoom_theme(themeName);
        startHttp("POST", InterfaceAddress.URL_SET_ROOM_INFO, params, URL_SET_ROOM_INFO_REQUEST);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetRoomPwdDialogEvent(SetRoomPwdDialogEvent event) {
        // The dialog reports whether the room should be locked. If not, the password is cleared
        // and the switch is turned back off to match the unlocked state.
        if (event.isIs_lock()) {
            pwd = event.getPwd();
        } else {
            pwd = "";
            switchButton.setChecked(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RootChooseBackgroundEvent(RootChooseBackgroundEvent event) {
        // Only events of type 0 change the background; imageUrl then feeds both the preview and
        // the room_bg of the next save.
        if (event.getType() == 0) {
            imageUrl = event.getUrl();
            loadImage(imageUrl, background_shrinkage);
        }
    }

}
