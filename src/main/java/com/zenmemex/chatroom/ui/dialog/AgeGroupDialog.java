/*
 * Presents a centred dialog listing seven fixed age-group labels in a three-column grid and
 * reports the one the user taps. The constructor inflates dialog_agegrop, builds the list, and
 * wires AgeGroupAdapter and a child-click listener. That listener hands the chosen label to
 * AgeGroupCallback and then dismisses. onCreate installs the view, and show sizes and animates the
 * window.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.interfaces.AgeGroupCallback;
import com.zenmemex.chatroom.model.AgeGroupModel;
import com.zenmemex.chatroom.ui.adapter.AgeGroupAdapter;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AgeGroupDialog extends BaseDialog {
    @Bind(R.id.rv_btn)
    RecyclerView rvBtn;
    private View mView;
    AgeGroupAdapter mAdapter;
    AgeGroupCallback callback;
    public AgeGroupDialog(@NonNull BaseActivity context, AgeGroupCallback callback) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_agegrop, null);
        ButterKnife.bind(this, mView);
        this.callback = callback;
        // The click listener captures this same list, so a click position indexes the label shown
        // at that place.
        List<AgeGroupModel> list = new ArrayList<>();
        list.add(new AgeGroupModel("\u4fdd\u5bc6"));
        list.add(new AgeGroupModel("00\u540e"));
        list.add(new AgeGroupModel("95\u540e"));
        list.add(new AgeGroupModel("90\u540e"));
        list.add(new AgeGroupModel("85\u540e"));
        list.add(new AgeGroupModel("80\u540e"));
        list.add(new AgeGroupModel("\u8001\u5e74\u4eba"));
        mAdapter = new AgeGroupAdapter(mContext, list);
        // With three columns the seven labels fill rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        // SizeUtils.dp2px(20) converts 20 dp to pixels for the decoration's last spacing argument.
        rvBtn.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(20)));
        rvBtn.setLayoutManager(manager);
        rvBtn.setAdapter(mAdapter);

        // BaseQuickAdapter calls this only for child views that the adapter registered for clicks,
        // not for taps on the item as a whole.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                callback.selectCallback(list.get(position).getAge_group());
                // The callback runs before dismiss, so the caller receives the label while the
                // dialog is still showing.
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        setContentView(mView);


    }

    @Override
    public void show() {
        super.show();

        Window window = getWindow();
        // Unlike the bottom-anchored menus, this dialog sits in the centre with a scale animation,
        // at full width and content height.
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initNetCallback() {

    }
}
