/*
 * Binds each UserModel in a list to the item_friends_list row: level badge images, a circular
 * avatar, nickname, age group, gender icon and city, and makes the whole row open
 * UserNewPageActivity for that user. The list machinery of BaseQuickAdapter calls convert once for
 * each row it binds. Images are loaded through loadImage and loadCircleImage from
 * BaseMyQuickAdapter, and the click goes through its launchActivity.
 */
package com.zenmemex.chatroom.ui.adapter.setting;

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

/**
 * 黑名单
 */
public class BlackListAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {

    /**
     * Typed as BaseActivity and used as the Context of the profile Intent built in the click
     * handler.
     */
    BaseActivity mContext;

    public BlackListAdapter(BaseActivity context, @Nullable List<UserModel> data) {
        super(context, R.layout.item_friends_list, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final UserModel item) {
        // Any exception while binding is printed and swallowed, so the row is left partly filled
        // instead of stopping the list.
        try {
            ImageView iv_cf_level = baseViewHolder.getView(R.id.iv_cf_level);
            ImageView iv_ml_level = baseViewHolder.getView(R.id.iv_ml_level);
            ImageView iv_online_level = baseViewHolder.getView(R.id.iv_online_level);

            loadImage(item.getCharm_level_img(),iv_ml_level);
            loadImage(item.getOnline_level_img(),iv_online_level);
            loadImage(item.getWealth_level_img(),iv_cf_level);


            // The avatar id comes from the wwyy R class, not the one used for the other ids.
            ImageView iv_icon = baseViewHolder.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon);
            TextView tv_nickname = baseViewHolder.getView(R.id.tv_nickname);
            TextView tv_age = baseViewHolder.getView(R.id.tv_age);

            ImageView iv_sex = baseViewHolder.getView(R.id.iv_sex);
            LinearLayout ll_city = baseViewHolder.getView(R.id.ll_city);
            TextView tv_city = baseViewHolder.getView(R.id.tv_city);
            LinearLayout ll_all = baseViewHolder.getView(R.id.ll_all);

            loadCircleImage(item.getIcon_url(), iv_icon);
            tv_nickname.setText(item.getNickname());
            // Appending "" turns the age group into text; if it were passed as an int, setText
            // would read it as a string resource id.
            tv_age.setText(item.getAge_group() + "");
            // Only sex 1 shows the boy icon; any other value, including 0 or an unset one, shows
            // the girl icon.
            if (item.getSex() == 1) {
                iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }

            tv_city.setText(item.getCity());
            // Only can_show_city 0 hides the city block, and any other value shows it; the city
            // text is set either way.
            if (item.getCan_show_city() == 0) {
                ll_city.setVisibility(View.GONE);
            } else {
                ll_city.setVisibility(View.VISIBLE);
            }

            // A new listener is set on every bind and replaces the one left on a recycled row, so
            // the captured item is always the row's current user.
            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UserNewPageActivity.class);
                    // The profile screen receives the user's id under the extra key "wowoid".
                    intent.putExtra("wowoid", item.getWowo_id());
                    launchActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
