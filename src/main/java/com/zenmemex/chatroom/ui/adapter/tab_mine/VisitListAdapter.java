/*
 * Binds one visitor row from a UserModel: three level badges, avatar, nickname, age, gender icon,
 * optional city and visit time. Tapping the row opens that user's page. The whole bind runs inside
 * one try block, so an exception skips the remaining steps for that row and is only printed.
 */
package com.zenmemex.chatroom.ui.adapter.tab_mine;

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
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;

import java.util.List;

public class VisitListAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {
    /**
     * Stored as a BaseActivity so the click handler can call launchActivity with an Intent.
     */
    BaseActivity mContext;

    public VisitListAdapter(BaseActivity mContext, @Nullable List<UserModel> data) {
        super(mContext, R.layout.item_visit_list, data);
        this.mContext =mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserModel item) {
        try {
        ImageView iv_cf_level= (ImageView) helper.getView(R.id.iv_cf_level);
        ImageView iv_ml_level= (ImageView) helper.getView(R.id.iv_ml_level);
        ImageView iv_online_level= (ImageView) helper.getView(R.id.iv_online_level);
        loadImage(item.getCharm_level_img(),iv_ml_level);
        loadImage(item.getOnline_level_img(),iv_online_level);
        loadImage(item.getWealth_level_img(),iv_cf_level);
        ImageView iv_icon=(ImageView) helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon);
        TextView tv_nickname = (TextView) helper.getView(R.id.tv_nickname);
        TextView tv_age = (TextView) helper.getView(R.id.tv_age);
        ImageView iv_sex=(ImageView) helper.getView(R.id.iv_sex);
        LinearLayout ll_city = (LinearLayout) helper.getView(R.id.ll_city);
        TextView tv_city=(TextView)helper.getView(R.id.tv_city);
        LinearLayout ll_all = (LinearLayout) helper.getView(R.id.ll_all);
            TextView tv_visit_time = (TextView) helper.getView(R.id.tv_visit_time);
        loadCircleImage(item.getIcon_url(),iv_icon);
        tv_nickname.setText(item.getNickname());
        // Concatenating with an empty string turns the age group into text, so setText never
        // receives a bare int, which TextView would treat as a resource id.
        tv_age.setText(""+item.getAge_group());
        // Only sex 1 picks the boy icon; every other value, including 0, shows the girl icon.
        if (item.getSex()==1){
            iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        }else {
            iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        }
        tv_city.setText(item.getCity());
        // The city text is always set, but its container is hidden when can_show_city is 0 and
        // shown for any other value.
        if (item.getCan_show_city()==0){
            ll_city.setVisibility(View.GONE);
        }else {
            ll_city.setVisibility(View.VISIBLE);
        }
            tv_visit_time.setText(item.getLast_time());
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user page receives the visitor's id under the extra key "wowoid".
                Intent intent = new Intent(mContext, UserNewPageActivity.class);
                intent.putExtra("wowoid", item.getWowo_id());
                mContext.launchActivity(intent);
            }
        });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
