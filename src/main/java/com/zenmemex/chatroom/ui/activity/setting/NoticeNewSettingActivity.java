/*
 * Settings screen for message notifications. initViewState loads five switches, where a stored 1
 * means on. Four of them (sound, vibrate, friend request and stranger message) come from
 * SettingManager, and the sign-in reminder comes from mUser. Changes to those four are written
 * straight back to SettingManager. The sign-in switch instead posts to the server through
 * modifyInfo, and mUser is changed only when the server reports success; otherwise the switch is
 * put back to mUser's value. Two rows leave the app: one opens the system notification settings,
 * the other calls SettingManager.openPermissionSetting.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.suke.widget.SwitchButton;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.msg.manager.SettingManager;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.utils.Util;

import java.io.IOException;
import java.util.HashMap;

public class NoticeNewSettingActivity extends BaseActivity {

    /**
     * Request code for the sign-in reminder update, checked in the parse, success and failure
     * callbacks.
     */
    private static final int REQUEST_MODIFY_USER_INFO = 100001;

    @Bind(R.id.switch_sound)
    SwitchButton mSwitchSoundBtn;//开启声音
    @Bind(R.id.switch_shake)
    SwitchButton mSwitchShakeBtn;//开启震动
    @Bind(R.id.switch_friend)
    SwitchButton mSwitchFriend;//添加好友申请通知
    @Bind(R.id.switch_stranger)
    SwitchButton mSwitchStranger;//陌生人消息通知
    @Bind(R.id.switch_sign)
    SwitchButton mSwitchSign;//签到提醒开关
    @Bind(R.id.btn_back)
    ImageView mBackIv;
    @Bind(R.id.goto_setting_id)
    TextView mGoToTv;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.rl_get_new_msg_notice)
    RelativeLayout rlGetNewMsgNotice;


    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, and initViewState needs the bound
        // switches.
        setContentView(R.layout.actrivity_notice_setting);
        ButterKnife.bind(this);
        initViewState();
    }

    @Override
    public void initValue() {
    }

    /**
     * 初始化界面
     */
    private void initViewState() {
        int soundState = SettingManager.getInstance().getMsgNoticeSound(this);
        // Only a stored 1 shows as on; 0 or any other value shows as off.
        mSwitchSoundBtn.setChecked(soundState == 1);
        int shakeState = SettingManager.getInstance().getMsgNoticeVibrate(this);
        mSwitchShakeBtn.setChecked(shakeState == 1);
        int friendNotice = SettingManager.getInstance().getFriendApplyNotice(this);
        mSwitchFriend.setChecked(friendNotice == 1);
        int strangerNotice = SettingManager.getInstance().getStarangerNotice(this);
        mSwitchStranger.setChecked(strangerNotice == 1);
        // This value comes from the cached user, not from SettingManager; the network callbacks
        // keep the switch and mUser in step.
        int signNotice = mUser.getSignin_remind();
        mSwitchSign.setChecked(signNotice == 1);

        mGoToTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开，不再提醒的设置
                SettingManager.openPermissionSetting(mContext);
            }
        });
    }

    @Override
    public void initListener() {

        // 跳转到系统通知设置
        rlGetNewMsgNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ApplicationInfo appInfo = mContext.getApplicationInfo();
                String pkg = mContext.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                try {
                    // Chosen by API level: 21 and above opens this app's notification page,
                    // exactly 19 opens the app details page, and any other level (for example 20,
                    // or 18 and below) opens the general settings screen.
                    if (Build.VERSION.SDK_INT >= 21) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        // The provider-defined extras and the app_package/app_uid extras are both
                        // filled with the same package name and uid.
                        intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
                        intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
                        intent.putExtra("app_package", pkg);
                        intent.putExtra("app_uid", uid);
                        mContext.startActivityForResult(intent, 0);
                    } else if (Build.VERSION.SDK_INT == 19) {
                        Intent localIntent = new Intent();
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        // This URI takes the package from Util.getMyPackageName instead of the pkg
                        // value read above.
                        localIntent.setData(Uri.parse("package:" + Util.getMyPackageName(mContext)));
                        mContext.startActivityForResult(localIntent, 0);
                    } else {
                        Intent intent = new Intent("android.settings.SETTINGS");
                        mContext.startActivityForResult(intent, 0);
                    }
                } catch (Exception e) {
                    // If building or starting any of the intents above throws, for example when no
                    // activity handles it, the general settings screen opens instead.
                    Intent intent = new Intent("android.settings.SETTINGS");
                    mContext.startActivityForResult(intent, 0);
                }
            }
        });
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });

        /**开关选择事件**/

        //声音开关
        mSwitchSoundBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Stores 1 for on and 0 for off, matching the == 1 check in initViewState.
                SettingManager.getInstance().setMsgNoticeSound(mContext, isChecked ? 1 : 0);
                // setConfig follows each sound and vibrate change; the friend and stranger
                // switches only store their value.
                SettingManager.getInstance().setConfig(mContext);
            }
        });

        //震动开关
        mSwitchShakeBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingManager.getInstance().setMsgNoticeVibrate(mContext, isChecked ? 1 : 0);
                SettingManager.getInstance().setConfig(mContext);
            }
        });

        //好友申请通知
        mSwitchFriend.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingManager.getInstance().setFriendApplyNotice(mContext, isChecked ? 1 : 0);
            }
        });

        //陌生人通知
        mSwitchStranger.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingManager.getInstance().setStarangerNotice(mContext, isChecked ? 1 : 0);
            }
        });

        //签到提醒
        mSwitchSign.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Example: mUser holds 1 and the switch is set to checked, as the reset in the
                // callbacks does, so true equals true and no request is sent. If the user turns it
                // off, false differs from true and modifyInfo(0) runs.
                if (isChecked == (mUser.getSignin_remind() == 1)) {
                    return;
                }
                modifyInfo(isChecked ? 1 : 0);
            }
        });
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int requestCode,
                                          String responseString) throws IOException {
                if (requestCode == REQUEST_MODIFY_USER_INFO) {
                    // Parses the reply to the sign-in update into an ApiStringResponse; every
                    // other request code gets null.
                    return JSON
                            .parseObject(
                                    responseString,
                                    new TypeReference<ApiStringResponse>() {
                                    });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object data) {
                // Closes the dialog opened by modifyInfo, whatever the request code.
                closeLoadingDialog();
                if (requestCode == REQUEST_MODIFY_USER_INFO) {
                    ApiStringResponse apiResponse = (ApiStringResponse) data;
                    if (apiResponse != null && apiResponse.isSuccessed()) {
                        // The stored value is read from the switch's current state rather than
                        // from the value that was sent; it is then saved on mUser and passed to
                        // setUser.
                        int value = mSwitchSign.isChecked() ? 1 : 0;
                        mUser.setSignin_remind(value);
                        setUser(mUser);
                    } else {
                        // On a null or unsuccessful reply the switch goes back to mUser's value.
                        // If this fires the listener, its guard sees that the value matches mUser
                        // and sends nothing.
                        mSwitchSign.setChecked(mUser.getSignin_remind() == 1);
                    }
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int which, Exception e) {
                // On failure the switch is returned to the value that mUser still holds.
                closeLoadingDialog();
                if (requestCode == REQUEST_MODIFY_USER_INFO) {
                    mSwitchSign.setChecked(mUser.getSignin_remind() == 1);
                }
                // This toast appears for every failure, not only for the sign-in update.
                showToast("服务端返回失败，请重新产尝试");
            }
        };
    }

    /**
     * 修改个人信息
     *
     * @param value 签到提醒开关值，1 开启，0 关闭
     */
    private void modifyInfo(int value) {
        // The dialog stays up until the success or failure callback closes it.
        showLoadingDialog(false);
        HashMap map = getBaseParams();
        map.put("user_id", mUser.getUser_id());
        // Sent as the string "1" or "0".
        map.put("signin_remind", "" + value);
        startHttp("POST", InterfaceAddress.URL_MODIFY_USERINFO, map, REQUEST_MODIFY_USER_INFO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
