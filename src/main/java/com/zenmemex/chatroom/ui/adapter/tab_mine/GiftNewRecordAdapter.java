/*
 * Binds each GiftRecordModel to an item_gift_record cell showing the gift image, its name and the
 * quantity. The list and activity go straight to BaseMyQuickAdapter, which calls convert for each
 * item it shows.
 */
package com.zenmemex.chatroom.ui.adapter.tab_mine;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.tab_mine.GiftRecordModel;

import java.util.List;

public class GiftNewRecordAdapter extends BaseMyQuickAdapter<GiftRecordModel, BaseViewHolder> {


    public GiftNewRecordAdapter(BaseActivity context, @Nullable List<GiftRecordModel> data) {
        super(context, R.layout.item_gift_record, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GiftRecordModel item) {
        ImageView iv_gift_icon = helper.getView(R.id.iv_gift_icon);
        TextView tv_gift_name = helper.getView(R.id.tv_gift_name);
        TextView tv_gift_num = helper.getView(R.id.tv_gift_num);

        loadImage(item.getGift_img(), iv_gift_icon);
        tv_gift_name.setText(item.getGift_name());
        // Quantity gets a leading x, e.g. quantity 3 reads "x3".
        tv_gift_num.setText("x" + item.getQuantity());
    }


}
