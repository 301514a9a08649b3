/*
 * Collects a four-character room password and publishes the outcome as a SetRoomPwdDialogEvent
 * rather than through a callback. The constructor inflates and binds the layout, sets a
 * phone-style keypad and an input filter, and wires the rows and a counter watcher; onCreate
 * installs the view as non-cancelable content, and show raises the keyboard. With cancel turned
 * off the user closes it through a row, and each row posts one event before dismissing.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.event.chatroom.SetRoomPwdDialogEvent;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.update.InputFilterUtils;

public class SetRoomPwdDialog extends BaseDialog {
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.t_number)
    TextView t_number;
    @Bind(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @Bind(R.id.rl_ok)
    RelativeLayout rlOk;


    private View mView;


    public SetRoomPwdDialog(@NonNull BaseActivity context) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_setroompwd, null);
        ButterKnife.bind(this, mView);
        etPwd.setInputType(InputType.TYPE_CLASS_PHONE);
        InputFilterUtils.setEditTextInhibitInputSpaChat(etPwd, 4);
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel posts an empty password with false, so listeners can tell a dropped
                // request from a set one.
                EventUtil.post(new SetRoomPwdDialogEvent("", false));
                dismiss();
            }
        });
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length check uses the raw text while the counter uses the trimmed text;
                // fewer than four characters keeps the dialog open with a toast and posts nothing,
                // so "12" shows the toast while "1234" posts ("1234", true).
                if (etPwd.getText().toString().length() < 4) {
                    showToast("请输入房间密码");
                    return;
                } else {
                    EventUtil.post(new SetRoomPwdDialogEvent(etPwd.getText().toString(), true));
                    dismiss();
                }
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter after every edit as trimmed length over 4, so "123" shows
                // 3/4 and an emptied field shows 0/4; until the first edit the counter keeps
                // whatever text the layout gives it.
                String number = etPwd.getText().toString().trim();
                if (!TextUtils.isEmpty(number)) {
                    t_number.setText(number.length() + "/" + 4);
                } else {
                    t_number.setText("0/" + 4);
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
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); //清除禁止侵入输入法
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);      //显示输入法
    }

    @Override
    public void initNetCallback() {
    }
}
