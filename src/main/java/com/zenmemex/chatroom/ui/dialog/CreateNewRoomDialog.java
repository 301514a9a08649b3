/*
 * Full-screen dialog for creating a chat room: the user enters a name and a notice and picks one
 * theme from a grid loaded from the server. The constructor inflates and binds the layout.
 * onCreate sets up the four-column theme grid and starts the theme request. The network callback
 * built in initNetCallback parses the response, fills the adapter and only then wires the save
 * button. Saving checks both fields, takes the name of the checked theme, posts a CreateRoomEvent
 * with the user id and the texts, and closes the dialog.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.chatroom.CreateRoomEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.chatroom.RoomNewThemeModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.ui.adapter.chatroom.RoomThemeAdapter;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class CreateNewRoomDialog extends BaseDialog {

    @Bind(R.id.ll_close)
    RelativeLayout llClose;
    @Bind(R.id.ll_t1)
    LinearLayout llT1;

    @Bind(R.id.et_roomname)
    EditText etRoomname;
    @Bind(R.id.et_roomnotice)
    EditText etRoomnotice;
    @Bind(R.id.rv_theme)
    RecyclerView rvTheme;
    @Bind(R.id.tv_save)
    TextView tvSave;

    private View mView;
    RoomThemeAdapter roomThemeAdapter;

    /**
     * Request codes pass through startHttp and come back to the callbacks, which switch on them to
     * choose the parsing and the handling.
     */
    private static final int URL_GET_ROOM_THEME_REQUEST = 20001;
    private static final int URL_SET_ROOM_INFO_REQUEST = 20002;

    public CreateNewRoomDialog(@NonNull BaseActivity context) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_create_room, null);

        ButterKnife.bind(this, mView);

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Both soft keyboards are hidden before dismissing, and any exception from
                    // doing so is logged so the dialog still closes.
                    UtilsHelper.hideIMM(mContext, etRoomname);
                    UtilsHelper.hideIMM(mContext, etRoomnotice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a host window the content view is never set and the theme request never starts.
        if (mContext.getWindow() == null) {
            return;
        }
        this.setCancelable(true);
        setContentView(mView);

        // On first creation list has not been assigned yet; rows reach the adapter later through
        // setNewData in the success callback.
        roomThemeAdapter = new RoomThemeAdapter(mContext, list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        // 16dp is converted to pixels for the current screen density before it is used as item
        // spacing.
        rvTheme.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(16)));
        rvTheme.setLayoutManager(gridLayoutManager);
        rvTheme.setAdapter(roomThemeAdapter);
        GetRoomThemeList();
    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show so the size, animation and flags apply to the window being
        // shown. Clearing both focus flags lets the EditTexts take input, and
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to open.
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    List<RoomNewThemeModel> list;

    @Override
    public void initNetCallback() {
        // onSuccessCallback casts its response to the same ApiListResponse<RoomNewThemeModel> type
        // that parseObject builds here, so a change to one case must be matched in the other.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int url, String responseMessageStr) throws IOException {

                switch (url) {
                    case URL_GET_ROOM_THEME_REQUEST:
                        return JSON.parseObject(responseMessageStr, new TypeReference<ApiListResponse<RoomNewThemeModel>>() {
                        });

                }
                // Any other request code parses to null.
                return null;
            }

            @Override
            public void onSuccessCallback(int url, Object response) {
                switch (url) {

                    case URL_GET_ROOM_THEME_REQUEST:
                        final ApiListResponse<RoomNewThemeModel> responses = (ApiListResponse<RoomNewThemeModel>) response;
                        // A null response is ignored with no message; a non-null failed response
                        // shows the server's message.
                        if (responses != null && responses.isSuccessed()) {
                            list = responses.getResult();
                            for (int i = 0; i < list.size(); i++) {
                                list.get(0).setIscheck(true);
                            }
                            roomThemeAdapter.setNewData(list);
                            // The save button gets its listener only after a successful theme
                            // load, so before that tapping it does nothing. Each later successful
                            // load replaces the listener.
                            tvSave.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // replaceBlank is used only for the emptiness check. A name
                                    // made up only of what it strips counts as empty, but the
                                    // event on the posted line carries the raw, unstripped text.
                                    String roomName = UtilsHelper.replaceBlank(etRoomname.getText().toString());
                                    String roomNotice = UtilsHelper.replaceBlank(etRoomnotice.getText().toString());
                                    if (StringUtils.isEmpty(roomName) || StringUtils.isEmpty(roomNotice)) {
                                        showToast("必选信息不能为空");
                                        return;
                                    }

                                    // rt ends as the name of the last checked theme, and stays ""
                                    // if no theme is checked.
                                    String rt = "";
                                    for (int i = 0; i < roomThemeAdapter.getData().size(); i++) {
                                        if (roomThemeAdapter.getData().get(i).isIscheck()) {
                                            rt = roomThemeAdapter.getData().get(i).getName();
                                        }
                                    }
                                    EventUtil.post(new CreateRoomEvent(mContext.getUser_2().getWowo_id(), etRoomname.getText().toString(), etRoomnotice.getText().toString(), rt));
                                    CreateNewRoomDialog.this.dismiss();
                                }
                            });
                        } else if (responses != null) {
                            showToast(responses.getMsg());
                        }
                        break;


                }

            }

            @Override
            public void onFailureCallback(int url, int errorCode, Exception e) {
                // Failures for other request codes are silent.
                if (url == URL_GET_ROOM_THEME_REQUEST) {
                    showToast("网络异常，请稍后重试");
                }

            }
        };
    }


    /**
     * 获取房间主题列表
     */
    private void GetRoomThemeList() {
        // The request sends only the base parameters from getBaseParams.
        HashMap<String, String> params = getBaseParams();
        startHttp("POST", InterfaceAddress.URL_GET_ROOM_THEME, params, URL_GET_ROOM_THEME_REQUEST);
    }


}
