/*
 * Asks the user to confirm a deletion, showing a message supplied by the caller. OK runs the
 * DeleteMsgCallBack and then closes the dialog; cancel only closes it. The dialog sends no network
 * requests itself. Window setup in onCreate and show matches the other dialogs here.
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
import com.zenmemex.chatroom.msg.inter.DeleteMsgCallBack;

public class DeleteMsgDialog extends BaseDialog {

    @Bind(R.id.tv_notice)
    TextView       tvNotice;
    @Bind(R.id.delete_msg_cancel)
    RelativeLayout rlCancel;
    @Bind(R.id.delete_msg_ok)
    RelativeLayout rlOk;

    private View mView;

    private static final int REQUEST_ADD_FRIEND = 1000;
    private static final int URL_CHECK_CREATE_REQUEST = 1001;
    private static final int URL_CREATE_ROOM_REQUEST = 1002;


    public DeleteMsgDialog(@NonNull BaseActivity context, String msg, final DeleteMsgCallBack delete) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.msg_delete_msg_dialog, null);
        ButterKnife.bind(this, mView);
        // The caller's msg replaces the notice text each time a dialog is built.
        tvNotice.setText(msg);

        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so if delete throws, the dialog stays open.
                delete.delete();
                dismiss();
            }
        });
    }

    /**
     * No network callback is needed, since this dialog starts no requests.
     */
    @Override
    public void initNetCallback() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the host activity's window is null, the content view is never set.
        if (mContext.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);

    }

    @Override
    public void show() {
        // Applied after super.show() each time: centred, full width, wrapped height, focusable and
        // keyboard visible.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

}
