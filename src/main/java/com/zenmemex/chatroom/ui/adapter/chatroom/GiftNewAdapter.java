/*
 * Binds each GiftNewModel to a gift grid cell showing its image, price, name, hot-score gain,
 * owned quantity and checked overlay. Taps on a cell are not handled in this class.
 */
package com.zenmemex.chatroom.ui.adapter.chatroom;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.chatroom.GiftNewModel;

import java.util.List;

public class GiftNewAdapter extends BaseMyQuickAdapter<GiftNewModel, BaseViewHolder> {
    private int type=0;

    public GiftNewAdapter(BaseActivity mContext, @Nullable List<GiftNewModel> data, int type) {
        super(mContext, R.layout.item_gift, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftNewModel item) {
        ImageView iv_gift = helper.getView(R.id.iv_gift);
        ImageView ivPriceType = helper.getView(R.id.iv_price_type);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tv_gift_name = helper.getView(R.id.tv_gift_name);
        RelativeLayout RL = helper.getView(R.id.rl_checked);
        TextView tvHot = helper.getView(R.id.tv_hot);
        TextView tvGiftnum = helper.getView(R.id.tv_giftnum);
        RelativeLayout rlAll = helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all);
        LinearLayout ll_ = helper.getView(R.id.ll1);
        // Registering rl_all as a child click sends taps on the cell to the adapter's item child
        // click listener, together with the position.
        helper.addOnClickListener(com.zenmemex.chatroom.wwyy.R.id.rl_all);
        // A quantity of 3 shows "x3", and zero or less hides the count. Both branches set
        // visibility, so a recycled cell never keeps an old count.
        if(item.getQuantity()>0){
            tvGiftnum.setVisibility(View.VISIBLE);
            tvGiftnum.setText("x"+item.getQuantity());
        }else{
            tvGiftnum.setVisibility(View.GONE);
        }
        if(item.getUse_account()==1){
            //金币
            ivPriceType.setBackgroundResource(R.drawable.ic_chatroom_pop_gift_balance_goldcoin);
        }else{
            //钻石
            ivPriceType.setBackgroundResource(R.drawable.ic_chatroom_pop_gift_balance_diamonds);
        }
        loadImage(item.getGift_img(),iv_gift,R.color.main_touming_color);
        tvPrice.setText(item.getPrice() + "");
        tv_gift_name.setText(item.getGift_name());
        // The hot gain gets a plus sign, e.g. an inc_hot of 10 shows "热度 +10".
        tvHot.setText("热度 +"+item.getInc_hot());
        // The overlay depends only on the model's checked flag at bind time; a changed flag shows
        // only after the item is bound again.
        if(item.isChecked()){
            RL.setVisibility(View.VISIBLE);
        }else{
            RL.setVisibility(View.GONE);
        }

    }
}
