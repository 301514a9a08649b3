/*
 * Shows one FriendTag per row by writing its name into the tag text view.
 */
package com.zenmemex.chatroom.msg.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.msg.module.FriendTag;

import java.util.List;

public class FriendTagAdapter  extends BaseMyQuickAdapter<FriendTag, BaseViewHolder> {

    public FriendTagAdapter(BaseActivity mActivity, int layoutResId, List<FriendTag> data) {
        super(mActivity, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendTag item) {
        // Tags have no click handling or selection here; the row only displays the name.
        TextView mBtnTag = holder.getView(R.id.tv_tag);
        mBtnTag.setText(item.getName());
    }
}
