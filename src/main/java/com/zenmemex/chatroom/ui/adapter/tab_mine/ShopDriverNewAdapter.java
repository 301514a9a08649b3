/*
 * Binds each ShopHeadModel to an item_shop_driver cell showing an image, name, info text, an
 * optional tag image and a checked overlay. A tap on the whole cell is handed to the adapter's
 * child-click mechanism, so the host screen decides what it does. The try button posts a
 * DriverTryAnimEvent with the item's gif_id for another component to act on.
 */
package com.zenmemex.chatroom.ui.adapter.tab_mine;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.event.mine.DriverTryAnimEvent;
import com.zenmemex.chatroom.model.tab_mine.ShopHeadModel;
import com.zenmemex.chatroom.utils.EventUtil;

import java.util.List;

public class ShopDriverNewAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {


    public ShopDriverNewAdapter(BaseActivity context, @Nullable List<ShopHeadModel> data) {
        super(context, R.layout.item_shop_driver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopHeadModel item) {
        RelativeLayout ll_all = helper.getView(R.id.ll_all);
        ImageView iv_icon = helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price_time = helper.getView(R.id.tv_price_time);
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        RelativeLayout rl_checked = helper.getView(R.id.rl_checked);
        TextView tv_try = helper.getView(R.id.tv_try);


        // Registers ll_all with the adapter's child-click handling instead of handling the tap
        // here. The click then reaches the host's OnItemChildClickListener along with the item
        // position.
        helper.addOnClickListener(R.id.ll_all);
        // A null or empty tag URL hides the tag. Both branches set visibility because cells are
        // reused across items.
        if (StringUtils.isEmpty(item.getTag_url())) {
            iv_tag.setVisibility(View.GONE);
        } else {
            loadImage(item.getTag_url(), iv_tag);
            iv_tag.setVisibility(View.VISIBLE);
        }
        // The checked overlay comes only from the model, so a selection change shows only after
        // ischecked changes and the item is rebound.
        if (item.isIschecked()) {
            rl_checked.setVisibility(View.VISIBLE);
        } else {
            rl_checked.setVisibility(View.GONE);
        }
        loadImage(item.getImg(), iv_icon);
        tv_name.setText(item.getName());
        tv_price_time.setText(item.getInfo());
        // A new listener is set on every bind, so a recycled button posts the current item's
        // gif_id.
        tv_try.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtil.post(new DriverTryAnimEvent(item.getGif_id()));
            }
        });

    }


}
