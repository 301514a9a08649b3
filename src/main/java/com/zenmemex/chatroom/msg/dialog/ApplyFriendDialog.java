/*
 * Shows a centred dialog where the user types an optional verification message and sends a friend
 * request. The constructor inflates the layout, binds the views and wires the buttons; onCreate
 * attaches that view, and show sizes the window and allows the keyboard. The OK button posts the
 * request through startHttp tagged REQUEST_ADD_FRIEND. The callback built in initNetCallback
 * parses the reply into ApiListResponse and reacts to it: a toast, the AddFriendCallBack and
 * closing the dialog.
 */
package com.zenmemex.chatroom.msg.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.msg.inter.AddFriendCallBack;
import com.zenmemex.chatroom.msg.share.ToastHelper;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;

import java.io.IOException;
import java.util.HashMap;

public class ApplyFriendDialog extends BaseDialog {

    @Bind(R.id.tv_notice)
    TextView       tvNotice;
    @Bind(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @Bind(R.id.rl_ok)
    RelativeLayout rlOk;

    @Bind(R.id.add_friend_msg_et_id)
    EditText mInputAddFriendMsgEt;

    /**
     * Inflated once in the constructor and set as content in onCreate; every bound field points
     * into this view.
     */
    private View mView;
    private AddFriendCallBack callBack;

    /**
     * Tag passed to startHttp and matched in both the parse and success callbacks to route the
     * reply.
     */
    private static final int REQUEST_ADD_FRIEND = 1000;

    /**
     * Sent as wowo_id, with mToAccId sent as to_wowo_id.
     */
    private String mMyWooId;
    private String mToAccId;

    public ApplyFriendDialog(@NonNull BaseActivity context, String mMyWooId, String mToAccId, AddFriendCallBack addFriendCallBack) {
        super(context);
        callBack = addFriendCallBack;
        this.mMyWooId = mMyWooId;
        this.mToAccId = mToAccId;

        mView = LayoutInflater.from(context).inflate(R.layout.msg_apply_friend_dialog, null);
        // Binding here, before the dialog is created, is what lets the listeners below use
        // rlCancel and rlOk.
        ButterKnife.bind(this, mView);

        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAddFriend();
            }
        });
    }


    public void requestAddFriend() {
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mMyWooId);
        map.put("to_wowo_id", mToAccId);
        map.put("status", "1");
        // Trimming means a message of only spaces, e.g. "   ", is sent as an empty msg value.
        String verifyMsg = mInputAddFriendMsgEt.getText().toString().trim();
        map.put("msg", TextUtils.isEmpty(verifyMsg) ? "" : verifyMsg);
        startHttp("POST", InterfaceAddress.URL_GET_ADD_FRIEND, map, REQUEST_ADD_FRIEND);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String jsonData) throws IOException {
                // Only REQUEST_ADD_FRIEND is parsed; any other code returns null.
                switch (requestCode) {
                    case REQUEST_ADD_FRIEND:
                        return JSON.parseObject(jsonData, new TypeReference<ApiListResponse>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object jsonData) {
                // Runs for every successful response before the result is checked, so a refused
                // request also closes the dialog and shows the server's message as a toast.
                dismiss();
                switch (requestCode) {
                    case REQUEST_ADD_FRIEND:
                        ApiListResponse apiListResponse = (ApiListResponse) jsonData;
                        // A null parse result closes the dialog with no toast and no callback.
                        if (apiListResponse != null && apiListResponse.isSuccessed()) {
                            ToastHelper.showToast(mContext, "请求添加好友成功");
                            callBack.addFriendResult();
                            dismiss();
                        } else if (apiListResponse != null) {
                            showToast(apiListResponse.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int code, Exception e) {

            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the host activity has no window, the content view is never set.
        if (mContext.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);

    }

    @Override
    public void show() {
        // Window settings are applied after super.show() on each show. The dialog is centred, full
        // width and wraps its height. The focus flags are cleared and the soft input state is
        // visible so the keyboard can open for the message field.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

}
