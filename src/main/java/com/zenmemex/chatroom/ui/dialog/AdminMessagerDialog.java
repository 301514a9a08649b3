/*
 * Shows the message list as a bottom sheet. onCreateView inflates dialog_messager_list, binds
 * rl_close and places MsgFragment.getInstance(1) into fragment_content through the child fragment
 * manager. onStart makes the window transparent, full width, two thirds of the screen tall and
 * slide-animated. Closing through rl_close calls dismiss, which also unregisters the dialog from
 * EventUtil, and onDestroyView releases the Butter Knife bindings.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseFragmentDialog;
import com.zenmemex.chatroom.msg.fragment.MsgFragment;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.UtilsHelper;

/**
 * Suppressed because the dialog also has a constructor with arguments; the empty constructor keeps
 * the fragment re-creatable by the framework.
 */
@SuppressLint("ValidFragment")
public class AdminMessagerDialog extends BaseFragmentDialog {

    @Bind(R.id.rl_close)
    RelativeLayout rl_close;

    public AdminMessagerDialog() {
    }

    public AdminMessagerDialog(@NonNull BaseActivity context) {
        super(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_messager_list, container, false);
        // Binding has to come before the listener below, as rl_close is null until then.
        ButterKnife.bind(this, v);
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // The child manager ties MsgFragment to this dialog's lifecycle, and replace keeps a
        // single instance in the container.
        ft.replace(R.id.fragment_content, MsgFragment.getInstance(1));
        ft.commit();

        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it when it builds its dialog
        // afterwards.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Translucent_NoTitle);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventUtil.unregister(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            //设置边缘透明度
            window.setBackgroundDrawableResource(android.R.color.transparent);
            //设置窗口显示位置
            window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            //设置窗口动画
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            //设置窗口大小
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (UtilsHelper.getScreenHeight(mContext) /3*2));
            getActivity();
        }
    }

    @Override
    public void initNetCallback() {

    }

}
