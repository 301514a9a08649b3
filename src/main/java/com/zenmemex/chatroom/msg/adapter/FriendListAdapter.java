/*
 * Binds each friend row: avatar, nickname, sex icon, age thumbnails, city, and either a join-room
 * button or the last-online text. Tapping the avatar or the row opens the friend's profile. The
 * room button posts an event through EventUtil that asks to join the friend's current room, with
 * the launching BaseActivity attached.
 */
package com.zenmemex.chatroom.msg.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.event.chatroom.ReadyJoinRoomEvent;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.msg.module.FriendBean;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;

import java.util.List;

public class FriendListAdapter extends BaseMyQuickAdapter<FriendBean, com.chad.library.adapter.base.BaseViewHolder> {

    BaseActivity mActivity;
    public FriendListAdapter(BaseActivity context, int layoutResId, @Nullable List<FriendBean> data) {
        super(context, layoutResId, data);
        this.mActivity = context;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, final FriendBean item) {
        try {
            ImageView iv_user_icon = (ImageView) (helper.getView(R.id.iv_user_icon));
            // The avatar and the whole row both open the profile with the "wowoid" extra, without
            // the fromChat extra that the request list adds.
            iv_user_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UserNewPageActivity.class);
                    intent.putExtra("wowoid", item.getWowo_id());
                    mActivity.launchActivity(intent);
                }
            });

            // The row id comes from the com.zenmemex.chatroom.wwyy R class, not the one used for
            // the other views.
            RelativeLayout rlOut = (RelativeLayout) helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all);
            rlOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UserNewPageActivity.class);
                    intent.putExtra("wowoid", item.getWowo_id());
                    mActivity.launchActivity(intent);
                }
            });
            loadCircleImage(item.getIcon_url(),iv_user_icon);
            helper.setText(R.id.tv_nickname, item.getNickname());
            // Sex 1 gets the boy icon; every other value, including 0, gets the girl icon.
            if(item.getSex() == 1){
                helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_boy);
            }else{
                helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_gril);
            }
            ImageView locationIv = (ImageView) helper.getView(R.id.location_iv_id);

            // Age thumbnails are set only when an age group exists; otherwise both image views
            // keep their current state.
            if(!TextUtils.isEmpty(item.getAge_group())){
                ImageView old_age_thumb_iv = (ImageView) helper.getView(R.id.old_age_thum_iv_id);
                ImageView age_thumb_iv = (ImageView) helper.getView(R.id.age_thum_iv_id);
                showAgeThumb(item.getAge_group(), old_age_thumb_iv, age_thumb_iv);
            }

            // 0 hides the location icon and blanks the city. Any other value shows the icon and
            // the city, or an empty string when there is none.
            if(item.getCan_show_city() == 0){
                locationIv.setVisibility(View.GONE);
                helper.setText(R.id.tv_city, "");
            }else{
                locationIv.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_city, TextUtils.isEmpty(item.getCity()) ? "" : item.getCity());
            }
            ImageView listRoomBtn = (ImageView) helper.getView(R.id.btn_list_room_id);
            // The join-room button shows only when the friend has an in-room id.
            if(TextUtils.isEmpty(item.getIn_room_id())){
                listRoomBtn.setVisibility(View.GONE);
            }else{
                listRoomBtn.setVisibility(View.VISIBLE);
            }
            // "在房间" 文字随按钮一起显示或隐藏
            helper.getView(R.id.tv_in_room).setVisibility(listRoomBtn.getVisibility());
            listRoomBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Joins by posting a ReadyJoinRoomEvent whose JSON model holds only the room
                    // id.
                    RoomModel roomModel = new RoomModel();
                    roomModel.setRoom_id(item.getIn_room_id());
                    EventUtil.post(new ReadyJoinRoomEvent(mActivity, BaseJson.toJson(roomModel)));
                }
            });

            // Must run after the room button's visibility is set. A friend in a room hides the
            // last-online text; otherwise the text shows only when offline_time is non-empty.
            TextView liveTimeTv = (TextView) helper.getView(R.id.live_time_id);
            if(listRoomBtn.getVisibility() == View.VISIBLE){
                liveTimeTv.setVisibility(View.GONE);
            } else{
                if(!TextUtils.isEmpty(item.getOffline_time())){
                    liveTimeTv.setVisibility(View.VISIBLE);
                    liveTimeTv.setText(item.getOffline_time());
                }else{
                    liveTimeTv.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
