/*
 * Binds each user waiting for a mic to a row with their place in line, avatar, nickname, gender,
 * age and level badges. Viewers whose own identity is master or admin also see "to top" and
 * "remove" buttons. Tapping either button posts a LineToTopEvent or a LineRemoveEvent carrying the
 * row's model, then closes the hosting dialog. The actual reordering is left to whatever handles
 * those events.
 */
package com.zenmemex.chatroom.ui.adapter.chatroom;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.event.chatroom.LineRemoveEvent;
import com.zenmemex.chatroom.event.chatroom.LineToTopEvent;
import com.zenmemex.chatroom.model.chatroom.LineNewUpModel;
import com.zenmemex.chatroom.ui.dialog.LineUpMicNewDialog;
import com.zenmemex.chatroom.utils.EventUtil;

import java.util.List;

/***
 *  排麦列表
 */
public class LineNewUpAdapter extends BaseMyQuickAdapter<LineNewUpModel, BaseViewHolder> {
    BaseActivity mActivity;
    LineUpMicNewDialog dialog;
    public LineNewUpAdapter(BaseActivity mActivity, @Nullable List<LineNewUpModel> data, LineUpMicNewDialog dialog) {
        super(mActivity, R.layout.item_lineup, data);
        this.mActivity=mActivity;
        this.dialog=dialog;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LineNewUpModel item) {
        if(item!=null){
            ImageView ivCFLevel = helper.getView(R.id.iv_cf_level);
            ImageView ivMlLevel = helper.getView(R.id.iv_ml_level);
            ImageView ivOnlineLevel = helper.getView(R.id.iv_online_level);
            loadImage(item.getCharm_level_img(), ivMlLevel);
            loadImage(item.getOnline_level_img(), ivOnlineLevel);
            loadImage(item.getWealth_level_img(), ivCFLevel);
            // The place is the adapter position plus one, so the first user in line shows "1".
            helper.setText(R.id.tv_position,(helper.getAdapterPosition()+1)+"");
            loadCircleImage(item.getIcon_url(),(ImageView)helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
            helper.setText(R.id.tv_nickname,item.getNickname());
            if(item.getSex()==1){
                helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            }else  {
                helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            helper.setText(R.id.tv_age,item.getAge_group()+"");
            // The viewer's identity must be non-null, since equals is called on it directly. Any
            // identity other than master or admin hides both buttons.
            if(mActivity.getUser_2().getIdentity().equals("master")||mActivity.getUser_2().getIdentity().equals("admin")){
                helper.getView(R.id.tv_totop).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_remove).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.tv_totop).setVisibility(View.GONE);
                helper.getView(R.id.tv_remove).setVisibility(View.GONE);
            }
            // Listeners are attached even when the buttons are hidden; GONE views get no taps, so
            // only master and admin viewers can trigger them.
            helper.getView(R.id.tv_totop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventUtil.post(new LineToTopEvent(item));
                    dialog.dismiss();
                }
            });
            helper.getView(R.id.tv_remove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventUtil.post(new LineRemoveEvent(item));
                    dialog.dismiss();
                }
            });

        }else{
            // A null entry binds nothing and only shows a toast, so the recycled row keeps its
            // previous contents.
            showToast("ITEM是空");
        }

    }
}
