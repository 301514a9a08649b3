/*
 * Binds each GuildListModel to a row of the item_gift_record_list layout, filling only the avatar
 * and nickname views. The layout's other views are not touched here.
 */
package com.zenmemex.chatroom.ui.adapter.tab_mine;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.tab_mine.GuildListModel;

import java.util.List;

public class GuildListNewAdapter extends BaseMyQuickAdapter<GuildListModel, BaseViewHolder> {

    public GuildListNewAdapter(BaseActivity context, @Nullable List<GuildListModel> data) {
        super(context, R.layout.item_gift_record_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuildListModel item) {
        ImageView iv_icon = helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon);
        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        loadCircleImage(item.getIcon_url(), iv_icon);
        // The nickname view is given the model's room name.
        tv_nickname.setText(item.getRoom_name());
    }


}
