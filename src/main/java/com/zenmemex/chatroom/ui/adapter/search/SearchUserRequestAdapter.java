/*
 * Binds user search results by showing three level badges, a circular avatar, the nickname, a
 * gender icon, the age group, the city and the signature. Tapping the row opens
 * UserNewPageActivity, passing the user's wowo id under the extra "wowoid". The launch goes
 * through the host BaseActivity's launchActivity. All binding is inside a catch that prints the
 * stack trace, so an exception part-way leaves the row partly filled.
 */
package com.zenmemex.chatroom.ui.adapter.search;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;

import java.util.List;

public class SearchUserRequestAdapter extends BaseMyQuickAdapter<UserModel,BaseViewHolder> {
    BaseActivity mActivity;

    public SearchUserRequestAdapter(BaseActivity activity,@Nullable List<UserModel> data) {
        super(activity,R.layout.item_user_search_request, data);
        this.mActivity = activity;
    }
    @Override
    protected void convert(final BaseViewHolder helper, final UserModel item) {
        try{
            // The view ids do not line up with the fetch order below. iv_ml_level receives the
            // charm image, iv_online_level the online image and iv_cf_level the wealth image.
            ImageView ivCFLevel = helper.getView(R.id.iv_cf_level);
            ImageView ivMlLevel = helper.getView(R.id.iv_ml_level);
            ImageView ivOnLineLevel = helper.getView(R.id.iv_online_level);
            loadImage(item.getCharm_level_img(), ivMlLevel);
            loadImage(item.getOnline_level_img(),ivOnLineLevel);
            loadImage(item.getWealth_level_img(),ivCFLevel);

            loadCircleImage(item.getIcon_url(),(ImageView) helper.getView(R.id.iv_user_icon));
            helper.setText(R.id.tv_nickname, item.getNickname());
            // Only the value 1 selects the boy icon. Every other value, including 0 or anything
            // unexpected, selects the girl icon.
            if(item.getSex() == 1){
                // The gender icon is set as the view's background, not its image source. A change
                // to the icon must use setBackgroundResource to replace it.
                helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            }else{
                helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            // The "" prefix makes each value a string. A null city or signature therefore renders
            // as the literal text "null" rather than blank.
            helper.setText(R.id.tv_age, "" + item.getAge_group());
            helper.setText(R.id.tv_city, "" + item.getCity());
            helper.setText(R.id.tv_user_sign, "" + item.getUser_sign());
            helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent is built from the inherited mContext but started through
                    // mActivity.launchActivity, so it relies on whatever that method adds on top
                    // of a plain start.
                    Intent intent = new Intent(mContext, UserNewPageActivity.class);
                    // The receiving screen must read this exact "wowoid" key to get the user id.
                    intent.putExtra("wowoid",item.getWowo_id());
                    mActivity.launchActivity(intent);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
