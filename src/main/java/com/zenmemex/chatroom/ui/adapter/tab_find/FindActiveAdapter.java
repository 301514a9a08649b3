/*
 * Binds each FindActiveModel of the discover tab's activity list to item_find_active: it loads the
 * item's icon into a rounded image and makes the whole row open ToNewWebActivity on the item's
 * URL. The page is titled "活动", the same for every row.
 */
package com.zenmemex.chatroom.ui.adapter.tab_find;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.tab_find.FindActiveModel;
import com.zenmemex.chatroom.ui.activity.ToNewWebActivity;

import java.util.List;

/**
 * 发现 活动适配器
 */

public class FindActiveAdapter extends BaseMyQuickAdapter<FindActiveModel, BaseViewHolder> {
    public FindActiveAdapter(BaseActivity context, @Nullable List<FindActiveModel> data) {
        super(context, R.layout.item_find_active, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final FindActiveModel item) {
        ImageView iv_icon = baseViewHolder.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon);
        // The value 2 is passed to the base adapter's loadRoundImage as its rounding argument.
        loadRoundImage(item.getActive_icon(), iv_icon, 2);

        View mRlAll = baseViewHolder.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all);

        // The listener is replaced on each bind, so a recycled row opens the URL of the item now
        // bound to it.
        mRlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ToNewWebActivity.class);
                // The web screen reads the address from the "url" extra and its heading from
                // "title".
                intent.putExtra("url", item.getActive_url());
                intent.putExtra("title", "活动");
                launchActivity(intent);
            }
        });

    }
}
