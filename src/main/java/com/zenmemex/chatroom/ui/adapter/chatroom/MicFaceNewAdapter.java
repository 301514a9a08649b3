/*
 * Binds each mic face entry into an item_mic_face row, loading its image from a resource id and
 * showing its name. A tap on the row's ll_all container is registered as a child click, so the
 * listener set on the adapter by its host handles the choice.
 */
package com.zenmemex.chatroom.ui.adapter.chatroom;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.chatroom.MicNewFaceModel;

import java.util.List;

/**
 * @desc 麦上表情列表的适配器
 */
public class MicFaceNewAdapter extends BaseMyQuickAdapter<MicNewFaceModel, BaseViewHolder> {

    public MicFaceNewAdapter(BaseActivity activity, @Nullable List<MicNewFaceModel> data) {
        super(activity, R.layout.item_mic_face, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MicNewFaceModel item) {
        ImageView ivUserIcon = helper.getView(R.id.iv_mic_face);
        TextView mTvName = helper.getView(R.id.tv_mic_face_name);
        // 加载图片
        loadImage(item.getFace_img_resid(), ivUserIcon);
        mTvName.setText(item.getFace_name());

        // No click logic runs here. The tap reaches the adapter's child-click listener with this
        // row's position.
        helper.addOnClickListener(R.id.ll_all);

    }


}
