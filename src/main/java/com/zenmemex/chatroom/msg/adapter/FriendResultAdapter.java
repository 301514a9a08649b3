/*
 * Binds UserModel rows for a result list, showing avatar, nickname, gender icon, age badge, city
 * and signature, and it sets no click handlers.
 */
package com.zenmemex.chatroom.msg.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.user.UserModel;

import java.util.List;

/**
 * 联系人列表适配器
 */
public class FriendResultAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {
    BaseActivity mActivity;

    public FriendResultAdapter(BaseActivity activity, int layoutResId, List<UserModel> data) {
        super(activity, layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserModel item) {
        try {
            ImageView mUserIconImg = holder.getView(R.id.iv_user_icon);
            loadCircleImage(item.getIcon_url(), mUserIconImg);

            holder.setText(R.id.tv_nickname, item.getNickname());
            // Gender 1 shows the boy icon; 0 or any other value shows the girl icon.
            if (item.getSex() == 1) {//0 女  1 男
                holder.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_boy);
            } else {
                holder.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_gril);
            }
            String ageGroup = item.getAge_group();
            /**年龄显示 */
            if (!TextUtils.isEmpty(ageGroup)) {
                showAgeThumb(ageGroup, holder.getView(R.id.old_age_thum_iv_id), holder.getView(R.id.age_thum_iv_id));
            }

            // This layout uses its own pin id, distinct from the friend lists.
            ImageView loaction_iv_id = holder.getView(R.id.search_loaction_iv_id);
            // Zero hides the pin and blanks the city; otherwise the pin shows, and a null or empty
            // city becomes "".
            if (item.getCan_show_city() == 0) {
                loaction_iv_id.setVisibility(View.GONE);
                holder.setText(R.id.tv_city, "");
            } else {
                loaction_iv_id.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_city, TextUtils.isEmpty(item.getCity()) ? "" : item.getCity());
            }

            // An empty or null signature is shown as "", and anything else is set through string
            // concatenation.
            if (TextUtils.isEmpty(item.getUser_sign())) {
                holder.setText(R.id.tv_user_sign, "");
            } else {
                holder.setText(R.id.tv_user_sign, "" + item.getUser_sign());

            }
        } catch (Exception e) {
            // Any exception while binding is printed and the row may stay partly filled.
            ThrowableExtension.printStackTrace(e);
        }
    }


}
