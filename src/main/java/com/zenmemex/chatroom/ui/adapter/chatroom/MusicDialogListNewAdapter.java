/*
 * Binds music rows into the layout the caller passes. Each row shows title and artist, and is
 * styled as playing (amber title, icon shown, check hidden) or idle (grey title, check shown) from
 * isPlay. Tapping cb_check removes that row's model from the constructor's list and redraws the
 * list.
 */
package com.zenmemex.chatroom.ui.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.MusicModel;

import java.util.List;

//音乐列表
public class MusicDialogListNewAdapter extends BaseMyQuickAdapter<MusicModel, BaseViewHolder> {

    private ImageView mCureSelectOnLineIv;

    BaseActivity mActivity;
    /**
     * Keeps the list given to the constructor; the remove click edits this list directly.
     */
    List<MusicModel> dataList;

    public MusicDialogListNewAdapter(BaseActivity context, int layoutResId, List<MusicModel> data) {
        super(context, layoutResId, data);
        this.mActivity = context;
        this.dataList = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, final MusicModel item) {
        // Any exception during binding is printed, and the row stays bound only up to the failing
        // step.
        try {
            final ImageView imageView = helper.getView(R.id.iv_user_icon);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            helper.setText(R.id.tv_nickname, item.getTitle());
            if (item.isPlay()) {
                // The colours are opaque ARGB values; a playing row gets the amber title and every
                // other row gets dark grey.
                helper.setTextColor(R.id.tv_nickname, 0xffffb300);
                helper.setVisible(R.id.cb_check, false);
                helper.setVisible(R.id.iv_user_icon, true);//动画
            } else {
                helper.setTextColor(R.id.tv_nickname, 0xff333333);
                helper.setVisible(R.id.iv_user_icon, false);//动画
                helper.setVisible(R.id.cb_check, true);
            }


            final ImageView areaIv = helper.getView(R.id.location_iv_id);
            helper.setText(R.id.tv_city, item.getArtist());
            ImageView vipIv = helper.getView(R.id.btn_list_room_id);


            ImageView mSelectOnLineBtnIv = helper.getView(R.id.cb_check);
            mSelectOnLineBtnIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // List.remove(Object) drops the first model equal to this one, then
                    // notifyDataSetChanged rebinds all rows, because every position after it
                    // shifts.
                    dataList.remove(item);
                    notifyDataSetChanged();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
