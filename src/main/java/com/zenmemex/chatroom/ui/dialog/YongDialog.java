/*
 * Asks the user about the Yong feature with three choices and records whether to ask again. The
 * constructor inflates dialog_yong, binds four text views and attaches listeners. One choice just
 * closes the dialog, one stores YONG_DIALOG_CAN_SHOW as false, and one stores that flag and then
 * opens YongActivity. The dialog cannot be cancelled, so these buttons are the only way to close
 * it.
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
import com.zenmemex.chatroom.ui.activity.setting.YongActivity;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

public class YongDialog extends BaseDialog {

    @Bind(R.id.tv_no_show)
    TextView tvNoShow;
    @Bind(R.id.tv_iknow)
    TextView tvIknow;
    @Bind(R.id.tv_open_yong)
    TextView tvOpenYong;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    private View mView;

    public YongDialog(@NonNull BaseActivity context) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_yong, null);
        ButterKnife.bind(this, mView);
        // This choice closes the dialog without writing the flag, so the stored preference is left
        // as it was.
        tvIknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Writes the flag before dismissing, so the choice is saved even though the dialog closes
        // right afterwards.
        tvNoShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtils.setParam(mContext, "YONG_DIALOG_CAN_SHOW", false);
                dismiss();
            }
        });

        tvOpenYong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtils.setParam(mContext, "YONG_DIALOG_CAN_SHOW", false);
                // The activity is launched before dismiss; both the flag write and the launch use
                // the host activity as context.
                mContext.launchActivity(YongActivity.class);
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
        if (mContext.getWindow() == null)
            return;
        // Touches outside and the back key are ignored, which forces a choice among the three
        // buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(mView);
    }

    @Override
    public void show() {
        // Skips showing when the host activity is finishing. Any exception from showing or sizing
        // the window is printed rather than thrown, so the caller carries on.
        if (!mContext.isFinishing())
            try {
                super.show();
                Window window = getWindow();
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.dialog_scale_anim);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
