/*
 * Renders the message-category list. Items of type 1 become the system-message entry, and every
 * other type becomes the voice-bulletin entry, each with a fixed title and icon. The unread badge
 * count is read from shared preferences under a separate key per entry, not from the item. The
 * time and the preview text do come from the item.
 */
package com.zenmemex.chatroom.msg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.msg.module.MsgCategory;
import com.zenmemex.chatroom.msg.share.TimeUtil;
import com.zenmemex.chatroom.msg.view.DropFake;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * 系统消息 的 adaptor
 */
public class SysMsgAdapter extends BaseMyQuickAdapter<MsgCategory, BaseViewHolder> {
    public SysMsgAdapter(BaseActivity mActivity, int layoutResId, List<MsgCategory> data) {
        super(mActivity, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgCategory item) {
        TextView recentNameTv = helper.getView(R.id.tv_recent_name);
        ImageView headIcon = helper.getView(R.id.iv_head_picture);
        DropFake recentStarNumberTv = helper.getView(R.id.unread_number_tip);
        if (item.getType() == 1){
            //系统消息
            recentNameTv.setText("系统消息");
            loadImage(R.drawable.msg_img_news_list_system,headIcon);
            // The stored count defaults to 0 when the key is absent, which hides the badge; a
            // stored 3 shows "3".
            int num = (int) SharedPreferencesUtils.getParam(mContext,"SYS_MSG_NUM",0);
            if (num > 0) {
                recentStarNumberTv.setText(""+num);
                recentStarNumberTv.setVisibility(View.VISIBLE);
            } else {
                // The text is cleared and the badge hidden explicitly because rows are recycled
                // and could otherwise keep a previous row's badge.
                recentStarNumberTv.setText("");
                recentStarNumberTv.setVisibility(View.GONE);
            }
        } else {
            //声泡语音小报
            recentNameTv.setText("声泡语音小报");
            loadImage(R.drawable.msg_img_news_list_wowonews,headIcon);
            // The bulletin entry uses its own key, so the two badges count independently.
            int num = (int) SharedPreferencesUtils.getParam(mContext,"WOWO_MSG_NUM",0);
            if (num > 0) {
                recentStarNumberTv.setText(""+num);
                recentStarNumberTv.setVisibility(View.VISIBLE);
            } else {
                recentStarNumberTv.setText("");
                recentStarNumberTv.setVisibility(View.GONE);
            }
        }
        TextView recentTimeTv = helper.getView(R.id.tv_recent_time);
        // A time of 0 or less is treated as unknown and shows an empty label; otherwise TimeUtil
        // formats it with the flag true.
        if (item.getTime() > 0) {
            recentTimeTv.setText(TimeUtil.getTimeShowString(item.getTime(),true));
        } else {
            recentTimeTv.setText("");
        }
        TextView recentContentTv = helper.getView(R.id.tv_recent_content);
        recentContentTv.setText(item.getRecentMsg());
    }
}
