/*
 * Binds each RoomModel into an item_room_rect card of a room grid: it starts the card's frame
 * animation, fills in the icon, name and hot count, and shows the lock, tag and theme badges
 * according to the room's fields. The theme badge image is picked by comparing the room theme with
 * fixed strings. A tap on the card posts a ReadyJoinRoomEvent carrying the room as JSON, throttled
 * by a last-click time kept in shared preferences under Click_Time.
 */
package com.zenmemex.chatroom.ui.adapter.tab_wowo;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class RoomRectListAdapter extends BaseMyQuickAdapter<RoomModel, BaseViewHolder> {
    public RoomRectListAdapter(BaseActivity context, @Nullable List<RoomModel> data) {
        super(context, R.layout.item_room_rect, data);
        // Keeps the activity so the click handler can read and write preferences and build the
        // join event with it.
        this.mContext = context;
    }


    BaseActivity mContext;

    @Override
    protected void convert(BaseViewHolder helper, RoomModel item) {

        CardView cardView = helper.getView(R.id.cardView);

        ImageView iv_anim = helper.getView(R.id.iv_anim);
        // The cast requires iv_anim's background in the layout to be an AnimationDrawable; the
        // isRunning check keeps a recycled view's animation from restarting on every bind.
        AnimationDrawable drawableAnim = (AnimationDrawable) iv_anim.getBackground();
        if (!drawableAnim.isRunning()) {
            drawableAnim.start();
        }
        RelativeLayout rl_all = helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all);
        ImageView iv_room_icon = helper.getView(R.id.iv_room_icon);
        ImageView iv_lock = helper.getView(R.id.iv_lock);
        ImageView iv_room_tag = helper.getView(R.id.iv_room_tag);
        TextView tv_hot = helper.getView(R.id.tv_hot);
        ImageView iv_theme = helper.getView(R.id.iv_theme);
        TextView tv_room = helper.getView(R.id.tv_room_name);

        // The default of now minus 600 lets the very first tap pass, since 600 > 500. With a
        // stored time of 10000 ms, a tap at 10300 is dropped (300 <= 500) and a tap at 10600
        // posts. The time is saved only when an event is posted, so dropped taps don't extend the
        // wait, and the shared key means taps on other cards count too.
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore clicks within 500 ms of the previous one
                if (System.currentTimeMillis() - (long) SharedPreferencesUtils.getParam(mContext, "Click_Time", System.currentTimeMillis() - 600) > 500) {
                    // The room reaches the event as its JSON string, not as the model object.
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(item)));
                    SharedPreferencesUtils.setParam(mContext, "Click_Time", System.currentTimeMillis());
                }
            }
        });
        loadImage(item.getRoom_icon(), iv_room_icon);
        // StringUtils.isEmpty treats null as empty, so the lock shows only for a room with a
        // non-empty password.
        if (!StringUtils.isEmpty(item.getPassword())) {
            iv_lock.setVisibility(View.VISIBLE);
        } else {
            iv_lock.setVisibility(View.GONE);
        }
        // The tag image is loaded only when there is a URL; otherwise the view is hidden and left
        // unloaded.
        if (!StringUtils.isEmpty(item.getRoom_tags_url())) {
            loadImage(item.getRoom_tags_url(), iv_room_tag);
            iv_room_tag.setVisibility(View.VISIBLE);

        } else {
            iv_room_tag.setVisibility(View.GONE);
        }

        // The theme badge's visibility follows room_theme_url, while its image below follows
        // room_theme.
        if (!StringUtils.isEmpty(item.getRoom_theme_url())) {
            iv_theme.setVisibility(View.VISIBLE);
        } else {
            iv_theme.setVisibility(View.GONE);
        }

        // Appending an empty string makes this the text overload; passing the bare int would make
        // setText look it up as a string resource id.
        tv_hot.setText(item.getHot() + "");
        tv_room.setText(item.getRoom_name());
        // Each known theme string selects its own tuijian_ mipmap; a theme matching none leaves
        // the badge's current background in place.
        if(item.getRoom_theme().equals("\u60c5\u611f")){
            iv_theme.setBackgroundResource(R.mipmap.tuijian_qinggan);
        }else if(item.getRoom_theme().equals("\u5a31\u4e50")){
            iv_theme.setBackgroundResource(R.mipmap.tuijian_yuele);
        }else if(item.getRoom_theme().equals("\u6e38\u620f")){
            iv_theme.setBackgroundResource(R.mipmap.tuijian_youxi);
        }else if(item.getRoom_theme().equals("\u97f3\u4e50")){
            iv_theme.setBackgroundResource(R.mipmap.tuijian_yinyue);
        }else if(item.getRoom_theme().equals("\u4ea4\u53cb")){
            iv_theme.setBackgroundResource(R.mipmap.tuijian_jiaoyou);
        }else if(item.getRoom_theme().equals("\u4eab\u804a")){
            iv_theme.setBackgroundResource(R.mipmap.tuijian_xiangliao);
        }else if(item.getRoom_theme().equals("\u5176\u4ed6")){
            iv_theme.setBackgroundResource(R.mipmap.tuijian_qita);
        }
    }

}
