/*
 * Asks the user to confirm entering their own room while sharing it with a named friend. The
 * constructor inflates and binds the layout, fills the tips text with the friend's name and wires
 * the buttons. OK posts a ReadyCreateRoomEvent through EventUtil and closes the dialog; cancel
 * only closes it. onCreate and show set up the window the same way as the other dialogs in this
 * package.
 */
package com.zenmemex.chatroom.msg.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.chatroom.ReadyCreateRoomEvent;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.utils.EventUtil;

import java.util.HashMap;

public class CreateRoomDialog extends BaseDialog {

    @Bind(R.id.tv_notice)
    TextView       tvNotice;
    @Bind(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @Bind(R.id.create_room_rl_ok)
    RelativeLayout rlOk;
    @Bind(R.id.create_room_tv_tips_id)
    TextView mCreateRoomTipsTv;

    private View mView;
    private UserModel mUserModel;

    private static final int REQUEST_ADD_FRIEND = 1000;
    private static final int URL_CHECK_CREATE_REQUEST = 1001;
    private static final int URL_CREATE_ROOM_REQUEST = 1002;


    public CreateRoomDialog(@NonNull BaseActivity context,UserModel userModel,String friendName) {
        super(context);
        mUserModel = userModel;
        mView = LayoutInflater.from(context).inflate(R.layout.msg_create_room_dialog, null);
        ButterKnife.bind(this, mView);
        // The name is joined straight into the text, so a null friendName shows as "null".
        mCreateRoomTipsTv.setText("进入我的房间,同时分享房间给"+ friendName);

        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the host activity and true; dismiss runs once post returns.
                EventUtil.post(new ReadyCreateRoomEvent(mContext, true));
                dismiss();
            }
        });
    }

    private void CheckCreateRoom(){
        HashMap<String, String> mapServer = getBaseParams();
        mapServer.put("room_id", mUserModel.getWowo_id());
        startHttp("POST", InterfaceAddress.URL_CHECK_CREATE_ROOM, mapServer, URL_CHECK_CREATE_REQUEST);

    }

    private void StartPlay(){
        HashMap<String, String> mapServer = getBaseParams();
        mapServer.put("room_id", mUserModel.getWowo_id());
        startHttp("POST", InterfaceAddress.URL_CREATE_ROOM, mapServer, URL_CREATE_ROOM_REQUEST);
    }

    /**
     * Left empty, so this dialog installs no network callback.
     */
    @Override
    public void initNetCallback() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the host's window the content view is never attached.
        if (mContext.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);

    }

    @Override
    public void show() {
        // Called after super.show() so the window exists; the settings are centred, full width,
        // wrapped height and keyboard allowed to show.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

}
