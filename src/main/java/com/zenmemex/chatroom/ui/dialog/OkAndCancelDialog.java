/*
 * Shows a centred message with OK and cancel buttons and reports the choice through a
 * DialogOKCallBack. Both constructors inflate the same layout, bind its views and attach the
 * button handlers, and the second also replaces the OK label. onCreate sets the view as content,
 * and show sizes the window. The dialog cannot be closed by back or an outside tap, so one of the
 * two buttons has to close it.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.interfaces.DialogOKCallBack;

public class OkAndCancelDialog extends BaseDialog {
    private View mView;


    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @Bind(R.id.rl_ok)
    RelativeLayout rlOk;
    @Bind(R.id.tv_oktext)
    TextView tvOktext;
    DialogOKCallBack callBack;
    String msg;

    public OkAndCancelDialog(@NonNull BaseActivity activity, String msg, final DialogOKCallBack callBack) {
        super(activity);
        this.callBack = callBack;
        this.msg = msg;
        mView = LayoutInflater.from(activity).inflate(R.layout.dialog_ok_cancel, null);
        ButterKnife.bind(this, mView);
        tvNotice.setText(msg);
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses first and then calls back, while OK calls back first, so
                // onClickOK runs while the dialog is still showing.
                dismiss();
                callBack.onClickCancel();
            }
        });
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClickOK();
                dismiss();
            }
        });

    }
    public OkAndCancelDialog(@NonNull BaseActivity activity,  String msg,String okText, final DialogOKCallBack callBack) {
        super(activity);
        this.callBack = callBack;
        this.msg = msg;
        mView = LayoutInflater.from(activity).inflate(R.layout.dialog_ok_cancel, null);
        ButterKnife.bind(this, mView);
        tvNotice.setText(msg);
        // This is the only difference from the other constructor: the OK button's label is
        // replaced by okText.
        tvOktext.setText(okText);
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callBack.onClickCancel();
            }
        });
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClickOK();
                dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == mContext.getWindow()) {
            return;
        }
        // Neither back nor an outside tap closes the dialog. If the host has no window, these
        // settings and the content view are skipped.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
        // Set again after super.show(), so the dialog stays non-cancellable from show onwards even
        // where onCreate returned early.
        setCancelable(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initNetCallback() {

    }
}
