/*
 * Shows room theme names as tag chips. Tapping a tag with a name posts SearchGoEvent with that
 * name, which hands the search off to a subscriber. Tapping a blank tag shows a toast instead.
 */
package com.zenmemex.chatroom.ui.adapter.search;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.event.search.SearchGoEvent;
import com.zenmemex.chatroom.model.chatroom.RoomNewThemeModel;
import com.zenmemex.chatroom.utils.EventUtil;

import java.util.List;

public class SearchRoomThemeAdapter extends BaseMyQuickAdapter<RoomNewThemeModel,BaseViewHolder> {

    BaseActivity mContext;
    public SearchRoomThemeAdapter(BaseActivity context, @Nullable List<RoomNewThemeModel> data) {
        super(context,R.layout.item_search_tag, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RoomNewThemeModel item) {
        final TextView tvTag = helper.getView(R.id.tv_tag);
        // Text goes through the helper while the click listener is attached directly to the
        // fetched TextView; both target the same tv_tag view.
        helper.setText(R.id.tv_tag,item.getName());
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StringUtils.isEmpty treats null the same as "", so a tag with no name at all
                // also ends in the toast.
                if(!StringUtils.isEmpty(item.getName())) {
                    EventUtil.post(new SearchGoEvent(item.getName()));
                }else{
                    showToast("标签为空");
                }
            }
        });
    }

}
