/*
 * Binds room search results by showing a circular icon, the hot count, an optional theme image and
 * a display ID. Tapping the row closes the host activity, then posts a ReadyJoinRoomEvent with the
 * room as JSON. Binding is wrapped in a catch that prints the stack trace, so an exception
 * part-way leaves the row partly bound instead of ending the app.
 */
package com.zenmemex.chatroom.ui.adapter.search;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.event.chatroom.ReadyJoinRoomEvent;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;

import java.util.List;

public class SearchNewRoomRequestAdapter extends BaseMyQuickAdapter<RoomModel,BaseViewHolder> {

    BaseActivity mContext;

    public SearchNewRoomRequestAdapter(BaseActivity context, @Nullable List<RoomModel> data) {
        super(context,R.layout.item_search_room_request, data);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, final RoomModel item) {
try {
    helper.setText(R.id.tv_room_name, item.getRoom_name());
    loadCircleImage(item.getRoom_icon(), (ImageView) helper.getView(R.id.iv_room_icon));
    helper.setText(R.id.tv_room_hot, item.getHot() + "");
    // StringUtils.isEmpty is true for both null and "". In either case iv_room_theme is left
    // untouched rather than loaded.
    if(!StringUtils.isEmpty(item.getRoom_theme_url())){
        loadImage(item.getRoom_theme_url(), (ImageView) helper.getView(R.id.iv_room_theme));
    }
    // The label shows nickname_room_id, not room_id, behind an "ID:" prefix.
    helper.setText(R.id.tv_room_id, "ID:"+item.getNickname_room_id());
    helper.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // finish() runs before the event is posted, and the finished activity is still the
                // one passed into ReadyJoinRoomEvent. If finish throws, the trace is printed and
                // the event is posted anyway.
                mContext.finish();
            }catch (Exception e){
                e.printStackTrace();
            }
            String s = BaseJson.toJson(item);
            EventUtil.post(new ReadyJoinRoomEvent(mContext, s));
        }
    });
}catch (Exception e){
    e.printStackTrace();
}
    }
}
