/*
 * Displays a room notice in a dismissible box: the constructor inflates and binds the layout,
 * wires two close paths and fills in the notice, onCreate installs the view with back press and
 * outside touch allowed to cancel, and show centers, animates and widens the window. It returns no
 * result and notifies no one when it closes.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;

public class RoomNoticeNewDialog extends BaseDialog {

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.rl_close)
    RelativeLayout rlClose;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.tv_notice)
    TextView tvNotice;

    private View mView;

    String room_notice;

    public RoomNoticeNewDialog(@NonNull BaseActivity context, String room_notice) {
        super(context);
        this.room_notice = room_notice;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_room_notice, null);
        ButterKnife.bind(this, mView);
        // The OK label and the close row share the same plain dismiss, so afterwards nothing tells
        // which one was tapped.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvNotice.setText(room_notice);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext.getWindow() == null) {
            return;
        }
        // Outside touches and back press both cancel here, so a notice can also close without
        // either the OK label or the close row being tapped.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);

    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialog_scale_anim);// 添加动画
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void initNetCallback() {
    }
}
