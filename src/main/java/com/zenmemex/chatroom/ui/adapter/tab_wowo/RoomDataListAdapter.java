/*
 * Binds one chat room card: animated indicator, a lock icon when the room has a password, icon,
 * name, optional theme image, online count and a background chosen by theme name. Tapping the card
 * posts ReadyJoinRoomEvent with the whole RoomModel as JSON. Taps are limited to one per 500 ms,
 * with the last accepted tap time kept in SharedPreferences under "Click_Time".
 */
package com.zenmemex.chatroom.ui.adapter.tab_wowo;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.event.chatroom.ReadyJoinRoomEvent;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

import java.util.List;

public class RoomDataListAdapter extends BaseMyQuickAdapter<RoomModel, BaseViewHolder> {

    BaseActivity mContext;

    public RoomDataListAdapter(BaseActivity mContext, @Nullable List<RoomModel> data) {
        super(mContext, R.layout.item_room_data, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RoomModel item) {
        final LinearLayout linlayout1 = (LinearLayout) helper.getView(R.id.linlayout1);
        final ImageView iv_anim = (ImageView) helper.getView(R.id.iv_anim);
        // The indicator's background must be an AnimationDrawable, or this cast throws. The
        // animation is started only when it is not already running.
        AnimationDrawable drawable1= (AnimationDrawable) iv_anim.getBackground();
        if(!drawable1.isRunning())
        {
            drawable1.start();
        }
        ImageView iv_room_icon = (ImageView) helper.getView(R.id.iv_room_icon);
        LinearLayout ll_all = (LinearLayout) helper.getView(R.id.ll_all);
        TextView tv_room_name = (TextView) helper.getView(R.id.tv_room_name);
        ImageView iv_theme = (ImageView) helper.getView(R.id.iv_theme);
        TextView tv_room_online = (TextView) helper.getView(R.id.tv_room_online);
        ImageView iv_lock = (ImageView) helper.getView(R.id.iv_lock);
        //房间有密码显示/未显示
        if (StringUtils.isEmpty(item.getPassword())) {
            iv_lock.setVisibility(View.GONE);
        } else {
            iv_lock.setVisibility(View.VISIBLE);
        }

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored time is shared by every card, and the default of time minus 600 lets
                // the first tap through. Example: a tap at 10,000 ms is saved; a tap at 10,300
                // gives 300, which is not over 500, so it is ignored; a tap at 10,600 gives 600
                // and posts.
                long time = System.currentTimeMillis();
                long click_time = (long) SharedPreferencesUtils.getParam(mContext, "Click_Time", time - 600L);
                if (time - click_time > 500) {
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(item)));
                    // The time is saved only when a tap is accepted, so ignored taps do not extend
                    // the wait.
                    SharedPreferencesUtils.setParam(mContext, "Click_Time", time);
                }
            }
        });
        loadCircleImage(item.getRoom_icon(), iv_room_icon);
        tv_room_name.setText(item.getRoom_name());
        // The theme image is loaded and shown only when its URL is non-empty; otherwise the view
        // is hidden with GONE.
        if (!StringUtils.isEmpty(item.getRoom_theme_url())) {
            loadImage(item.getRoom_theme_url(), iv_theme);
            iv_theme.setVisibility(View.VISIBLE);
        } else {
            iv_theme.setVisibility(View.GONE);
        }
        // The online count is followed by "人在线", e.g. 12 becomes "12人在线".
        tv_room_online.setText(item.getOnline() + "人在线");
        // With no theme name the method returns here, leaving the card background as the layout or
        // an earlier bind left it.
        if (TextUtils.isEmpty(item.getRoom_theme()))
            return;
        // Six theme names each map to a background; any name not listed leaves the background
        // unchanged.
        if (item.getRoom_theme().equals("情感")){
            linlayout1.setBackgroundResource(R.mipmap.beijing);
        }else if (item.getRoom_theme().equals("娱乐")){
            linlayout1.setBackgroundResource(R.mipmap.lanse);
        }else if (item.getRoom_theme().equals("游戏")){
            linlayout1.setBackgroundResource(R.mipmap.youxi);
        }else if (item.getRoom_theme().equals("音乐")){
            linlayout1.setBackgroundResource(R.mipmap.yinyue);
        }else if (item.getRoom_theme().equals("交友")){
            linlayout1.setBackgroundResource(R.mipmap.jiaoyou);
        }else if (item.getRoom_theme().equals("享聊")){
            linlayout1.setBackgroundResource(R.mipmap.xiangliao);
        }
    }
}
