/*
 * Binds room search results by showing the name, a rounded icon and the hot count. Only the icon
 * is clickable. A tap turns the entire RoomModel into JSON and posts a ReadyJoinRoomEvent together
 * with the host activity.
 */
package com.zenmemex.chatroom.ui.adapter.search;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.event.chatroom.ReadyJoinRoomEvent;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;

import java.util.List;

public class SearchNewRoomListAdapter  extends BaseMyQuickAdapter<RoomModel,BaseViewHolder> {
    /**
     * Declares its own mContext typed as BaseActivity. Inside this class that hides the inherited
     * mContext field, which gives the event constructor the activity type it is passed here.
     */
    BaseActivity mContext;
    public SearchNewRoomListAdapter(BaseActivity context, @Nullable List<RoomModel> data) {
        super(context,R.layout.item_search_room, data);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, final RoomModel item) {
        helper.setText(R.id.tv_room_name,item.getRoom_name());
        loadRoundImage(item.getRoom_icon(),(ImageView) helper.getView(R.id.iv_room_icon),2);
        // Appending "" turns the hot value into a CharSequence. This makes setText show the number
        // rather than taking an int as a string resource id.
        helper.setText(R.id.tv_room_hot,item.getHot()+"");
        helper.getView(R.id.iv_room_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = BaseJson.toJson(item);
                EventUtil.post(new ReadyJoinRoomEvent(mContext,s));
            }
        });
    }
}
