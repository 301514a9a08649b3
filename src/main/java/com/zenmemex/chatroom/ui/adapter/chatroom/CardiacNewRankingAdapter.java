/*
 * Fills one row of a heart-value ranking list from a CardiacNewRankingModel: avatar, nickname,
 * gender marks, wealth, charm and online level badges, the heart count and a rank number. A tap on
 * the row opens the giver's profile page. The layout id comes from the caller, so this binding
 * serves any layout that holds these view ids.
 */
package com.zenmemex.chatroom.ui.adapter.chatroom;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.chatroom.CardiacNewRankingModel;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.util.List;

public class CardiacNewRankingAdapter extends BaseMyQuickAdapter<CardiacNewRankingModel, BaseViewHolder> {
    /**
     * Typed reference to the activity, needed for launchActivity; the inherited mContext is used
     * only as the Intent's context.
     */
    BaseActivity mActivity;
    public CardiacNewRankingAdapter(BaseActivity mContext,int layoutResId, @Nullable List<CardiacNewRankingModel> data) {
        super(mContext, layoutResId, data);
        mActivity=mContext;
    }

    /**
     * The displayed rank is the adapter position plus 4, so position 0 reads 4 and position 2
     * reads 6. The rank and the heart count are joined onto an empty string so setText receives
     * text, not an int that TextView would treat as a string resource id.
     */
    @Override
    protected void convert(BaseViewHolder helper, final CardiacNewRankingModel item) {
            loadCircleImage(item.getIcon_url(),(ImageView)helper.getView(R.id.iv_head));
            // Sex 1 picks the boy variants here and in the gender icon below; every other value,
            // including 0, falls to the girl variants.
            if (item.getSex()==1){
                helper.getView(R.id.xindong_xingbie2).setBackgroundResource(R.mipmap.xin_dong_n);
            }else {
                helper.getView(R.id.xindong_xingbie2).setBackgroundResource(R.mipmap.xin_dong);
            }
        if (item.getSex()==1){
            helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        }else {
            helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        }
        ((TextView)helper.getView(R.id.tv_name)).setText(UtilsHelper.replaceBlank(item.getNickname()));
        ((TextView)helper.getView(R.id.tv_number)).setText(""+(helper.getAdapterPosition()+4));
        loadCircleImage(item.getWealth_level_img(),(ImageView)helper.getView(R.id.iv_caifu));
        loadCircleImage(item.getCharm_level_img(),(ImageView)helper.getView(R.id.iv_meili));
        loadImage(item.getOnline_level_img(),(ImageView)helper.getView(R.id.iv_dengji));
        ((TextView)helper.getView(R.id.tv_xdz2)).setText(""+item.getCardiac_number());
        // The profile is opened for giving_user_id, passed under the extra key "wowoid".
        helper.getView(R.id.lv_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserNewPageActivity.class);
                intent.putExtra("wowoid", item.getGiving_user_id());
                mActivity.launchActivity(intent);
            }
        });
    }
}
