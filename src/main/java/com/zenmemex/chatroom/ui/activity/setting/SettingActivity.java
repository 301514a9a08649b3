/*
 * Shows the settings screen and acts on its rows. initView sets the layout, binds the views and
 * fills the password label and the city switch from mUser. initListener attaches the click
 * handlers, most of which open another activity, and writes the image cache size into its label.
 * Toggling the switch posts can_show_city to the server, and mCallback parses the reply and
 * replaces mUser with the returned user.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.suke.widget.SwitchButton;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.ExitNewAppEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.manager.YxLoginManager;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.ui.activity.SplashActivity;
import com.zenmemex.chatroom.ui.activity.ToNewWebActivity;
import com.zenmemex.chatroom.utils.EventUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.concurrent.Callable;

//设置
public class SettingActivity extends BaseActivity {

    @Bind(R.id.rl_bind_account)
    RelativeLayout rlBindAccount;
    @Bind(R.id.rl_set_pwd)
    RelativeLayout rlSetPwd;
    @Bind(R.id.rl_black)
    RelativeLayout rlBlack;
    @Bind(R.id.rl_notice_set)   //新消息通知设置
            RelativeLayout rlNoticeSet;
    @Bind(R.id.switch_button)
    SwitchButton switchButton;
    @Bind(R.id.rl_city_show_set)    //同城是否可见
            RelativeLayout rlCityShowSet;
    @Bind(R.id.rl_go_request)
    RelativeLayout rlGoRequest;
    @Bind(R.id.rl_agree)    //用户协议
            RelativeLayout rlAgree;
    @Bind(R.id.rl_clean)    //清除缓存
            RelativeLayout rlClean;
    @Bind(R.id.tv_exit)     //退出登录
            TextView tvExit;
    @Bind(R.id.rl_back)     //返回
            RelativeLayout rlBack;
    @Bind(R.id.tv_pwd_ms)   //是否设置密码
            TextView tvPwdMs;
    @Bind(R.id.tv_cachesize)    //缓存大小
            TextView tvCachesize;
    @Bind(R.id.iv_1)
    ImageView iv1;
    @Bind(R.id.rl_yong)
    RelativeLayout rlYong;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        RefreshUI();
    }

    /**
     * A non-empty password gives the modify text, while an empty or null one gives the set text.
     * can_show_city of exactly 1 checks the switch, and any other value unchecks it.
     */
    private void RefreshUI() {
        if (!StringUtils.isEmpty(mUser.getPassword())) {
            tvPwdMs.setText("去修改");
        } else {
            tvPwdMs.setText("去设置");
        }
        if (mUser.getCan_show_city() == 1) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initListener() {
        rlYong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(YongActivity.class);
            }
        });
        rlAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ToNewWebActivity.class);
                intent.putExtra("url", InterfaceAddress.URL_USER_XIEYI);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });
        rlGoRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(ReportActivity.class);
            }
        });
        rlNoticeSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(NoticeNewSettingActivity.class);

            }
        });
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout runs in this order: the application's user is cleared and the
                // YxLoginManager session ended, then SplashActivity is launched, and
                // ExitNewAppEvent is posted last for its subscribers.
                ChatRoomApplication chatRoomApplication = (ChatRoomApplication) getApplication();
                chatRoomApplication.setNullUserToExit();
                YxLoginManager.getInstance().logOut(mContext);
                launchActivity(SplashActivity.class);
                EventUtil.post(new ExitNewAppEvent());
            }
        });
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Maps the switch to the server's integer form: checked sends 1 and unchecked
                // sends 0, matching the == 1 test in RefreshUI.
                if (isChecked) {
                    SetUserInfo_CanShowCity(1);
                } else {
                    SetUserInfo_CanShowCity(0);
                }
            }
        });
        rlBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(BlackNewActivity.class);
            }
        });
        // The size is measured once, when the listeners are attached. Afterwards the label only
        // changes when a clear succeeds.
        tvCachesize.setText(getCacheSize(mContext));
        rlClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                // Glide's clearDiskCache must be called off the main thread, so it runs on Bolts'
                // background executor. The loading dialog opened above is closed only in the
                // continuation below.
                Task.callInBackground(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        Glide.get(mContext).clearDiskCache();
                        return null;
                    }
                }).onSuccess(new Continuation<Void, Void>() {
                    // onSuccess runs this only when the background call finished without an
                    // exception or cancellation. UI_THREAD_EXECUTOR puts it on the main thread so
                    // it may touch the dialog and the label, which is set to fixed text rather
                    // than measured again.
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        closeLoadingDialog();
                        showToast("清除缓存成功");
                        tvCachesize.setText("0.0KB");
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlBindAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(BindNewAccountActivity.class);
            }
        });
        rlSetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(PasswordActivity.class);
            }
        });
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                // Only request code 108 is parsed, into ApiObjResponse<UserModel>; any other code
                // yields null.
                switch (requestCode) {
                    case REQUEST_SET_USER_INFO_REQUEST:
                        ApiObjResponse<UserModel> userModelApiObjResponse = JSON.parseObject(response, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                        return userModelApiObjResponse;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                switch (requestCode) {
                    case REQUEST_SET_USER_INFO_REQUEST:
                        // The cast is unchecked and expects the type parsed for the same request
                        // code. A null response passes the cast and falls to the failure toast
                        // with an empty message part.
                        ApiObjResponse<UserModel> userModelApiObjResponse = (ApiObjResponse<UserModel>) response;
                        if (response != null && userModelApiObjResponse.isSuccessed()) {
                            UserModel userModel = userModelApiObjResponse.getResult();
                            // The three values are copied from the current user into the returned
                            // model before it replaces mUser, so identity, mic identity and online
                            // status keep their local values whatever the reply carries. setUser
                            // then receives the merged model.
                            userModel.setIdentity(mUser.getIdentity());
                            userModel.setMic_identity(mUser.getMic_identity());
                            userModel.setIs_online(mUser.getIs_online());
                            mUser = userModel;
                            setUser(mUser);
                            showToast("设置成功");
                        } else {
                            showToast("设置失败：" + (userModelApiObjResponse != null ? userModelApiObjResponse.getMsg() : ""));
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
                // Ignores requestCode, so every failed request ends with the loading dialog closed
                // and one fixed message.
                closeLoadingDialog();
                showToast("设置失败");
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private static final int REQUEST_SET_USER_INFO_REQUEST = 108; //设置用户信息
    /**
     * Sends the flag as the string "1" or "0", with user_id added to getBaseParams. The reply
     * comes back through mCallback under request code 108.
     */
    private void SetUserInfo_CanShowCity(int can_show_city) {
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mUser.getUser_id());
        params.put("can_show_city", can_show_city + "");
        startHttp("POST", InterfaceAddress.URL_SET_USER_INFO, params, REQUEST_SET_USER_INFO_REQUEST);
    }

    /**
     * 获取图片磁盘缓存大小
     */
    public String getCacheSize(Context context) {
        // Any exception while measuring makes this return an empty string, so the label is then
        // blank instead of showing a size.
        try {
            // 取得图片磁盘缓存目录
            File file = new File(context.getCacheDir() + "/image_manager_disk_cache");
            long folderSize = getFolderSize(file);
            return getFormatSize(folderSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // 取得文件夹大小
    private long getFolderSize(File file) throws Exception {
        // Sums file lengths, recursing into each subdirectory. listFiles returns null for a path
        // that is missing or not a directory; reading length on that null throws, the catch prints
        // it, and the size gathered so far is returned, so a missing folder gives 0.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    // 单位换算
    private static String getFormatSize(double size) {
        // Divides by 1024 at each step and stops at the first unit whose value is below 1024. For
        // example, 512 bytes gives 512.0Byte, 1536 gives 1.50KB, and 5242880 gives 5120 KB, then 5
        // MB, returning 5.00MB.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives the BigDecimal the short decimal form of the double.
            // setScale(2, ROUND_HALF_UP) then keeps two places, so 1.005 becomes 1.01.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Values of 1024 GB or more end here as terabytes. This BigDecimal is built from the
        // double directly, so setScale rounds its exact binary value.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

}
