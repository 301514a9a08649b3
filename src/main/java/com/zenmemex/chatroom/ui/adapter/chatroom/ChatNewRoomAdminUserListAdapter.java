/*
 * Shows each UserModel as a row of the admin list layout: avatar, nickname, gender icon, age group
 * and three level badges for charm, online and wealth.
 */
package com.zenmemex.chatroom.ui.adapter.chatroom;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.user.UserModel;

import java.util.List;

public class ChatNewRoomAdminUserListAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {
    
    /**
     * The same list reference that is passed to the superclass; convert reads only the item it is
     * given.
     */
    private List<UserModel> myData;

    public ChatNewRoomAdminUserListAdapter(BaseActivity mContext, @Nullable List<UserModel> data) {
        super(mContext, R.layout.item_admin_list, data);
        this.myData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        ImageView ivSex = helper.getView(R.id.iv_sex);
        TextView ivAge = helper.getView(R.id.tv_age);
        ImageView ivCf = helper.getView(R.id.iv_cf_level);
        ImageView ivMl = helper.getView(R.id.iv_ml_level);
        ImageView ivOl = helper.getView(R.id.iv_online_level);

        loadImage(item.getCharm_level_img(), ivMl);
        loadImage(item.getOnline_level_img(), ivOl);
        loadImage(item.getWealth_level_img(), ivCf);

        loadCircleImage(item.getIcon_url(), (ImageView) helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
        helper.setText(R.id.tv_nickname, item.getNickname());
        // Sex 1 gives the boy icon; any other value shows the girl icon.
        if (item.getSex() == 1) {
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        } else {
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        }
        // Appending an empty string turns the argument into text, so a numeric age group is
        // displayed rather than taken as a resource id by TextView.setText(int).
        ivAge.setText(item.getAge_group() + "");
    }
}
