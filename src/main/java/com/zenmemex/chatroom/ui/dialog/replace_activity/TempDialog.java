/*
 * Shows a dialog filled with a layout that the constructor inflates and view-binds, under an
 * ImmersionBar that gives the status bar a white background and dark icons. The bar is built in
 * the constructor, destroyed and cleared on dismiss, and rebuilt on the next show, so the dialog
 * can be shown again after dismissal. show also stretches the window to fill its parent, makes it
 * focusable for the input method and asks for the soft keyboard.
 */
package com.zenmemex.chatroom.ui.dialog.replace_activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseActivityDialog;
import com.zenmemex.chatroom.model.chatroom.RoomModel;

public class TempDialog extends BaseActivityDialog {
    private View mView;
    private ImmersionBar mImmersionBar;

    public TempDialog(@NonNull BaseActivity context, String firstText, String secondText, int value, RoomModel roomModel) {
        super(context);
        // Inflated with a null parent, so the root's layout_ attributes are not applied; show
        // sizes the window instead.
        mView = LayoutInflater.from(context).inflate(R.layout.activity_online_user_list, null);
        ButterKnife.bind(this, mView);
        initImmersionBar();
    }

    private void initImmersionBar() {
        //状态栏
        mImmersionBar = ImmersionBar.with(mContext, this, System.currentTimeMillis() + "");
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)    //我在此处设置了状态栏的背景色
                .statusBarDarkFont(true, 0.2f).init();   //状态栏字体和图标使用深色
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
            mImmersionBar = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no host window the method returns before setContentView, so mView is never
        // attached.
        if (mContext.getWindow() == null) {
            return;
        }
        setContentView(mView);
        EditText editText = new EditText(mContext);
        setView(editText);
    }

    @Override
    public void show() {
        if (mImmersionBar == null) {
            initImmersionBar();
        }
        super.show();
        final Window window = getWindow();
        //这里可以设置它的位置
        window.setGravity(Gravity.CENTER);
        //设置全屏
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//MATCH_PARENT
        //允许窗口获取焦点和输入法
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        //默认弹出软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initNetCallback() {
    }
}
