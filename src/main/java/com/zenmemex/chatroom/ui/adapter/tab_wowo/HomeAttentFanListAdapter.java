/*
 * Binds one followed user as a room card on the home tab. The card shows level badges, avatar,
 * nickname with a room suffix, age, gender, optional city and an in-room badge. Tapping the badge
 * or the card posts ReadyJoinRoomEvent with a JSON RoomModel that carries only the user's current
 * room id; whoever handles the event does the actual join. As in the visitor list, the whole bind
 * sits in one try block, so a failure skips the remaining steps for that row.
 */
package com.zenmemex.chatroom.ui.adapter.tab_wowo;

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
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;

import java.util.List;

public class HomeAttentFanListAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {
    /**
     * Stored as a BaseActivity because ReadyJoinRoomEvent is built with this activity as its
     * context.
     */
    BaseActivity mContext;

    public HomeAttentFanListAdapter(BaseActivity mContext, @Nullable List<UserModel> data) {
        super(mContext, R.layout.item_home_friends_list, data);
        this.mContext =mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserModel item) {
        try {
        LinearLayout linlayout1 = (LinearLayout) helper.getView(R.id.linlayout1);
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
        RelativeLayout iv_in_room = (RelativeLayout) helper.getView(R.id.iv_in_room);
        loadCircleImage(item.getIcon_url(),iv_icon);
        // The nickname is shown with "的房间" appended, so the card reads as that user's room.
        tv_nickname.setText(item.getNickname()+"的房间");
        tv_age.setText(""+item.getAge_group());
        // Sex 1 sets both the boy icon and the yinyue background. Any other value sets the girl
        // icon and the beijing background.
        if (item.getSex()==1){
            iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            linlayout1.setBackgroundResource(R.mipmap.yinyue);
        }else {
            iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            linlayout1.setBackgroundResource(R.mipmap.beijing);
        }
        tv_city.setText(item.getCity());
        if (item.getCan_show_city()==0){
            ll_city.setVisibility(View.GONE);
        }else {
            ll_city.setVisibility(View.VISIBLE);
        }
            // The in-room badge appears only when the user's room id is non-empty.
            if (!StringUtils.isEmpty(item.getIn_room_id())){
                iv_in_room.setVisibility(View.VISIBLE);
            }else {
                iv_in_room.setVisibility(View.GONE);
            }
        iv_in_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh RoomModel gets only the room id, and its JSON string is all the event
                // receives.
                RoomModel room = new RoomModel();
                room.setRoom_id(""+item.getIn_room_id());
                String roomModelStr = BaseJson.toJson(room);
                EventUtil.post(new ReadyJoinRoomEvent(mContext,roomModelStr));

            }
        });
        // The card's listener is attached whether or not the badge is visible, so tapping the card
        // posts the same event with whatever room id the user has.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoomModel room = new RoomModel();
                room.setRoom_id(""+item.getIn_room_id());
                String roomModelStr = BaseJson.toJson(room);
                EventUtil.post(new ReadyJoinRoomEvent(mContext,roomModelStr));

            }
        });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
