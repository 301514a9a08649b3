/*
 * Shows system push messages in three row layouts chosen per item: an image card when the item has
 * an image, a link row when it has only a URL, and plain text otherwise. Each row shows the
 * formatted send time and an icon picked by message type. In link and image rows the bottom area
 * is clickable. A click either opens an in-app deep link or loads the URL in WebActivity.
 */
package com.zenmemex.chatroom.msg.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.PushMsgModel;
import com.zenmemex.chatroom.msg.activity.WebActivity;
import com.zenmemex.chatroom.msg.share.ChatUtils;
import com.zenmemex.chatroom.msg.share.ToastHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 系统消息 的 adaptor
 */
public class SysMsgDetailAdapter extends BaseMyQuickAdapter<PushMsgModel, BaseViewHolder> {
    BaseActivity mActivity;

    private static final int TYPE_TEXT = 1;
    private static final int TYPE_TEXT_URL = 2;
    private static final int TYPE_TEXT_IMAGE = 3;
    /**
     * Formats send times as year-month-day hour:minute; it is built once in the constructor and
     * reused for every row.
     */
    SimpleDateFormat mDateFormat;

    public SysMsgDetailAdapter(BaseActivity mActivity, List<PushMsgModel> data) {
        super(mActivity,data);
        this.mActivity = mActivity;
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        setMultiTypeDelegate(new MultiTypeDelegate<PushMsgModel>() {
            @Override
            protected int getItemType(PushMsgModel item) {
                // The image is checked first, so an item with both an image and a URL gets the
                // image layout, as does an image item with no URL at all.
                if (!TextUtils.isEmpty(item.getImg())) {
                    return TYPE_TEXT_IMAGE;
                } else if (!TextUtils.isEmpty(item.getUrl())) {
                    return TYPE_TEXT_URL;
                }else {
                    return TYPE_TEXT;
                }
            }
        });

        // Maps each type returned above to its row layout; convert switches on the same constants
        // to know which views to fill.
        getMultiTypeDelegate()
                .registerItemType(TYPE_TEXT, R.layout.msg_item_sys_msg_text_item)
                .registerItemType(TYPE_TEXT_URL, R.layout.msg_item_sys_msg_url_item)
                .registerItemType(TYPE_TEXT_IMAGE, R.layout.msg_item_sys_msg_image_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PushMsgModel item) {
        try {
            TextView recentTimeTv = helper.getView(R.id.sys_time_tv_id);
            // The datetime string is read as epoch milliseconds. A null or non-numeric value makes
            // parseLong throw, and the catch below then skips the rest of this row's binding.
            recentTimeTv.setText(mDateFormat.format(new Date(Long.parseLong(item.getDatetime()))));
            ImageView headIcon = helper.getView(R.id.sys_msg_iv_icon_picture);
            // A msg_type of 1 gets the system icon and any other value gets the bulletin icon, the
            // same split SysMsgAdapter uses.
            if (item.getMsg_type() == 1){
                 headIcon.setBackgroundResource(R.drawable.msg_img_news_list_system);
            } else {
                headIcon.setBackgroundResource(R.drawable.msg_img_news_list_wowonews);
            }

            switch (helper.getItemViewType()) {
                case TYPE_TEXT:
                    TextView recentContentTv = helper.getView(R.id.sys_msg_detail_tv_id);
                    recentContentTv.setText(item.getContent());
                    break;
                case TYPE_TEXT_URL:
                    RelativeLayout bottomRl = helper.getView(R.id.sys_msg_bottom_rel_id);
                    TextView recentContentUrlTv = helper.getView(R.id.sys_msg_detail_tv_id);
                    recentContentUrlTv.setText(item.getContent());
                    // The listener is set again on every bind, so a recycled row opens the item it
                    // now shows rather than an earlier one.
                    bottomRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jump(item);
                        }
                    });
                    break;
                case TYPE_TEXT_IMAGE:
                    TextView recentContentImg = helper.getView(R.id.sys_msg_detail_tv_id);
                    // Image rows show the title in the detail text view, unlike the other two
                    // types, which show the content.
                    recentContentImg.setText(item.getTitle());

                    ImageView imageImg = helper.getView(R.id.wowo_image_iv_id);
                    loadRoundImage(item.getImg(),imageImg,5);

                    RelativeLayout bottomRlImg = helper.getView(R.id.sys_msg_bottom_rel_id);
                    bottomRlImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jump(item);
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void jump(PushMsgModel item) {
        // An empty URL shows a toast and stops; image rows can reach this point without a URL,
        // since their layout is chosen by image alone.
        if (TextUtils.isEmpty(item.getUrl())) {
            ToastHelper.showToast(mContext,"调整地址为空，无法跳转");
            return;
        }
        if (item.getUrl().startsWith("wowo_dp://")){
            ChatUtils.startUpAppDeepLink(mContext,item.getUrl());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url",item.getUrl());
            launchActivity(WebActivity.class,bundle);
        }
    }

}
