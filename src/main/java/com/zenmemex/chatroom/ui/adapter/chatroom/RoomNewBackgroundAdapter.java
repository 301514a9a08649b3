/*
 * Shows room-background choices. Each RoomNewBgModel's image loads into iv_icon, and the
 * rl_checked overlay is visible only for a model whose ischecked flag is set. Taps on ll_all are
 * registered as child clicks through addOnClickListener, so the selection is handled by whatever
 * child-click listener the caller sets; this adapter never changes ischecked.
 */
package com.zenmemex.chatroom.ui.adapter.chatroom;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.chatroom.RoomNewBgModel;

import java.util.List;

public class RoomNewBackgroundAdapter extends BaseMyQuickAdapter<RoomNewBgModel, BaseViewHolder> {

    public RoomNewBackgroundAdapter(BaseActivity activity, @Nullable List<RoomNewBgModel> data) {
        super(activity, R.layout.item_room_bg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomNewBgModel item) {
        ImageView imageView = helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon);
        RelativeLayout rl_withdraw = helper.getView(R.id.rl_checked);
        helper.addOnClickListener(R.id.ll_all);
        // Both branches set visibility so a recycled row never keeps the previous model's overlay.
        if (item.isIschecked()) {
            rl_withdraw.setVisibility(View.VISIBLE);
        } else {
            rl_withdraw.setVisibility(View.GONE);
        }
        loadImage(item.getImg(), imageView);

    }

}
