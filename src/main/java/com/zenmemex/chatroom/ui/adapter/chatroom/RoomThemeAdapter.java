/*
 * Shows room theme names as a single-choice list. The checked model gets the check background with
 * dark text, and the others get the plain background with grey text. A tap marks only the tapped
 * row checked and rebinds the list so the styles follow the flags.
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

//房间主题
public class RoomThemeAdapter extends BaseMyQuickAdapter<RoomNewThemeModel, BaseViewHolder> {


    BaseActivity mContext;

    public RoomThemeAdapter(BaseActivity context, @Nullable List<RoomNewThemeModel> data) {
        super(context, R.layout.item_roomtheme, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RoomNewThemeModel item) {
        final TextView textView = helper.getView(R.id.tv_theme);

        helper.setText(R.id.tv_theme, item.getName());

        if (item.isIscheck()) {
            textView.setBackgroundResource(R.drawable.bg_themeitem_check);
            textView.setTextColor(0xff28304e);
        } else {
            textView.setBackgroundResource(R.drawable.bg_themeitem);
            textView.setTextColor(0xff979eaa);
        }


        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time. Example: three themes, tapping position 1
                // gives false, true, false. If getAdapterPosition returns no valid position,
                // nothing matches and every theme is cleared.
                for (int ss = 0; ss < mData.size(); ss++) {
                    if (ss == helper.getAdapterPosition()) {
                        mData.get(ss).setIscheck(true);
                    } else {
                        mData.get(ss).setIscheck(false);
                    }
                }
                // The same mData list is passed back to setNewData so that every row is rebound
                // with the new flags.
                setNewData(mData);
            }
        });

    }


}
