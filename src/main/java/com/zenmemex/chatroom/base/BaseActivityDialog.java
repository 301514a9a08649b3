package com.zenmemex.chatroom.base;

import android.app.AlertDialog;
import android.os.Bundle;

/**
 * AlertDialog base of the full-screen dialogs: keeps the activity and runs the
 * initAdapter/initListener/initNetCallback hooks once the dialog is created.
 */
public abstract class BaseActivityDialog extends AlertDialog {

    protected BaseActivity mContext;

    protected BaseActivityDialog(BaseActivity context) {
        super(context);
        mContext = context;
    }

    public abstract void initAdapter();

    public abstract void initListener();

    public abstract void initNetCallback();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdapter();
        initListener();
        initNetCallback();
    }
}
