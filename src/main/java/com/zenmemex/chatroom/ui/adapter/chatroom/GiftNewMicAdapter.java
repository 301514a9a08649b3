/*
 * Binds each mic seat to a round avatar and label in a seat picker. A checked seat shows the
 * selected mark on a yellow label, and any other seat a white label. Taps reach the adapter's
 * child click listener through the registered rl_all id.
 */
package com.zenmemex.chatroom.ui.adapter.chatroom;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.chatroom.MicNewPlaceModel;
import com.zenmemex.chatroom.model.user.UserModel;

import java.util.List;

public class GiftNewMicAdapter extends BaseMyQuickAdapter<MicNewPlaceModel, BaseViewHolder> {


    public GiftNewMicAdapter(BaseActivity mContext, @Nullable List<MicNewPlaceModel> data) {
        super(mContext, R.layout.item_gift_micinfo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MicNewPlaceModel item) {
        ImageView ivSelected = helper.getView(R.id.iv_selected);
        RelativeLayout rlAll = helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all);
        ImageView icon=helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon);
        TextView micname=helper.getView(R.id.tv_micname);
        loadCircleImage(item.getMic_icon(),icon);
        micname.setText(item.getMic_nickname());
        // Both branches set the mark and the background, so a recycled cell never keeps another
        // seat's selection.
        if(item.isIschecked()){
            ivSelected.setVisibility(View.VISIBLE);
            micname.setBackgroundResource(R.drawable.bg_round_6_yellow);
        }else{
            ivSelected.setVisibility(View.INVISIBLE);
            micname.setBackgroundResource(R.drawable.bg_round_6_white);       }
        // This text replaces the nickname set above, so the label ends up showing the seat:
        // mic_num 0 gives "1麦", 4 gives "5麦", and MIC_MASTER gives "房主".
        if(item.getMic_num()!=UserModel.MIC_MASTER){
            micname.setText((item.getMic_num()+1) + "麦");
        }else{
            micname.setText("房主");
        }
        helper.addOnClickListener(com.zenmemex.chatroom.wwyy.R.id.rl_all);

    }

}
