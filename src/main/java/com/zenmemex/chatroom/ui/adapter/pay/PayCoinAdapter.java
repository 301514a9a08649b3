/*
 * Renders recharge options as a diamond amount and a whole-yuan price. The option whose model has
 * isSelect set gets a highlighted background and colours. A tap only posts ClickPayCoin with the
 * item and its adapter position on the default EventBus. This adapter never changes isSelect
 * itself, so the event handler must update the models and refresh the list for the highlight to
 * move.
 */
package com.zenmemex.chatroom.ui.adapter.pay;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.event.pay.ClickPayCoin;
import com.zenmemex.chatroom.model.pay.CZCoinModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayCoinAdapter  extends BaseMyQuickAdapter<CZCoinModel,BaseViewHolder> {
    public PayCoinAdapter(BaseActivity activity,@Nullable List<CZCoinModel> data) {
        super(activity,R.layout.adapter_pay_coin, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CZCoinModel item) {
        // These views are fetched only so they can be recoloured below; their text is set through
        // the helper.
        final TextView tvCoin = helper.getView(R.id.tv_coin);
        final TextView tvRmb = helper.getView(R.id.tv_rmb);
        final LinearLayout llAll = helper.getView(R.id.ll_all);
        helper.setText(R.id.tv_coin,item.getInc_diamond()+"钻石");
        // The cast to int drops any fraction of the price. For example, a price of 6.9 displays as
        // "6元".
        helper.setText(R.id.tv_rmb,(int)item.getPrice()+"元");

        // Both branches set the background and both text colours. This overwrites whatever styling
        // a recycled row still had from its previous item.
        if(item.isSelect()){
            llAll.setBackground(mContext.getResources().getDrawable(R.drawable.bg_pay_select));
            tvCoin.setTextColor(mContext.getResources().getColor(R.color.FFB300));
            tvRmb.setTextColor(mContext.getResources().getColor(R.color.msg_color_333333));
        }else{
            llAll.setBackground(mContext.getResources().getDrawable(R.drawable.bg_pay_normal));
            tvCoin.setTextColor(mContext.getResources().getColor(R.color.msg_color_333333));
            tvRmb.setTextColor(mContext.getResources().getColor(R.color.app_main_normal));
        }

        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound. This keeps
                // it current after inserts or removals. It can be RecyclerView.NO_POSITION (-1) if
                // the row is being removed.
                EventBus.getDefault().post(new ClickPayCoin(item,helper.getAdapterPosition()));
            }
        });
    }
}
