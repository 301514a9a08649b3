/*
 * Shows a message with a single OK row that closes it: a constructor inflates and binds the layout
 * and sets the text, onCreate installs that prepared view as non-cancelable content, and show
 * centers, animates and sizes the window. Since back press and outside touch are turned off, the
 * OK row is the only way for the user to close it.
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

public class OkDialog extends BaseDialog {

    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.rl_ok)
    RelativeLayout rlOk;


    private View mView;

    String msg;


    public OkDialog(@NonNull BaseActivity context, String msg) {
        super(context);
        this.msg = msg;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_ok, null);
        ButterKnife.bind(this, mView);
        tvNotice.setText(msg);
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Works like the plain constructor except that a click first calls callBack.onClickOK and only
     * then dismisses, so the callback runs while the dialog is still showing; callBack is
     * dereferenced on every click and must not be null.
     */
    public OkDialog(@NonNull BaseActivity context, String msg, final DialogOKCallBack callBack) {
        super(context);
        this.msg = msg;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_ok, null);
        ButterKnife.bind(this, mView);
        tvNotice.setText(msg);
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
        if (mContext.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(mView);

    }

    @Override
    public void show() {
        // Showing is skipped when the host activity is finishing, and any exception from showing
        // or styling the window is only printed, so a late call leaves the dialog unshown instead
        // of crashing.
        if (!mContext.isFinishing()) {
            try {
                super.show();
                Window dialogWindow = this.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setWindowAnimations(R.style.dialog_scale_anim);// 添加动画
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initNetCallback() {
    }
}
