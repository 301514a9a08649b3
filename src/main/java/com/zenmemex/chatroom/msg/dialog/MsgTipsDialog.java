/*
 * Shows a single-message notice with an OK button. The constructor inflates the layout, binds the
 * views, sets the tip text and makes OK dismiss. onCreate later attaches that view, and show()
 * centres the window at full width.
 */
package com.zenmemex.chatroom.msg.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.model.user.UserModel;

/**
 * <pre>
 *     Description :消息提示信息
 * </pre>
 */
public class MsgTipsDialog extends BaseDialog {

    private static final int REQUEST_ADD_FRIEND = 1000;

    private static final int URL_CHECK_CREATE_REQUEST = 1001;
    private static final int URL_CREATE_ROOM_REQUEST = 1002;
    @Bind(R.id.ok_rel_id)
    RelativeLayout rlOk;
    @Bind(R.id.msg_tv_tips_id)
    TextView mMsgTipsTv;

    private View mView;
    private UserModel mUserModel;

    public MsgTipsDialog(@NonNull BaseActivity context, String tips) {
        super(context);
        // Views are inflated in the constructor, so the text is set before the dialog is created;
        // onCreate only attaches mView.
        mView = LayoutInflater.from(context).inflate(R.layout.msg_msg_tips_dialog, null);
        ButterKnife.bind(this, mView);
        mMsgTipsTv.setText(tips);

        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no activity window, the content view is never set and the dialog is left empty.
        if (mContext.getWindow() == null) {
            return;
        }

        // Both a touch outside the dialog and the back key close the notice.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();

        Window mContextWindow = getWindow();
        mContextWindow.setGravity(Gravity.CENTER);
        mContextWindow.setWindowAnimations(R.style.dialog_scale_anim);

        // Runs after super.show(): full width, content height, centred with the scale animation,
        // focus flags cleared and the keyboard state requested visible.
        mContextWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mContextWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mContextWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void initNetCallback() {

    }

}
