/*
 * Lists diamond transactions with title, time and description. The signed amount is red for zero
 * or gains and near-black for spending.
 */
package com.zenmemex.chatroom.ui.adapter.pay;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.pay.PayRecordModel;

import java.util.List;

public class PayRecordAdapter  extends BaseMyQuickAdapter<PayRecordModel,BaseViewHolder> {
    public PayRecordAdapter(BaseActivity activity, @Nullable List<PayRecordModel> data) {
        super(activity,R.layout.item_pay_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PayRecordModel item) {
        TextView tvInfo = helper.getView(R.id.tv_info);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvIsAdd= helper.getView(R.id.tv_is_add);
        TextView tvNum = helper.getView(R.id.tv_num);
        tvInfo.setText(item.getTitle());
        tvTime.setText(item.getAdd_time());
        tvIsAdd.setText(item.getDesc());
        // Zero counts as a gain. Tracing the values: 0 shows "+0钻石" in red, 5 shows "+5钻石" in red,
        // and -3 falls through to the else branch.
        if(item.getNum() >= 0){
            tvNum.setTextColor(0xFFFE1E38);
            tvNum.setText("+"+item.getNum()+"钻石");
        }else{
            tvNum.setTextColor(0xFF141414);
            // The empty-string prefix forces string concatenation. The minus sign comes from the
            // number itself, so -3 renders as "-3钻石".
            tvNum.setText(""+item.getNum()+"钻石");
        }
    }
}
