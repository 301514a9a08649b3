/*
 * Binds each friend-request row: avatar, name and message, then an action area chosen by the
 * request's status string. Accept and ignore taps go to the FriendManagerCallBack given at
 * construction. An avatar tap opens the requester's profile page.
 */
package com.zenmemex.chatroom.msg.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.msg.inter.FriendManagerCallBack;
import com.zenmemex.chatroom.msg.module.ApplyFriend;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;
import com.zenmemex.chatroom.utils.Util;

import java.util.List;

public class ApplyFriendAdapter extends BaseMyQuickAdapter<ApplyFriend, com.chad.library.adapter.base.BaseViewHolder> {

    BaseActivity mActivity;
    FriendManagerCallBack mFriendManagerCallBack;

    public ApplyFriendAdapter(BaseActivity context, int layoutResId, @Nullable List<ApplyFriend> data, FriendManagerCallBack friendManagerCallBack) {
        super(context, layoutResId, data);
        mActivity = context;
        mFriendManagerCallBack = friendManagerCallBack;
    }

    /**
     * Opens the profile for wowoId with fromChat set to 0, launched through the BaseActivity.
     */
    private void intoFriendHome(String wowoId) {
        Intent intent = new Intent(mActivity, UserNewPageActivity.class);
        intent.putExtra("wowoid", wowoId);
        intent.putExtra("fromChat", 0);
        mActivity.launchActivity(intent);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, final ApplyFriend item) {
        try {
            ImageView iv_user_icon = (ImageView) (helper.getView(R.id.iv_user_icon));
            iv_user_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Util.isDoubleClick filters rapid repeat taps so the profile opens once.
                    if (!Util.isDoubleClick()){
                        intoFriendHome(item.getWowo_id());
                    }
                }
            });
            loadCircleImage(item.getIcon_url(), iv_user_icon);
            helper.setText(R.id.apply_friend_name_tv_id, item.getNickname());
            // An empty or null message shows a default request text.
            if (TextUtils.isEmpty(item.getMsg())) {
                helper.setText(R.id.apply_friend_msg_tv_id, "请求添加对方为好友");
            } else {
                helper.setText(R.id.apply_friend_msg_tv_id, item.getMsg());
            }

            TextView passApplyFriendTv = (TextView) helper.getView(R.id.pass_apply_friend_tv_id);
            TextView cancelApplyFriendTv = (TextView) helper.getView(R.id.cancel_apply_friend_tv_id);
            TextView mPassedTv = (TextView) helper.getView(R.id.pass_friend_tv_id);

            String status = item.getStatus();
            // Status "1" shows the accept and ignore buttons and hides the result label. Listeners
            // are set on every bind so they act on this row's item.
            if ("1".equals(status)) {
                passApplyFriendTv.setVisibility(View.VISIBLE);
                cancelApplyFriendTv.setVisibility(View.VISIBLE);
                mPassedTv.setVisibility(View.GONE);
                passApplyFriendTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mFriendManagerCallBack.passApply(item);
                    }
                });
                cancelApplyFriendTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mFriendManagerCallBack.cancel(item);
                    }
                });
            } else {
                // Status "2" labels the row as passed and "3" as ignored. For any other value the
                // label is left untouched and only the buttons are hidden.
                if ("2".equals(status)) {
                    mPassedTv.setText("已通过");
                    mPassedTv.setVisibility(View.VISIBLE);
                } else if ("3".equals(status)) {
                    mPassedTv.setText("已忽略");
                    mPassedTv.setVisibility(View.VISIBLE);
                }
                passApplyFriendTv.setVisibility(View.GONE);
                cancelApplyFriendTv.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
