/*
 * Shows a small centred notice built from the toast_yong_open layout and closes it after a delay.
 * It makes no network calls, so initNetCallback is empty.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;

/**
 * Toast-style dialog that dismisses itself two seconds after being shown.
 */
public class YongOpenDialog extends BaseDialog {

    private View mView;

    public YongOpenDialog(@NonNull BaseActivity context) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.toast_yong_open, null);
        ButterKnife.bind(this, mView);
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a host window the content view is not set. Otherwise outside taps and the back
        // key also close it early.
        if (mContext.getWindow() == null)
            return;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Posting to mView runs dismiss on that view's thread after the delay; repeated show calls
        // each queue their own dismiss.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                YongOpenDialog.this.dismiss();
            }
        }, 2000);
    }
}
