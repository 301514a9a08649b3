/*
 * Binds each person offered when opening a friend or group chat to a row that shows their nickname
 * and a circular avatar loaded from the person's icon URL.
 */
package com.zenmemex.chatroom.msg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.msg.module.OpenRoomPeople;

import java.util.List;

/**
 * 创建好友 或 群聊时的
 */
public class OpenRoomPeopleAdapter extends BaseMyQuickAdapter<OpenRoomPeople, BaseViewHolder> {

    public OpenRoomPeopleAdapter(BaseActivity mActivity, int layoutResId, List<OpenRoomPeople> data) {
        super(mActivity, layoutResId, data);
    }




    @Override
    protected void convert(BaseViewHolder helper, OpenRoomPeople item) {
        ImageView headIcon = helper.getView(R.id.head_icon_id);
        // The launcher icon is passed as the fallback image for the avatar load.
        loadCircleImage(item.getIcon_url(),headIcon,R.mipmap.ic_launcher);

        TextView nameTv = helper.getView(R.id.name_id);
        nameTv.setText(item.getNickname());
    }
}
