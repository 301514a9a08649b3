/*
 * Shows past search keywords with two tap targets per row. The delete area is only registered with
 * addOnClickListener, so it reaches whatever child-click listener the owner sets on the adapter. A
 * tap on the rest of the row posts SelectHistoryEvent carrying the whole record.
 */
package com.zenmemex.chatroom.ui.adapter.search;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.event.SelectHistoryEvent;
import com.zenmemex.chatroom.model.SearchRecordModel;
import com.zenmemex.chatroom.utils.EventUtil;

import java.util.List;

public class HistoryAdapter extends BaseMyQuickAdapter<SearchRecordModel,BaseViewHolder> {

    public HistoryAdapter(BaseActivity activity,@Nullable List<SearchRecordModel> data) {
        super(activity,R.layout.item_search_history, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final SearchRecordModel item) {
        TextView tvHistory = helper.getView(R.id.tv_history);
        RelativeLayout rlDelete = helper.getView(R.id.rl_delete);
        // This id comes from the com.zenmemex.chatroom.wwyy R class, not the app's own R, so it
        // has to resolve to a view inside item_search_history.
        RelativeLayout rlAll = helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all);

        tvHistory.setText(item.getSearch_key());
        // Deleting is not handled here. The owner tells rl_delete taps apart by view id in its
        // child-click callback.
        helper.addOnClickListener(R.id.rl_delete);
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtil.post(new SelectHistoryEvent(item));
            }
        });
    }
}
