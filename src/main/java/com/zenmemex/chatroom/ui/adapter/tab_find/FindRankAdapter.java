/*
 * Binds each FindRankModel to item_find_rank: three circular user avatars, the rank icon and name,
 * and a background that differs for position 0. A click opens the rank's jump URL in
 * ToNewWebActivity with need_title false. Clicks are throttled by a timestamp stored in
 * SharedPreferences under "Click_Time", so every row shares one throttle window, and so does any
 * other code that uses that key.
 */
package com.zenmemex.chatroom.ui.adapter.tab_find;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.tab_find.FindRankModel;
import com.zenmemex.chatroom.ui.activity.ToNewWebActivity;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * 发现 排行榜
 */

public class FindRankAdapter extends BaseMyQuickAdapter<FindRankModel, BaseViewHolder> {
    public FindRankAdapter(BaseActivity context, @Nullable List<FindRankModel> data) {
        super(context, R.layout.item_find_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final FindRankModel item) {
        long clickTimes[] = {0};
        ImageView iv_user_icon_1 = baseViewHolder.getView(R.id.iv_user_icon_1);
        ImageView iv_user_icon_2 = baseViewHolder.getView(R.id.iv_user_icon_2);
        ImageView iv_user_icon_3 = baseViewHolder.getView(R.id.iv_user_icon_3);
        LinearLayout ll_all = baseViewHolder.getView(R.id.ll_all);
        ImageView iv_icon = baseViewHolder.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon);
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);

        loadCircleImage(item.getUser_icon_1(), iv_user_icon_1);
        loadCircleImage(item.getUser_icon_2(), iv_user_icon_2);
        loadCircleImage(item.getUser_icon_3(), iv_user_icon_3);

        loadImage(item.getRank_icon(), iv_icon);
        tv_name.setText(item.getRank_name());

        // The background is chosen again on every bind, so a recycled row switches back correctly;
        // only adapter position 0 gets the popularity background.
        if(baseViewHolder.getAdapterPosition()==0){
            ll_all.setBackgroundResource(R.mipmap.new_popularity_bg_default);
        }else {
            ll_all.setBackgroundResource(R.mipmap.new_room_bg_default);
        }

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Elapsed time since the last accepted click. With no stored value, the default is
                // now minus 600 ms, so a first click measures about 600 ms and passes.
                long click_time = System.currentTimeMillis() -
                        (long) SharedPreferencesUtils.getParam(mContext, "Click_Time", System.currentTimeMillis() - 600L);
                // Example: last accepted click at 10,000 ms; a tap at 10,300 gives 300, which
                // fails and shows the toast; a tap at 10,600 gives 600 and opens the page.
                if (click_time > 500) {
                    Intent intent = new Intent(mContext, ToNewWebActivity.class);
                    intent.putExtra("url", item.getJump_url());
                    intent.putExtra("title", item.getRank_name());
                    intent.putExtra("need_title", false);
                    launchActivity(intent);

                    // The time is saved only after a launch, so rejected taps do not move the
                    // window forward.
                    SharedPreferencesUtils.setParam(mContext, "Click_Time", System.currentTimeMillis());
                } else {
                    showToast("点击过快");
                }
            }
        });
    }
}
