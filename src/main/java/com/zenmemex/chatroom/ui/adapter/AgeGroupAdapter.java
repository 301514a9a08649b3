/*
 * Binds each AgeGroupModel to the item_age_group row. It writes the model's age-group text into
 * the row label and registers the row container as a child-click view, so taps reach whatever
 * child-click listener the owner sets on the adapter.
 */
package com.zenmemex.chatroom.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.AgeGroupModel;

import java.util.List;

public class AgeGroupAdapter extends BaseMyQuickAdapter<AgeGroupModel, BaseViewHolder> {
    public AgeGroupAdapter(BaseActivity mContext, @Nullable List<AgeGroupModel> data) {
        super(mContext, R.layout.item_age_group, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AgeGroupModel item) {
        helper.setText(R.id.tv_age_group, item.getAge_group());
        helper.addOnClickListener(com.zenmemex.chatroom.wwyy.R.id.rl_all);
    }
}
