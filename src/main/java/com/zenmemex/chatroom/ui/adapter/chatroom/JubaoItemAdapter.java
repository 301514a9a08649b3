/*
 * Shows report reasons as tags and keeps one of them selected. Tapping a tag unchecks every item,
 * checks the item at the tapped row's position, and hands the list back so every tag redraws with
 * its new state.
 */
package com.zenmemex.chatroom.ui.adapter.chatroom;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.chatroom.RoomNewThemeModel;

import java.util.List;

public class JubaoItemAdapter extends BaseMyQuickAdapter<RoomNewThemeModel, BaseViewHolder> {
    public JubaoItemAdapter(BaseActivity mContext, @Nullable List<RoomNewThemeModel> data) {
        super(mContext, R.layout.item_jubao, data);
        this.mContext=mContext;
    }

    BaseActivity mContext;
    @Override
    protected void convert(final BaseViewHolder helper, RoomNewThemeModel item) {
        TextView tvTag=helper.getView(R.id.tv_tag);
        helper.setText(R.id.tv_tag,item.getName());
        if(item.isIscheck()){
            helper.getView(R.id.tv_tag).setSelected(true);
        }else{
            helper.getView(R.id.tv_tag).setSelected(false);
        }
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // getAdapterPosition is read at tap time, so it gives the row's current position
              // rather than the one it had at bind time.
              for(int j=0;j<mData.size();j++){
                  mData.get(j).setIscheck(false);
                  if(j==helper.getAdapterPosition()){
                      mData.get(j).setIscheck(true);
                  }
              }
              // Passing mData back to setNewData refreshes the whole list, so the previously
              // selected tag loses its highlight.
              setNewData(mData);
            }
        });

    }


}
