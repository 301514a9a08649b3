/*
 * Binds each user in a chat room to a row of the online list, and the action string picks one of
 * two behaviours for the row. In "invite_mic" mode, tapping a row checks the seat list and either
 * shows a refusal or posts an InviteMicEvent for the seat number passed in. In any other mode,
 * tapping opens the user's info dialog. In that mode a viewer whose own identity is master or
 * admin, or whose user_identity is "3", also gets a side button that kicks the row's user by
 * posting a GetOutEvent. The seat list micNewPlaceModels feeds both the invite check and the mic
 * icon drawn on every row.
 */
package com.zenmemex.chatroom.ui.adapter.chatroom;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.event.chatroom.GetOutEvent;
import com.zenmemex.chatroom.event.chatroom.InviteMicEvent;
import com.zenmemex.chatroom.model.chatroom.MicNewPlaceModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.ui.dialog.UserInfoNewDialog;
import com.zenmemex.chatroom.utils.EventUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 房间内用户列表
 *
 */
public class ChatNewRoomUserListAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {
    /**
     * Seat icons are picked by the seat's index in micNewPlaceModels, so a user found at index 2
     * gets the third icon. The seat list therefore must not hold more than these eight entries, or
     * a match past index 7 would throw an ArrayIndexOutOfBoundsException.
     */
    int[] micIconID = {R.drawable.ic_chatroom_userlist_mike1, R.drawable.ic_chatroom_userlist_mike2, R.drawable.ic_chatroom_userlist_mike3, R.drawable.ic_chatroom_userlist_mike4, R.drawable.ic_chatroom_userlist_mike5, R.drawable.ic_chatroom_userlist_mike6, R.drawable.ic_chatroom_userlist_mike7, R.drawable.ic_chatroom_userlist_mike8};
    BaseActivity mContext;
    List<MicNewPlaceModel> micNewPlaceModels;
    String action = "userlist";
    int micnum = -999;
    String roomid;

    /**
     * The action string must be non-null, since convert and the row click call equals on it;
     * micnum is only read in invite mode.
     */
    public ChatNewRoomUserListAdapter(BaseActivity mContext, @Nullable List<UserModel> list, List<MicNewPlaceModel> micNewPlaceModels, String action, int micnum, String roomid) {
        super(mContext, R.layout.item_online_list, list);
        this.mContext = mContext;
        this.micNewPlaceModels = micNewPlaceModels;
        this.action = action;
        this.micnum = micnum;
        this.roomid = roomid;
    }


    @Override
    protected void convert(BaseViewHolder helper, final UserModel item) {
        ImageView iv_shenfen_icon = helper.getView(R.id.iv_shenfen_icon);
        ImageView ivJinmai = helper.getView(R.id.iv_mic_icon);
        ImageView ivSex = helper.getView(R.id.iv_sex);
        TextView tvAge = helper.getView(R.id.tv_age);
        TextView tv_baomai = helper.getView(R.id.t_baomai);
        ImageView ivCFLevel = helper.getView(R.id.iv_cf_level);
        ImageView ivMlLevel = helper.getView(R.id.iv_ml_level);
        ImageView ivOnlineLevel = helper.getView(R.id.iv_online_level);
        loadImage(item.getCharm_level_img(), ivMlLevel);
        loadImage(item.getOnline_level_img(), ivOnlineLevel);
        loadImage(item.getWealth_level_img(), ivCFLevel);
        loadCircleImage(item.getIcon_url(), helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
        helper.setText(R.id.tv_nickname, item.getNickname());
        // The row user's identity must be non-null, since equals is called on it. Only master and
        // admin get a badge, and any other value hides it, so a recycled row never keeps an old
        // badge.
        if (item.getIdentity().equals("master") || item.getIdentity().equals("admin")) {

            if (item.getIdentity().equals("master")) {
                loadImage(R.drawable.ic_chatroom_userlist_houseowner, iv_shenfen_icon);
            } else {
                loadImage(R.drawable.ic_chatroom_userlist_administrators, iv_shenfen_icon);

            }
            iv_shenfen_icon.setVisibility(View.VISIBLE);
        } else {
            iv_shenfen_icon.setVisibility(View.GONE);
        }
        if (item.getSex() == 1) {
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        } else {
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        }


        // Every branch below sets the button's visibility explicitly, because rows are recycled
        // and would otherwise show the previous user's button.
        if (action.equals("invite_mic")) {
            tv_baomai.setVisibility(View.VISIBLE);
        } else {
            // The isEmpty guard keeps the equals calls below from running on a null or empty
            // viewer identity; such a viewer sees no button.
            if (!TextUtils.isEmpty(mContext.getUser_2().getIdentity())) {
                if (mContext.getUser_2().getIdentity().equals("master") || mContext.getUser_2().getIdentity().equals("admin") || mContext.getUser_2().getUser_identity().equals("3")) {
                    // A privileged viewer gets no kick button on their own row, matched by
                    // wowo_id. INVISIBLE keeps the row's layout the same width.
                    if (mContext.getUser_2().getWowo_id().equals(item.getWowo_id())) {
                        tv_baomai.setVisibility(View.INVISIBLE);
                    } else {
                        tv_baomai.setVisibility(View.VISIBLE);
                        tv_baomai.setText("踢人");
                        tv_baomai.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mContext.finish();
                                EventUtil.post(new GetOutEvent(item.getWowo_id(), item.getNickname()));


                            }
                        });
                    }
                } else {
                    tv_baomai.setVisibility(View.INVISIBLE);
                }
            } else {
                tv_baomai.setVisibility(View.INVISIBLE);
            }

        }

        tvAge.setText(item.getAge_group() + "");
        helper.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (action.equals("invite_mic")) {
                    // Scans every seat with no early exit. It flags the user as already seated
                    // when an occupied seat, one whose is_null is not 1, holds their wowo_id.
                    boolean isHas = false;

                    for (int j = 0; j < micNewPlaceModels.size(); j++) {
                        if (micNewPlaceModels.get(j).getIs_null() != 1) {
                            if (micNewPlaceModels.get(j).getMic_wowo_id().equals(item.getWowo_id())) {
                                isHas = true;
                            }
                        }
                    }
                    // The identity rule is checked before the seat flag, so an admin who is
                    // already on a seat gets the admin message, not the on-mic one.
                    if (item.getIdentity().equals("admin") || item.getIdentity().equals("master")) {
                        showToast("不能抱管理员/房主上麦");
                    } else {
                        if (isHas) {
                            showToast("Ta已经在麦上");
                        } else {
                            EventUtil.post(new InviteMicEvent(micnum, item.getWowo_id()));
                        }
                    }
                } else {
                    // Outside invite mode, the row opens the info dialog for this user in the
                    // current room, passing -999 and an empty list as the dialog's other
                    // arguments.
                    new UserInfoNewDialog(mContext, item.getWowo_id(), -999, new ArrayList<>(), roomid).show();
                }
            }
        });
        // Shows the icon of the first occupied seat that holds this user, then stops; each
        // non-matching seat hides the icon. Example: a user at index 1 is hidden at index 0, then
        // micIconID[1] is loaded and shown at index 1. With an empty seat list the loop runs zero
        // times and leaves the visibility as it was.
        for (int i = 0; i < micNewPlaceModels.size(); i++) {
            if (micNewPlaceModels.get(i).getIs_null() != 1) {
                if (micNewPlaceModels.get(i).getMic_wowo_id().equals(item.getWowo_id())) {
                    loadImage(micIconID[i], ivJinmai);
                    ivJinmai.setVisibility(View.VISIBLE);
                    break;
                }
            }
            ivJinmai.setVisibility(View.GONE);
        }

    }


}
