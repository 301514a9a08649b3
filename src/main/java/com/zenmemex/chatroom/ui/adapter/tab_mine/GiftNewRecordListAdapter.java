/*
 * Binds each GiftRecordListModel to a row with the user's circular avatar and nickname, the gift
 * image, name and count, two point gains and the add_time text. Tapping the avatar opens
 * UserNewPageActivity for that record's wowo_id, using the mContext and launchActivity inherited
 * from BaseMyQuickAdapter.
 */
package com.zenmemex.chatroom.ui.adapter.tab_mine;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.tab_mine.GiftRecordListModel;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;

import java.util.List;

public class GiftNewRecordListAdapter extends BaseMyQuickAdapter<GiftRecordListModel, BaseViewHolder> {

    public GiftNewRecordListAdapter(BaseActivity context, @Nullable List<GiftRecordListModel> data) {
        super(context, R.layout.item_gift_record_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final GiftRecordListModel item) {
        ImageView iv_icon = helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon);
        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        ImageView iv_gift_icon = helper.getView(R.id.iv_gift_icon);
        TextView tv_gift_name_num = helper.getView(R.id.tv_gift_name_num);
        TextView tv_meili = helper.getView(R.id.tv_meili);
        TextView tv_jifen = helper.getView(R.id.tv_jifen);
        TextView tv_data = helper.getView(R.id.tv_data);


        loadCircleImage(item.getIcon_url(), iv_icon);
        loadImage(item.getGift_img(), iv_gift_icon);
        tv_nickname.setText(item.getNickname());
        // Name and quantity are joined by an x with no spaces, e.g. a gift named Rose with
        // quantity 2 shows "Rosex2".
        tv_gift_name_num.setText(item.getGift_name() + "x" + item.getQuantity());
        // Charm and points counts follow fixed label prefixes and a plus sign, e.g. a charm_num of
        // 10 shows the label followed by "+10".
        tv_meili.setText("魅力值 +" + item.getCharm_num());
        tv_jifen.setText("水晶 +" + item.getPoints_num());
        // Only the avatar is clickable. A new listener replaces the recycled view's old one on
        // each bind, so it always targets the current item.
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserNewPageActivity.class);
                intent.putExtra("wowoid", item.getWowo_id());
                launchActivity(intent);
            }
        });

        // add_time is shown exactly as the model holds it, with no formatting.
        tv_data.setText(item.getAdd_time());
    }


}
