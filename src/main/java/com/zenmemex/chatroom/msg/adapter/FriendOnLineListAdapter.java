/*
 * Binds the same FriendBean rows for the online list as its offline counterpart and keeps a single
 * checked friend in the caller's selection list. A row tap first has the paired offline adapter
 * clear its selection. It then unchecks the previously tracked box, toggles the tapped row and
 * stores the result through addFriendToList. Selection lives both in a view reference and in a
 * FriendBean, and convert rebuilds the checkbox state from the FriendBean and the list. Here the
 * tracked view is kept only while its row is actually checked.
 */
package com.zenmemex.chatroom.msg.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.msg.module.FriendBean;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;

import java.util.List;

/**
 * 联系人列表适配器
 */
public class FriendOnLineListAdapter extends BaseMyQuickAdapter<FriendBean, BaseViewHolder> {

    /**
     * Host activity used to launch the profile page when an avatar is tapped.
     */
    BaseActivity mActivity;
    /**
     * Supplied by the caller and rewritten to zero or one entry on every tap.
     */
    List<FriendBean> mSelectFriendList;//点击加入会话的好友列表
    /**
     * Checkbox of the checked row; it is assigned only alongside mCurSelectOnLineFriend, so that
     * friend is non-null whenever this is.
     */
    private ImageView mCureSelectOnLineIv;
    private FriendBean mCurSelectOnLineFriend;
    /**
     * Offline adapter whose selection is cleared whenever a row here is tapped; it stays null
     * until setOtherAdapter is called.
     */
    private FriendOffLineListAdapter mFriendOffLineListAdapter;


    public FriendOnLineListAdapter(BaseActivity activity, int layoutResId, List<FriendBean> data, List<FriendBean> selectFriends) {
        super(activity, layoutResId, data);
        mActivity = activity;
        this.mSelectFriendList = selectFriends;
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendBean item) {
        try {
            ImageView mUserIconImg = holder.getView(R.id.iv_user_icon);
            loadCircleImage(item.getIcon_url(), mUserIconImg);
            mUserIconImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the profile page with this friend's wowo id under the key "wowoid".
                    Intent intent = new Intent(mContext, UserNewPageActivity.class);
                    intent.putExtra("wowoid", item.getWowo_id());
                    mActivity.launchActivity(intent);
                }
            });
            holder.setText(R.id.tv_nickname, item.getNickname());
            // Only 1 gets the boy icon; every other value shows the girl icon.
            if (item.getSex() == 1) {//0 女  1 男
                holder.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_boy);
            } else {
                holder.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_gril);
            }

            /* 年龄标识*/
            String ageGroup = item.getAge_group();
            // Badge views are left as they were when the age group is empty.
            if (!TextUtils.isEmpty(ageGroup)) {
                showAgeThumb(ageGroup, holder.getView(R.id.old_age_thum_iv_id), holder.getView(R.id.age_thum_iv_id));
            }


            ImageView loaction_iv_id = holder.getView(R.id.location_iv_id);
            // Zero hides the location pin and clears the city; any other value shows the pin and
            // an empty string for a missing city.
            if (item.getCan_show_city() == 0) {
                loaction_iv_id.setVisibility(View.GONE);
                holder.setText(R.id.tv_city, "");
            } else {
                loaction_iv_id.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_city, TextUtils.isEmpty(item.getCity()) ? "" : item.getCity());
            }
            ImageView btn_list_room_id = holder.getView(R.id.btn_list_room_id);
            // Room marker shows only for a non-empty in-room id.
            if (!TextUtils.isEmpty(item.getIn_room_id())) {
                btn_list_room_id.setVisibility(View.VISIBLE);
            } else {
                btn_list_room_id.setVisibility(View.GONE);

            }

            final ImageView cb_check = holder.getView(R.id.cb_check);
            // Unlike the offline list, all three conditions must hold before the view is tracked.
            // A rebound row of the selected friend whose entry was cleared by the other list is
            // therefore neither checked nor tracked.
            boolean isCurSelected = mCurSelectOnLineFriend != null
                    && item.getWowo_id().equals(mCurSelectOnLineFriend.getWowo_id())
                    && mSelectFriendList.contains(mCurSelectOnLineFriend);
            cb_check.setSelected(isCurSelected);
            if (isCurSelected) {
                mCureSelectOnLineIv = cb_check;
            } else if (mCureSelectOnLineIv == cb_check) {
                mCureSelectOnLineIv = null;
            }
            RelativeLayout rl_all = holder.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all);
            rl_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Happens before this row's change, so the offline list is unchecked and
                    // emptied first.
                    if (mFriendOffLineListAdapter != null) {
                        mFriendOffLineListAdapter.clearSelectIv();//关闭另一个列表
                    }
                    if (mCureSelectOnLineIv != null) {
                        if (mCureSelectOnLineIv != null) {
                            // Tapping the already tracked friend skips this step and lets the
                            // toggle below flip it off.
                            if (!item.getWowo_id().equals(mCurSelectOnLineFriend.getWowo_id())) {
                                mCureSelectOnLineIv.setSelected(false);
                            }
                        }
                    }
                    // Example: first tap on A checks it and leaves [A]; a tap on B then unchecks
                    // A, checks B and leaves [B].
                    cb_check.setSelected(!cb_check.isSelected());
                    mCureSelectOnLineIv = cb_check;
                    mCurSelectOnLineFriend = item;
                    addFriendToList(item, cb_check.isSelected());
                }
            });
        } catch (Exception e) {
            // Binding errors are printed and otherwise swallowed.
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void setOtherAdapter(FriendOffLineListAdapter friendListAdapter) {
        this.mFriendOffLineListAdapter = friendListAdapter;
    }

    /**
     * Leaves mCurSelectOnLineFriend set, yet convert draws it unchecked because the list no longer
     * holds it.
     */
    public void clearSelectIv() {
        mSelectFriendList.clear();
        if (mCureSelectOnLineIv != null) {
            if (mCureSelectOnLineIv.isSelected()) {
                mCureSelectOnLineIv.setSelected(false);
            }
        }
    }

    /**
     * Replaces the whole list, so it holds the tapped friend when selected and nothing when
     * deselected.
     */
    public void addFriendToList(FriendBean item, boolean isSelected) {
        mSelectFriendList.clear();
        if (isSelected) {
            mSelectFriendList.add(item);
        }
    }
}
