/*
 * Binds each MedalUserModel to an item_medal_driver cell: the brand name in two text views, the
 * brand icon, a validity line and a brand pill whose fill color comes from the model. The pill
 * background is rebuilt on each bind from a cached copy of the layout's original drawable, so
 * colors never carry over between recycled cells. Whole-cell taps go to the adapter's child-click
 * listener, and the checked overlay follows ischecked.
 */
package com.zenmemex.chatroom.ui.adapter.tab_mine;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.tab_mine.MedalUserModel;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.util.List;

public class ShopMyMedalNewAdapter extends BaseMyQuickAdapter<MedalUserModel, BaseViewHolder> {


    public ShopMyMedalNewAdapter(BaseActivity context, @Nullable List<MedalUserModel> data) {
        super(context, R.layout.item_medal_driver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalUserModel item) {
        RelativeLayout ll_all = helper.getView(R.id.ll_all);
        ImageView iv_icon = helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon);
        LinearLayout lv_brand = helper.getView(R.id.lv_brand);
        TextView tv_brand_name = helper.getView(R.id.tv_brand_name);
        ImageView iv_brand_icon = helper.getView(R.id.iv_brand_icon);
        TextView brand_name = helper.getView(R.id.brand_name);
        TextView tv_ex = helper.getView(R.id.tv_ex);
        brand_name.setText(item.getBrand_name());
        tv_brand_name.setText(item.getBrand_name());
        loadImage(item.getBrand_icon(), iv_brand_icon);
        // UtilsHelper.dateDiff turns the expiry time into display text, which is appended after a
        // fixed prefix.
        tv_ex.setText("有效期" + UtilsHelper.dateDiff(item.getExpires_time()));
        // On first bind the layout's original background state is cached in the view's own tag
        // under R.id.lv_brand, before any recoloring. Later binds therefore start from the
        // unmodified shape, not from the last color applied.
        Drawable.ConstantState baseState = (Drawable.ConstantState) lv_brand.getTag(R.id.lv_brand);
        if (baseState == null) {
            baseState = lv_brand.getBackground().getConstantState();
            lv_brand.setTag(R.id.lv_brand, baseState);
        }
        // newDrawable().mutate() gives a private copy, so setting its color does not affect other
        // drawables sharing that state. The cast requires the layout background to be a
        // GradientDrawable.
        GradientDrawable shape = (GradientDrawable) baseState.newDrawable().mutate();
        if (!TextUtils.isEmpty(item.getBrand_background())) {
            // brand_background is expected as hex without '#', e.g. "FF8800" becomes "#FF8800". An
            // empty value keeps the layout's original color, and a malformed one makes parseColor
            // throw IllegalArgumentException.
            shape.setColor(Color.parseColor("#" + item.getBrand_background()));
        }
        lv_brand.setBackground(shape);
        // Registers ll_all so taps reach the host's OnItemChildClickListener with this position.
        helper.addOnClickListener(R.id.ll_all);
        RelativeLayout rl_checked = helper.getView(R.id.rl_checked);
        if (item.isIschecked()) {
            rl_checked.setVisibility(View.VISIBLE);
        } else {
            // Unlike the head and driver cells, an unchecked cell uses INVISIBLE here, so the
            // overlay still takes up its space.
            rl_checked.setVisibility(View.INVISIBLE);
        }

    }


}
