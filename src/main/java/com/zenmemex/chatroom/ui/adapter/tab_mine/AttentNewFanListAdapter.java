/*
 * Binds each UserModel to an item_friends_list row: three level badges, a circular avatar,
 * nickname, age group, gender icon and an optional city line. Each row has two click targets. The
 * in-room marker posts a ReadyJoinRoomEvent carrying a JSON RoomModel, and a tap on the whole row
 * opens UserNewPageActivity for that user. Both handlers use the BaseActivity kept in mContext.
 */
package com.zenmemex.chatroom.ui.adapter.tab_mine;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.event.chatroom.ReadyJoinRoomEvent;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;

import java.util.List;

public class AttentNewFanListAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {
    /**
     * Typed as BaseActivity rather than a plain Context so the row handler can call launchActivity
     * and the join event can carry the activity.
     */
    BaseActivity mContext;

    public AttentNewFanListAdapter(BaseActivity context, @Nullable List<UserModel> data) {
        super(context, R.layout.item_friends_list, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final UserModel item) {
        try {
            ImageView ivCFlevel = helper.getView(R.id.iv_cf_level);
            ImageView ivMLlevel = helper.getView(R.id.iv_ml_level);
            ImageView ivOnlineLevel = helper.getView(R.id.iv_online_level);

            // Charm, online and wealth badge images go to iv_ml_level, iv_online_level and
            // iv_cf_level respectively, so getters and views are not paired in declaration order.
            loadImage(item.getCharm_level_img(), ivMLlevel);
            loadImage(item.getOnline_level_img(), ivOnlineLevel);
            loadImage(item.getWealth_level_img(), ivCFlevel);
            ImageView iv_icon = helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon);
            TextView tv_nickname = helper.getView(R.id.tv_nickname);
            TextView tv_age = helper.getView(R.id.tv_age);
            ImageView iv_sex = helper.getView(R.id.iv_sex);
            LinearLayout ll_city = helper.getView(R.id.ll_city);
            TextView tv_city = helper.getView(R.id.tv_city);
            LinearLayout ll_all = helper.getView(R.id.ll_all);
            RelativeLayout iv_in_room = helper.getView(R.id.iv_in_room);
            loadCircleImage(item.getIcon_url(), iv_icon);
            tv_nickname.setText(item.getNickname());
            // Concatenating with "" turns the number into text. A bare int passed to setText would
            // be taken as a string resource id.
            tv_age.setText(item.getAge_group() + "");
            // Only sex 1 gets the boy icon. Every other value, including 0, falls to the other
            // drawable.
            if (item.getSex() == 1) {
                iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            tv_city.setText(item.getCity());
            // City text is always set, but the line is hidden when can_show_city is 0 and shown
            // for any other value.
            if (item.getCan_show_city() == 0) {
                ll_city.setVisibility(View.GONE);
            } else {
                ll_city.setVisibility(View.VISIBLE);
            }
            // Rows are recycled, so both branches set visibility. Otherwise a marker left visible
            // from an earlier user could show on this one.
            if (!StringUtils.isEmpty(item.getIn_room_id())) {
                iv_in_room.setVisibility(View.VISIBLE);
            } else {
                iv_in_room.setVisibility(View.GONE);
            }
            iv_in_room.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomModel room = new RoomModel();
                    // Prefixing "" always yields a String, so a null id becomes the text "null".
                    String roomid = "" + item.getIn_room_id();
                    room.setRoom_id(roomid);
                    // The room is serialized to JSON with only room_id set. Joining is left to
                    // whatever handles ReadyJoinRoomEvent.
                    String param = BaseJson.toJson(room);
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, param));
                }
            });
            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UserNewPageActivity.class);
                    // The user is passed under the key "wowoid".
                    intent.putExtra("wowoid", item.getWowo_id());
                    mContext.launchActivity(intent);
                }
            });
        } catch (Exception e) {
            // Any exception during binding is only printed, so the row keeps whatever was bound
            // before the failure.
            e.printStackTrace();
        }
    }


}
