/*
 * Shows a full-window loading indicator from view_custom_loading_dialog without dimming what is
 * behind it. hasCancel, set at construction, decides whether outside touches and the back key can
 * close it. The tip text stays hidden unless setLoadingTip is called.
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

public class ChatroomNewLoadingDialog extends AlertDialog{

    private TextView view_loading_tip_tv;
    private Activity context;
    private View mView;
    /**
     * Defaults to true, so the one-argument constructor gives a cancellable dialog.
     */
    private boolean hasCancel=true;
    public ChatroomNewLoadingDialog(Activity context) {
        super(context, R.style.loading_dialog_style);
    this.context = context;
    mView = LayoutInflater.from(context).inflate(R.layout.view_custom_loading_dialog, null);
    view_loading_tip_tv = (TextView) mView.findViewById(R.id.view_loading_tip_tv);
    // Both constructors hide the tip, so a plain spinner shows until a tip is given.
    view_loading_tip_tv.setVisibility(View.GONE);
}


    public ChatroomNewLoadingDialog(Activity context, boolean hasCancel) {
        super(context, R.style.loading_dialog_style);
        this.context = context;
        this.hasCancel = hasCancel;
        mView = LayoutInflater.from(context).inflate(R.layout.view_custom_loading_dialog, null);
        view_loading_tip_tv = (TextView) mView.findViewById(R.id.view_loading_tip_tv);
        view_loading_tip_tv.setVisibility(View.GONE);
    }

    /**
     * Makes the tip visible on every call, even when tip is empty.
     */
    public void setLoadingTip(String tip) {
        if (view_loading_tip_tv != null) {
            view_loading_tip_tv.setVisibility(View.VISIBLE);
            view_loading_tip_tv.setText(tip);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are this dialog's own window attributes, not the host activity's.
        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();

        if (lp == null) {
            return;
        }

        // A dimAmount of 0 means the screen behind the dialog is not darkened.
        lp.dimAmount = 0f;
        window.setAttributes(lp);

        // Both settings take the same flag, so a non-cancellable dialog ignores outside touches as
        // well as cancel requests.
        setCanceledOnTouchOutside(hasCancel);
        setCancelable(hasCancel);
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
        // When hasCancel is false, returning true consumes the back key so it does not reach the
        // default handling. Other keys always use the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasCancel) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

}
