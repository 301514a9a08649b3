/*
 * Shows a centered profile card for one chat-room user and wires its buttons to follow, message,
 * gift, profile page and report or blacklist actions. The constructor inflates the layout, binds
 * the views, fills the action grid from the given button list and sends the profile request. The
 * rest happens in mCallback. When the profile arrives, the card is filled and its click listeners
 * are installed. For anyone but the viewer, two further requests check the follow and blacklist
 * status, and their answers set up the follow button and the report sheet. Following is requested
 * by posting AttentRoomEvent, blacklist changes are sent straight to the server, and each dismiss
 * posts ActivityOnResumeEvent.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.chatroom.ActivityOnResumeEvent;
import com.zenmemex.chatroom.event.chatroom.AttentRoomEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.chatroom.BtnInfoModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.manager.YxSendMsgManager;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.ui.activity.chatroom.JuNewBaoActivity;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;
import com.zenmemex.chatroom.ui.adapter.chatroom.BtnUserNewDialogAdapter;
import com.zenmemex.chatroom.utils.EventUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class UserInfoNewDialog extends BaseDialog {

    /**
     * Request codes that tie each startHttp call to its case in mCallback. Only the three 10000x
     * codes have parse and success cases. URL_SET_USER_ELATION_REQUEST falls to the null return in
     * parsing and leaves the card unchanged.
     */
    private static final int URL_GET_USER_ID = 100001;
    private static final int URL_GET_USER_ELATION_REQUEST = 100002;
    private static final int URL_GET_USER_ELATION_BLACK_REQUEST = 100003;
    private static final int URL_SET_USER_ELATION_REQUEST = 20005;
    /**
     * Filled by the generated binder during ButterKnife.bind in the constructor. iv_icon is
     * resolved from the wwyy package's R class rather than the app's R.
     */
    @Bind(R.id.iv_jb_lh)
    ImageView ivJbLh;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.iv_sex)
    ImageView ivSex;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_wowoid)
    TextView tvWowoid;
    @Bind(R.id.tv_fan)
    TextView tvFan;
    @Bind(R.id.ll_userinfo)
    LinearLayout llUserinfo;
    @Bind(R.id.iv_cf_level)
    ImageView ivCfLevel;
    @Bind(R.id.rl_cf_level)
    RelativeLayout rlCfLevel;
    @Bind(R.id.iv_ml_level)
    ImageView ivMlLevel;
    @Bind(R.id.rl_ml_level)
    RelativeLayout rlMlLevel;
    @Bind(R.id.iv_online_level)
    ImageView ivOnlineLevel;
    @Bind(R.id.rl_online_level)
    RelativeLayout rlOnlineLevel;
    @Bind(R.id.ll_icon)
    LinearLayout llIcon;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.tv_attent)
    TextView tvAttent;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.tv_gift)
    TextView tvGift;
    @Bind(R.id.rv_btn)
    RecyclerView rvBtn;
    @Bind(R.id.rl_close)
    RelativeLayout rlClose;
    @Bind(R.id.view_attent)
    View viewAttent;
    @Bind(R.id.ll_orther_can_see)
    LinearLayout llOrtherCanSee;
    @Bind(R.id.rl_jb_lh)
    RelativeLayout rlJbLh;
    @Bind(R.id.rl_online_medal)
    RelativeLayout rlOnlineMedal;
    @Bind(R.id.lv_brand)
    LinearLayout lv_brand;
    @Bind(R.id.iv_brand_icon)
    ImageView iv_brand_icon;
    @Bind(R.id.tv_brand_name)
    TextView tv_brand_name;
    BtnUserNewDialogAdapter mAdapter;
    /**
     * Profile of the viewed user. It stays null until the URL_GET_USER_ID response succeeds, and
     * every listener that reads it is installed only after it has been set.
     */
    UserModel thisUserInfo;
    /**
     * micnum and roomid are not used by the card itself. They are only passed on to
     * GiftSendNewDialog.
     */
    int micnum;
    String mYunXinId;
    /**
     * Id of the viewed user as given by the caller. It is used for the profile request, the avatar
     * link and the report sheet, while the relation queries take the id from the fetched profile
     * instead.
     */
    String wowo_id;
    String roomid;
    /**
     * Inflated in the constructor but set as content only in onCreate, so the views can be bound
     * and filled before the dialog is first shown.
     */
    private View mView;

    /**
     * Views are bound before anything else because the rlJbLh, rvBtn and rlClose calls below need
     * them. The profile request is sent before the dialog is shown.
     */
    public UserInfoNewDialog(@NonNull BaseActivity context, String wowoid, int micnum, List<BtnInfoModel> btnInfos, String roomid) {
        super(context);
        wowo_id = wowoid;
        this.micnum = micnum;
        this.roomid = roomid;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_userinfo, null);
        ButterKnife.bind(this, mView);
        // Hides the report/blacklist entry when the viewer opens their own card, comparing by
        // wowo_id.
        if (mContext.getUser_2().getWowo_id().equals(wowoid)) rlJbLh.setVisibility(View.GONE);
        else rlJbLh.setVisibility(View.VISIBLE);
        // Does nothing until the blacklist-status reply replaces it with a listener that opens the
        // bottom sheet. On the viewer's own card no such reply is requested, so this listener
        // stays.
        rlJbLh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        GetUserInfo();
        mAdapter = new BtnUserNewDialogAdapter(mContext, btnInfos, this);
        // Four columns, so six buttons lay out as a row of four over a row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rvBtn.setLayoutManager(gridLayoutManager);
        rvBtn.setAdapter(mAdapter);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                // The two relation queries share one response shape, a list of users. Any code
                // without a case, including URL_SET_USER_ELATION_REQUEST, returns null.
                switch (requestCode) {
                    case URL_GET_USER_ID:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case URL_GET_USER_ELATION_REQUEST:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                    case URL_GET_USER_ELATION_BLACK_REQUEST:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                switch (requestCode) {
                    case URL_GET_USER_ID:
                        ApiObjResponse<UserModel> response1 = (ApiObjResponse<UserModel>) response;
                        // If the result is missing or not successful, the card keeps its layout
                        // defaults and no listeners are added.
                        if (response != null && response1.isSuccessed()) {
                            thisUserInfo = response1.getResult();
                            // A successful reply without a result stops here, before any listener
                            // is installed, so the gift, message, avatar and follow views stay
                            // without listeners.
                            if (thisUserInfo == null) return;
                            tvGift.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The gift dialog receives the fetched profile, micnum and
                                    // roomid. It is shown through the activity's fragment manager,
                                    // and then this card closes.
                                    new GiftSendNewDialog(mContext, micnum, thisUserInfo, null, null, roomid).show(mContext.getSupportFragmentManager(), "tag");
                                    dismiss();
                                }
                            });
                            if (!TextUtils.isEmpty(thisUserInfo.getNickname())) {
                                tvNickname.setText(thisUserInfo.getNickname());
                            }
                            // Only sex 1 gets the boy icon. Any other value, 0 included, gets the
                            // other icon.
                            if (thisUserInfo.getSex() == 1) {
                                ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
                            } else {
                                ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
                            }
                            //财富等级
                            mContext.loadImage(thisUserInfo.getWealth_level_img(), ivCfLevel);
                            mContext.loadImage(thisUserInfo.getOnline_level_img(), ivOnlineLevel);
                            //魅力等级
                            mContext.loadImage(thisUserInfo.getCharm_level_img(), ivMlLevel);
                            // Concatenating with "" passes a String, so the value is shown as text
                            // whatever its type. It never reaches setText(int), which treats its
                            // argument as a resource id.
                            tvAge.setText(thisUserInfo.getAge_group() + "");
                            // A non-empty good id takes precedence over the alias. For example, a
                            // good id of 888 shows "ID：888" even when an alias id exists.
                            if (!TextUtils.isEmpty(thisUserInfo.getGood_user_id())) {
                                tvWowoid.setText("ID：" + thisUserInfo.getGood_user_id());
                            } else tvWowoid.setText("ID：" + thisUserInfo.getAlias_user_id());
                            tvFan.setText("粉丝：" + thisUserInfo.getFan_num());
                            mYunXinId = thisUserInfo.getYunxin_accid();
                            mContext.loadCircleImage(thisUserInfo.getIcon_url(), ivIcon);
                            //判断关注拉黑状态
                            if (thisUserInfo.getWowo_id().equals(mContext.getUser_2().getWowo_id())) {
                                llOrtherCanSee.setVisibility(View.GONE);
                            } else {
                                // --- 是否关注了该用户---
                                GetUserElation_Attent();
                                // --- 是否拉黑了该用户---
                                GetUserElation_Black();
                            }
                            tvMsg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Messaging uses the profile's Yunxin account id, not wowo_id.
                                    YxSendMsgManager.getInstance().startSendMsg(mContext, thisUserInfo.getYunxin_accid());
                                }
                            });
                            ivIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, UserNewPageActivity.class);
                                    // Opens the profile page with the id the card was created
                                    // with, then closes the card.
                                    intent.putExtra("wowoid", wowo_id);
                                    mContext.launchActivity(intent);
                                    dismiss();
                                }
                            });
                            // The medal row appears only when a brand name exists. Within it, the
                            // background color is optional.
                            if (!TextUtils.isEmpty(thisUserInfo.getBrand_name())) {
                                rlOnlineMedal.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(thisUserInfo.getBrand_background())) {
                                    // mutate gives this view its own drawable state, so recoloring
                                    // it does not change other views that share the background
                                    // resource. The cast requires lv_brand's background to be a
                                    // GradientDrawable.
                                    GradientDrawable myGrad = (GradientDrawable) lv_brand.getBackground().mutate();
                                    // The server value is prefixed with '#', so "FF6600" becomes
                                    // "#FF6600" before it is parsed.
                                    myGrad.setColor(Color.parseColor("#" + thisUserInfo.getBrand_background()));
                                }
                                mContext.loadImage(thisUserInfo.getBrand_icon(), iv_brand_icon);
                                tv_brand_name.setText(thisUserInfo.getBrand_name());
                            } else {
                                rlOnlineMedal.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case URL_GET_USER_ELATION_REQUEST:
                        ApiListResponse<UserModel> response2 = (ApiListResponse<UserModel>) response;
                        if (response != null && response2.isSuccessed()) {
                            List<UserModel> children = response2.getResult();
                            // Any non-empty list counts as already following. A null or empty list
                            // counts as not following.
                            if (children != null && children.size() > 0) {
                                tvAttent.setText("已关注");
                                // Colors are packed ARGB ints, and -1 is opaque white.
                                tvAttent.setTextColor(-1);
                                tvAttent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The card does not change the follow itself. It posts
                                        // AttentRoomEvent with false here and true in the other
                                        // branch, then closes.
                                        EventUtil.post(new AttentRoomEvent(-1, thisUserInfo.getWowo_id(), false));
                                        dismiss();
                                    }
                                });
                            } else {
                                tvAttent.setText("+关注");
                                tvAttent.setTextColor(-5881);
                                tvAttent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        EventUtil.post(new AttentRoomEvent(-1, thisUserInfo.getWowo_id(), true));
                                        dismiss();
                                    }
                                });
                            }
                        }
                        break;
                    case URL_GET_USER_ELATION_BLACK_REQUEST:
                        ApiListResponse<UserModel> response3 = (ApiListResponse<UserModel>) response;
                        if (response != null && response3.isSuccessed()) {
                            List<UserModel> children = response3.getResult();
                            // A non-empty list means the viewer has already blacklisted this user.
                            // The flag passed to showBottomDialog decides whether the sheet offers
                            // removal or addition.
                            if (children != null && children.size() > 0) {
                                rlJbLh.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showBottomDialog(true, wowo_id);
                                    }
                                });
                            } else {
                                rlJbLh.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showBottomDialog(false, wowo_id);
                                    }
                                });
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
                // A failure of any request only closes the activity's loading dialog. The card
                // keeps its current state and the request is not retried.
                mContext.closeLoadingDialog();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check reads the host activity's window, not this dialog's. When that window is null,
        // setContentView is skipped.
        Window dialogWindow = mContext.getWindow();
        if (dialogWindow == null) return;
        setCanceledOnTouchOutside(true);//点击外部是否消失
        setCancelable(true);//点击返回键是否消失
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();

        // Applied after super.show(), which runs onCreate on the first show, so the gravity,
        // animation and full-width layout are set on a window that already has its content.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialog_scale_anim);

        // Full screen width, with height wrapping the card.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every close routed through dismiss posts this event after the dialog is gone. That
        // covers the close button and the gift, avatar, follow and blacklist actions.
        EventUtil.post(new ActivityOnResumeEvent());
    }

    private void GetUserInfo() {
        // Adds the viewed user's wowo_id to the base parameters. The reply is handled under
        // URL_GET_USER_ID.
        HashMap<String, String> mapParams = getBaseParams();
        mapParams.put("wowo_id", wowo_id);
        startHttp("POST", InterfaceAddress.GET_HOME_USER_INFO, mapParams, URL_GET_USER_ID);
    }

    //获取是否关注该用户
    private void GetUserElation_Attent() {
        // Both relation queries send the viewer as wowo_id and the viewed user as to_wowo_id. They
        // differ only in status ("0" here, "4" for the blacklist) and in request code, which
        // routes each reply to its own case. Both read thisUserInfo, so they are called only from
        // the profile success branch.
        HashMap<String, String> mapParams = getBaseParams();
        mapParams.put("wowo_id", mContext.getUser_2().getWowo_id());
        mapParams.put("to_wowo_id", thisUserInfo.getWowo_id());
        mapParams.put("status", "0");
        startHttp("POST", InterfaceAddress.URL_GET_USER_ELATION, mapParams, URL_GET_USER_ELATION_REQUEST);
    }

    //获取我是否将该用户拉黑
    private void GetUserElation_Black() {
        HashMap<String, String> mapParams = getBaseParams();
        mapParams.put("wowo_id", mContext.getUser_2().getWowo_id());
        mapParams.put("to_wowo_id", thisUserInfo.getWowo_id());
        mapParams.put("status", "4");
        startHttp("POST", InterfaceAddress.URL_GET_USER_ELATION, mapParams, URL_GET_USER_ELATION_BLACK_REQUEST);
    }

    /**
     * 拉黑该用户
     */
    public void SetUserElation_Black(String towowoid) {
        // Posts to the set endpoint with the same status "4" as the blacklist query. Its reply is
        // not handled, so the card shows no result.
        HashMap<String, String> mapParams = getBaseParams();
        mapParams.put("wowo_id", mContext.getUser_2().getWowo_id());
        mapParams.put("to_wowo_id", towowoid);
        mapParams.put("status", "4");
        startHttp("POST", InterfaceAddress.URL_SET_USER_ELATION, mapParams, URL_SET_USER_ELATION_REQUEST);
    }

    /**
     * 取消拉黑该用户
     */
    public void SetUserElation_NoBlack(String towowoid) {
        // Same request as SetUserElation_Black but with status "7". towowoid comes from the sheet,
        // which passes the card's wowo_id.
        HashMap<String, String> mapParams = getBaseParams();
        mapParams.put("wowo_id", mContext.getUser_2().getWowo_id());
        mapParams.put("to_wowo_id", towowoid);
        mapParams.put("status", "7");
        startHttp("POST", InterfaceAddress.URL_SET_USER_ELATION, mapParams, URL_SET_USER_ELATION_REQUEST);
    }

    /**
     * Builds a new sheet on each tap. The report item always comes first, followed by one
     * blacklist item chosen by isblack, a value fixed when the blacklist-status reply installed
     * the listener.
     */
    public void showBottomDialog(boolean isblack, final String towowoid) {
        //    是  已经加入黑名单,点击展示举报和移出黑名单
        //    否  还没加入黑名单,点击展示举报和加入黑名单

        BottomDialog dialog = new BottomDialog(mContext)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        dialog.addSheetItem("举报", BottomDialog.SheetItemColor.Blue, new BottomDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Reporting leaves this card open, unlike the blacklist items, which close it
                // before sending their request.
                Intent intent = new Intent(mContext, JuNewBaoActivity.class);
                intent.putExtra("towowoid", towowoid);
                mContext.launchActivity(intent);
            }
        });
        if (isblack == true) {//黑名单
            dialog.addSheetItem("移出黑名单", BottomDialog.SheetItemColor.Blue, new BottomDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // This dismiss resolves to UserInfoNewDialog.dismiss, which cancels the card's
                    // requests, so the card closes before the request is sent.
                    dismiss();
                    SetUserElation_NoBlack(towowoid);
                }
            });
        } else {//不在黑名单
            dialog.addSheetItem("加入黑名单", BottomDialog.SheetItemColor.Blue, new BottomDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // Same order as removal: the card closes first, then the add request is sent.
                    dismiss();
                    SetUserElation_Black(towowoid);
                }
            });
        }
        dialog.show();
    }
}
