/*
 * Loading dialog with an optional tip line. Whether it can be dismissed is fixed at construction:
 * hasCancel drives cancel on outside touch, general cancelability and the back key. The layout is
 * inflated in the constructor so setLoadingTip works before show, and onCreate turns off
 * background dimming before attaching the view.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenmemex.chatroom.R;

/**
 * <加载动画对话框>
 */

public class CustomLoadingDialog extends AlertDialog {

    private Activity context;
    private View mView;
    private TextView view_loading_tip_tv;

    /**
     * Defaults to cancellable; only the two-argument constructor can change it.
     */
    private boolean hasCancel = true;
    public CustomLoadingDialog(Activity context) {
        super(context, R.style.loading_dialog_style);
        this.context = context;
        mView = LayoutInflater.from(context).inflate(R.layout.view_custom_loading_dialog, null);
        view_loading_tip_tv = (TextView) mView.findViewById(R.id.view_loading_tip_tv);
        // The tip stays hidden until setLoadingTip is called.
        view_loading_tip_tv.setVisibility(View.GONE);
    }

    public CustomLoadingDialog(Activity context, boolean hasCancel) {
        super(context, R.style.loading_dialog_style);
        this.context = context;
        this.hasCancel = hasCancel;
        mView = LayoutInflater.from(context).inflate(R.layout.view_custom_loading_dialog, null);
        view_loading_tip_tv = (TextView) mView.findViewById(R.id.view_loading_tip_tv);
        view_loading_tip_tv.setVisibility(View.GONE);
    }

    public void setLoadingTip(String tip){
        // Calling this with any tip, even an empty one, makes the tip line visible.
        if(view_loading_tip_tv != null){
            view_loading_tip_tv.setVisibility(View.VISIBLE);
            view_loading_tip_tv.setText(tip);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        // If the window or its attributes are missing, the cancel settings and content view are
        // never applied.
        if(dialogWindow == null)
            return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if(lp == null)
            return;
        // 0.0 means the screen behind the dialog is not dimmed.
        lp.dimAmount = 0.0f;
        dialogWindow.setAttributes(lp);
        this.setCanceledOnTouchOutside(hasCancel);
        this.setCancelable(hasCancel);
        setContentView(mView);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // When not cancellable the back key is consumed here, so the dialog stays open.
                if(hasCancel){
                    return super.onKeyDown(keyCode, event);
                }else{
                    return true;
                }
            }
            default: {
                return super.onKeyDown(keyCode, event);
            }
        }
    }
}
