/*
 * Shows a dialog with one user's profile, looked up by the wowo_id passed in. The constructor
 * inflates the layout, binds its views and at once posts a request tagged URL_GET_USER_ID. The
 * callback built in initNetCallback turns the JSON reply into an ApiObjResponse of UserModel. On a
 * successful result it fills in the name, age, ID, fan count, gender icon, avatar, three level
 * images and an optional brand badge. The reply is matched to the request only by that tag, so the
 * parse and success switches must use the same constant. Tapping rlClose dismisses the dialog.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;

import java.io.IOException;
import java.util.HashMap;

public class UserMyselfInfoDialog extends BaseDialog {

    private View mView;
    /**
     * Request code passed to startHttp; the parse and success callbacks switch on it to recognise
     * the user-info reply.
     */
    private static final int URL_GET_USER_ID = 100001;
    private static final int URL_GET_USER_ELATION_REQUEST = 100002;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.rl_close)
    RelativeLayout rlClose;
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
    /**
     * Holds the last successfully parsed profile; it stays null until a reply with isSuccessed
     * true arrives.
     */
    UserModel thisUserInfo;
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
    @Bind(R.id.rl_online_medal)
    RelativeLayout rlOnlineMedal;
    @Bind(R.id.lv_brand)
    LinearLayout lv_brand;
    @Bind(R.id.iv_brand_icon)
    ImageView iv_brand_icon;
    @Bind(R.id.tv_brand_name)
    TextView tv_brand_name;
    String wowo_id;

    public UserMyselfInfoDialog(@NonNull BaseActivity context, String wowo_id) {
        super(context);
        this.wowo_id = wowo_id;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_screen_myself_userinfo, null);
        // Views must be bound before GetUserInfo and the close listener below, because both the
        // listener and the reply handler use these fields.
        ButterKnife.bind(this, mView);
        GetUserInfo();
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserMyselfInfoDialog.this.dismiss();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int what, String json) throws IOException {
                switch (what) {
                    case URL_GET_USER_ID:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<UserModel>>() {
                        });

                }
                return null;
            }

            @Override
            public void onSuccessCallback(int what, Object data) {
                switch (what) {
                    case URL_GET_USER_ID:
                        // The cast relies on onParseCallback having returned this type for the
                        // same code; a null or unsuccessful response leaves every view as
                        // inflated.
                        ApiObjResponse<UserModel> userId = (ApiObjResponse<UserModel>) data;
                        if (userId != null && userId.isSuccessed()) {
                            thisUserInfo = userId.getResult();
                            tvNickname.setText(thisUserInfo.getNickname());
                            // Appending an empty string turns the age group into text, so the
                            // CharSequence overload of setText runs instead of the one that takes
                            // a resource id; the fan count below is built the same way.
                            tvAge.setText(thisUserInfo.getAge_group()+"");
                            // Prefers the good user ID when it is non-empty and falls back to the
                            // alias ID, so a profile whose good_user_id is "" shows the alias.
                            if(!TextUtils.isEmpty(thisUserInfo.getGood_user_id())){
                                tvWowoid.setText("ID："+thisUserInfo.getGood_user_id());
                            }else {
                                tvWowoid.setText("ID："+thisUserInfo.getAlias_user_id());
                            }
                            tvFan.setText("粉丝："+thisUserInfo.getFan_num());
                            // Only the value 1 picks the boy icon; any other sex value, including
                            // 0, shows the other gender icon.
                            if (thisUserInfo.getSex() == 1) {
                                ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
                            } else {
                                ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
                            }
                            mContext.loadCircleImage(thisUserInfo.getIcon_url(), ivIcon);
                            mContext.loadImage(thisUserInfo.getWealth_level_img(), ivCfLevel);
                            mContext.loadImage(thisUserInfo.getOnline_level_img(), ivOnlineLevel);
                            mContext.loadImage(thisUserInfo.getCharm_level_img(), ivMlLevel);
                            // A null or empty brand name hides the whole badge. Otherwise the
                            // badge is shown and its colour, icon and name are filled in.
                            if (TextUtils.isEmpty(thisUserInfo.getBrand_name())) {
                                rlOnlineMedal.setVisibility(View.GONE);
                            } else {
                                rlOnlineMedal.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(thisUserInfo.getBrand_background())) {
                                    // mutate() gives this view its own copy of the drawable state,
                                    // so recolouring it does not change other views that share the
                                    // same background resource. The background must be a
                                    // GradientDrawable for the cast to hold.
                                    GradientDrawable drawable = (GradientDrawable) lv_brand.getBackground().mutate();
                                    // The colour arrives without its leading hash, so "FF6600"
                                    // becomes "#FF6600" before Color.parseColor reads it.
                                    drawable.setColor(Color.parseColor("#" + thisUserInfo.getBrand_background()));
                                }
                                mContext.loadImage(thisUserInfo.getBrand_icon(), iv_brand_icon);
                                tv_brand_name.setText(thisUserInfo.getBrand_name());
                            }
                        }

                }
            }

            @Override
            public void onFailureCallback(int what, int errCode, Exception e) {
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the host activity has no window, the content view is never set and the dialog stays
        // empty.
        if (mContext.getWindow() == null)
            return;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
        // Window placement and size are set after super.show(), which runs onCreate on the first
        // show; the dialog spans the full width and wraps its height.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 查看用户信息
     */
    private void GetUserInfo() {
        // Starts from the shared base parameters and adds the wowo_id given to the constructor. It
        // then posts them with the request code that the callback matches.
        HashMap map = getBaseParams();
        map.put("wowo_id", wowo_id);
        startHttp("POST", InterfaceAddress.GET_HOME_USER_INFO, map, URL_GET_USER_ID);
    }
}
