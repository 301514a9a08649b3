/*
 * Dialog that asks for a room's password and checks it locally against the RoomModel's stored
 * password. The constructor binds the layout, and the two click listeners capture the model and
 * callback. Close posts a SetRoomPwdDialogEvent and reports cancel; confirm validates the length,
 * compares the text and reports OK only on a match. The dialog cannot be cancelled by back or
 * outside touch, and it makes no network requests.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.event.chatroom.SetRoomPwdDialogEvent;
import com.zenmemex.chatroom.interfaces.DialogOKCallBack;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.utils.EventUtil;

public class InputRoomPwdDialog extends BaseDialog {

    @Bind(R.id.rl_close)
    RelativeLayout rlClose;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.iv_ok)
    ImageView ivOk;

    private View mView;

    public InputRoomPwdDialog(@NonNull BaseActivity context, RoomModel model, DialogOKCallBack callBack) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_input_roompwd, null);
        ButterKnife.bind(this, mView);

        // TYPE_CLASS_PHONE brings up a phone-style keypad for entry.
        etPwd.setInputType(InputType.TYPE_CLASS_PHONE);

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order on close: post the event with an empty password and false, dismiss, then
                // call onClickCancel.
                EventUtil.post(new SetRoomPwdDialogEvent("", false));
                InputRoomPwdDialog.this.dismiss();
                callBack.onClickCancel();
            }
        });
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input shorter than 4 characters leaves the dialog open with a toast; for example
                // "123" stays, while "1234" goes on to the comparison.
                if (etPwd.getText().toString().length() < 4) {
                    showToast("密码不得小于4位数");
                } else {
                    // The comparison is an exact string match, so a null stored password never
                    // matches.
                    if (etPwd.getText().toString().equals(model.getPassword())){
                        //密码验证一致
                        callBack.onClickOK();
                    }else{
                        showToast("密码错误！");
                    }
                    // Once the length check passes the dialog closes whether or not the password
                    // matched, and a mismatch calls neither callback method.
                    InputRoomPwdDialog.this.dismiss();
                }

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext.getWindow() == null) {
            return;
        }
        // Not cancelable, so only the close area or the confirm button closes it.
        this.setCancelable(false);
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        // Full width, with the height wrapping the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void initNetCallback() {

    }

}
