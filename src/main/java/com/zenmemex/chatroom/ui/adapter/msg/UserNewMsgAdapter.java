/*
 * Binds one friend row by showing the nickname and a circular avatar. Tapping the row (rl_all)
 * starts a join of the room the friend is in. It builds a RoomModel holding the friend's
 * in_room_id, turns it into JSON and posts a ReadyJoinRoomEvent with the host activity, so
 * whatever subscribes to that event does the actual joining.
 */
package com.zenmemex.chatroom.ui.adapter.msg;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.event.chatroom.ReadyJoinRoomEvent;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.msg.module.FriendBean;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;

import java.util.List;

public class UserNewMsgAdapter  extends BaseMyQuickAdapter<FriendBean,BaseViewHolder> {
      /**
       * The same activity is also handed to the base adapter. This copy is kept so the click
       * handler can pass it into ReadyJoinRoomEvent.
       */
      BaseActivity mActivity;
    public UserNewMsgAdapter( BaseActivity activity, int layoutResId, @Nullable List<FriendBean> data) {
        super(activity,layoutResId, data);
        this.mActivity = activity;
    }
    @Override
    protected void convert(BaseViewHolder helper, final FriendBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvFriendNickName = helper.getView(R.id.tv_nickname);
        tvFriendNickName.setText(item.getNickname());
        loadCircleImage(item.getIcon_url(), ivHead);
        helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomModel model = new RoomModel();
                model.setRoom_id(item.getIn_room_id());
                // The follow name and sex are filled only when the friend has a nickname. With a
                // null or empty nickname the model carries just the room id.
                if(!TextUtils.isEmpty(item.getNickname())){
                    model.setFollowName(item.getNickname());
                    model.setFollowSex(item.getSex());
                }
                // The room goes out as a JSON string, not as the RoomModel object, so the
                // subscriber has to parse it back.
                EventUtil.post(new ReadyJoinRoomEvent(mActivity, BaseJson.toJson(model)));
            }
        });
    }
}
