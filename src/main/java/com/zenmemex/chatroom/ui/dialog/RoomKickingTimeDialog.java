/*
 * Asks for a duration in minutes and hands it to a DialogOKTimeCallBack as a seconds string. The
 * constructor inflates and binds the layout and wires both rows; onCreate installs the view as
 * non-cancelable content, and show opens the window with the keyboard raised. Both rows hide the
 * keyboard first, tolerating failures there, and each row ends the dialog with exactly one
 * callback call.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.interfaces.DialogOKTimeCallBack;
import com.zenmemex.chatroom.utils.UtilsHelper;

public class RoomKickingTimeDialog extends BaseDialog {

    @Bind(R.id.rl_ok)
    RelativeLayout rl_ok;
    @Bind(R.id.rl_cancel)
    RelativeLayout rl_cancel;
    @Bind(R.id.et_pwd)
    EditText etPwd;

    private View mView;


    public RoomKickingTimeDialog(@NonNull BaseActivity context, final DialogOKTimeCallBack callBack) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.room_kicking_time_dialog, null);
        ButterKnife.bind(this, mView);
        etPwd.setInputType(InputType.TYPE_CLASS_PHONE);
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    UtilsHelper.hideIMM(mContext, etPwd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
                // Cancel dismisses before notifying, whereas OK notifies before dismissing.
                callBack.onClickCancel();
            }
        });
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    UtilsHelper.hideIMM(mContext, etPwd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String text = etPwd.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    // minutes entered, reported as seconds
                    String text1 = text.trim();
                    int i;
                    try {
                        // Any parse failure falls back to 180 seconds, the same as an empty field:
                        // " 4 " trims to 4 and sends "240", whitespace alone trims to "" and fails
                        // parsing, digits beyond int range also fail, and "-2" yields "-120"; the
                        // product is plain int arithmetic, so values above 35791394 minutes wrap
                        // past Integer.MAX_VALUE.
                        i = Integer.parseInt(text1) * 60;
                    }catch (Exception e){
                        e.printStackTrace();
                        i = 180;
                    }
                    callBack.onClickOK("" + i);
                 } else {
                    callBack.onClickOK("180");
                 }
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext.getWindow() == null) {
            return;
        }
        setCancelable(false);
        setContentView(mView);

    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialog_scale_anim);// 添加动画
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These two flags are cleared so this window can take focus and route soft-keyboard input
        // to the field, and the visible state then requests the keyboard as soon as the dialog
        // appears.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); //清除禁止侵入输入法
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);      //显示输入法
    }

    @Override
    public void initNetCallback() {
    }
}
