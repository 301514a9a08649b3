/*
 * Binds music entries into list rows, showing the title and artist, and keeps a selection list
 * that the caller passes in. Tapping a row toggles its check image and adds the entry to that list
 * or removes it. When a row is bound, its check state is rebuilt by matching its title against the
 * list. clearSelectIv empties the list but unchecks only the image of the last tapped row.
 */
package com.zenmemex.chatroom.ui.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.MusicModel;
import com.zenmemex.chatroom.msg.adapter.FriendOffLineListAdapter;

import java.util.List;

/**
 *
 * @desc 本地音乐
 */
public class LocalNewMusicListAdapter extends BaseMyQuickAdapter<MusicModel, BaseViewHolder> {
    BaseActivity mActivity;
    /**
     * The caller's list is stored as given, so adds and removes made here show up in the caller's
     * list.
     */
    List<MusicModel> mSelectFriendList;
    /**
     * Tracks only the last tapped row's check image, which is the only image clearSelectIv resets.
     */
    private ImageView mCureSelectOnLineIv;
    private FriendOffLineListAdapter mFriendOffLineListAdapter;
    private MusicModel mCurSelectOnLineFriend;

    public LocalNewMusicListAdapter(BaseActivity mActivity, int layoutResId, List<MusicModel> data, List<MusicModel> selectFriendList) {
        super(mActivity, layoutResId, data);

        this.mActivity = mActivity;
        this.mSelectFriendList = selectFriendList;

    }

    @Override
    protected void convert(BaseViewHolder helper, final MusicModel item) {
        try {
            ImageView userIconIV = helper.getView(R.id.iv_user_icon);
            // 图标点击不做处理
            userIconIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            helper.setText(R.id.tv_nickname, item.getTitle());
            ImageView userGenderAgeBgIV = helper.getView(R.id.location_iv_id);
            helper.setText(R.id.tv_city, item.getArtist());
            ImageView btnListRoom = helper.getView(R.id.btn_list_room_id);
            ImageView selectIv = helper.getView(R.id.cb_check);
            RelativeLayout mRlAll = helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all);
            mRlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toggle happens first, and the new state then decides whether the entry
                    // is added or removed.
                    selectIv.setSelected(!selectIv.isSelected());
                    mCureSelectOnLineIv = selectIv;
                    mCurSelectOnLineFriend = item;
                    addFriendToList(item, selectIv.isSelected());
                }
            });


            // Rows are bound again as they scroll, so the check state is always reset from the
            // selection list and not left from an earlier binding.
            if (isSelectview(item)) {
                selectIv.setSelected(true);
            } else {
                selectIv.setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public boolean isSelectview(MusicModel item) {
        if (null != mSelectFriendList && mSelectFriendList.size() > 0) {
            for (int i = 0; i < mSelectFriendList.size(); i++) {
                // Matching is by title. If the list holds an entry titled "A", any item titled "A"
                // shows as checked, even a different object.
                if (mSelectFriendList.get(i).getTitle().equals(item.getTitle())) {
                    return true;
                }
            }
        }

        return false;
    }

    public void setOtherAdapter(FriendOffLineListAdapter adapter) {
        this.mFriendOffLineListAdapter = adapter;
    }

    public void clearSelectIv() {
        // Rows that are still visible, other than the last tapped one, keep their checked image
        // until they are bound again.
        mSelectFriendList.clear();
        if (mCureSelectOnLineIv != null && mCureSelectOnLineIv.isSelected()) {
            mCureSelectOnLineIv.setSelected(false);
        }
    }

    public void addFriendToList(MusicModel userOnLineModel, boolean isAdd) {
        if (isAdd) {
            mSelectFriendList.add(userOnLineModel);
        } else {
            // Removal uses List.contains and remove, which compare with the model's equals. This
            // differs from the title match used by isSelectview.
            if (mSelectFriendList.contains(userOnLineModel)) {
                mSelectFriendList.remove(userOnLineModel);
            }
        }
    }
}
