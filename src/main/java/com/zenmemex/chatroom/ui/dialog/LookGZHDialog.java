/*
 * Shows a centred notice dialog with a message and a single OK button. Both constructors inflate
 * the same layout, bind its two views and set the message text. They differ only in the button:
 * the two-argument form just dismisses, while the three-argument form calls onClickOK on the
 * callback first and then dismisses. onCreate installs the inflated view, and show applies the
 * window's position, size and animation.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.interfaces.DialogOKCallBack;

public class LookGZHDialog extends BaseDialog {

    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.tv_ok)
    TextView tvOk;

    private View mView;
    String msg;

    public LookGZHDialog(@NonNull BaseActivity context, String msg) {
        super(context);
        this.msg = msg;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_look_gzh, null);
        ButterKnife.bind(this, mView);

        tvNotice.setText(msg);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The callback is final because the anonymous listener captures it. A null callback would only
     * fail when the button is clicked.
     */
    public LookGZHDialog(@NonNull BaseActivity context, String msg, final DialogOKCallBack dialogOKCallBack) {
        super(context);
        this.msg = msg;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_look_gzh, null);
        ButterKnife.bind(this, mView);

        tvNotice.setText(msg);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so its work happens while the dialog is still
                // showing.
                dialogOKCallBack.onClickOK();
                dismiss();
            }
        });
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the host has no window, setContentView is skipped and the dialog has no content.
        if (mContext.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);
    }

    @Override
    public void show() {
        // A finishing activity gets no dialog at all. Any exception from showing or from
        // configuring the window is printed and then swallowed, so the caller never sees it.
        if (!mContext.isFinishing()) {
            try {
                super.show();
                // 设置弹窗位置和大小
                Window window = getWindow();
                // Centred, full width and wrapping its height, with a scale animation. These are
                // set after super.show() so the window exists.
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.dialog_scale_anim);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
