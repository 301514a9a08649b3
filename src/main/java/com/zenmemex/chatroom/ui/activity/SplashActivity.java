/*
 * Runs the launch screen: it starts a background service, asks for runtime permissions on API 23
 * and up, re-logs in a stored user and then fetches app configuration. Every request goes through
 * startHttp with a request code, and the shared mCallback parses and routes each reply by that
 * code. A successful or rejected login reply both lead to the config request. The config reply
 * saves the configuration, reads the stored user again and opens either the login screen or the
 * main screen. Both exits wait until at least 2000 ms have passed since initValue recorded
 * starTime.
 */
package com.zenmemex.chatroom.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.config.ConfigModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.service.CoreService;
import com.zenmemex.chatroom.ui.activity.login.LoginNewActivity;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.MD5Util;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * 启动页面
 */
public class SplashActivity extends BaseActivity {


    /**
     * Request codes are passed to startHttp and handed back to the parse and success callbacks,
     * whose switch statements use them to tell which reply arrived, so they must stay distinct.
     */
    private static final int URL_GET_USER_ID = 100001;

    private static final int URL_GET_CONFIG = 100002;


    /**
     * Shared by password login and third-party login, since both post to the same login address.
     */
    private static final int REQUEST_USER_LOGIN_CODE = 100003;

    @Bind(R.id.iv_bg_bot)
    TextView ivBgBot;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    //是否立即跳转页面
    private boolean canJumpImmediately = true;

    //页面是否销毁
    private boolean isDestory = false;

    /**
     * Set in initValue; jump and jump_login measure the splash's minimum display time from it.
     */
    long starTime = 0;

    /**
     * Any exception from startService is printed and ignored, so the launch flow continues without
     * the service.
     */
    @Override
    public void initParam() {
        try {
            startService(new Intent(mContext, CoreService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Only entered when a stored user exists; the actual work is the re-login in startLoing.
     */
    private void GetUserInfo() {
        startLoing();
    }

    private boolean requestPermissionsFinish = false;

    /**
     * Adds wowo_id to the base parameters only when a stored user with a non-empty id exists, so a
     * first launch sends the config request without it.
     */
    private void GetConfig() {
        HashMap<String, String> params = getBaseParams();
        if (mContext != null
                && mContext.getUser_2() != null
                && !TextUtils.isEmpty(mContext.getUser_2().getWowo_id())
                ) {
            params.put("wowo_id", mContext.getUser_2().getWowo_id());
        }
        startHttp("POST", InterfaceAddress.URL_GET_CONFIG, params, URL_GET_CONFIG);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initNetCallback() {
        // Parsing and handling are split: onParseCallback turns the raw body into an
        // ApiObjResponse typed by request code, and the object it returns is what
        // onSuccessCallback receives for the same code.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requstCode, String result) throws IOException {
                LogUtil.e("111111===" + result);
                switch (requstCode) {
                    case URL_GET_USER_ID: {
                        Type type = new TypeReference<ApiObjResponse<UserModel>>() {
                        }.getType();
                        ApiObjResponse<UserModel> obj = JSON.parseObject(result, type);
                        return obj;
                    }

                    case URL_GET_CONFIG: {
                        Type type = new TypeReference<ApiObjResponse<ConfigModel>>() {
                        }.getType();
                        ApiObjResponse<ConfigModel> obj = JSON.parseObject(result, type);
                        return obj;
                    }
                    case REQUEST_USER_LOGIN_CODE: {
                        Type type = new TypeReference<ApiObjResponse<UserModel>>() {
                        }.getType();
                        ApiObjResponse<UserModel> obj = JSON.parseObject(result, type);
                        return obj;
                    }

                }
                // An unknown request code yields null; every case in onSuccessCallback ignores a
                // null object.
                return null;
            }

            @Override
            public void onSuccessCallback(int requstCode, Object object) {
                switch (requstCode) {
                    case URL_GET_CONFIG: {
                        if (object != null) {
                            ApiObjResponse<ConfigModel> obj = (ApiObjResponse<ConfigModel>) object;
                            String msg = obj.getMsg();
                            // When the server reports failure, the toast is the only effect and no
                            // screen change is scheduled.
                            if (obj.isSuccessed()) {
                                ConfigModel ss = obj.getResult();
                                config = ss;
                                setConfig(config);
                                // The stored user is read again here rather than reusing mUser, so
                                // the stored state set by the login handling decides between the
                                // login and main screens.
                                requestPermissionsFinish = true;
                                mUser = getUser_2();
                                if (mUser == null) {
                                    jump_login();
                                } else {
                                    jump();
                                }
                            } else {
                                showToast("服务端异常，请手动重试");
                            }
                        }
                        break;
                    }
                    case URL_GET_USER_ID: {
                        if (object != null) {
                            ApiObjResponse<UserModel> obj = (ApiObjResponse<UserModel>) object;
                            if (obj.isSuccessed()) {
                                UserModel ss = obj.getResult();
                                // identity, mic_identity and is_online are carried over from the
                                // previous user object onto the fresh model; if mUser is null the
                                // exception is swallowed and the new model is kept without them.
                                try {
                                    ss.setIdentity(mUser.getIdentity());
                                    ss.setMic_identity(mUser.getMic_identity());
                                    ss.setIs_online(mUser.getIs_online());
                                } catch (Exception e) {

                                }

                                mUser = ss;
                                setUser(mUser);
                                GetConfig();
                            }
                        }
                        break;
                    }
                    case REQUEST_USER_LOGIN_CODE: {
                        // The loading dialog is closed first, whatever the response holds.
                        closeLoadingDialog();
                        if (object != null) {
                            ApiObjResponse<UserModel> obj = (ApiObjResponse<UserModel>) object;
                            if(obj.isSuccessed()) {
                                UserModel ss = obj.getResult();
                                try {
                                    ss.setIdentity(mUser.getIdentity());
                                    ss.setMic_identity(mUser.getMic_identity());
                                    ss.setIs_online(mUser.getIs_online());
                                } catch (Exception e) {

                                }
                                mUser = ss;
                                setUser(mUser);
                                GetConfig();
                            }else {
                                showToast(obj.getMsg());
                                mUser=null;
                                setUser(mUser);
                                GetConfig();
                            }
                        }
                        break;
                    }
                }

            }

            @Override
            public void onFailureCallback(int requstCode, int errorCode, Exception e) {
                // A failure of any request only shows a toast; no retry and no navigation follow,
                // so the splash stays open.
                showToast("服务端异常，请手动重试");
            }
        };
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initValue() {
        // starTime must be set before any request starts, because jump and jump_login subtract it
        // from the current time.
        starTime = System.currentTimeMillis();
        // Below API 23 permissions are granted at install time, so the same user check as
        // onGranted runs directly.
        if (Build.VERSION.SDK_INT >= 23) {
            ToPermission();
        } else {
            mUser = getUser_2();
            if (mUser == null) {
                GetConfig();
            } else {
                GetUserInfo();
            }

        }
    }

    /**
     * Asks for all listed permissions in one request through the Acp library; the launch continues
     * only from onGranted, while onDenied shows a toast and finishes the activity.
     */
    public void ToPermission() {
        /**
         *
         * 动态权限申请
         */
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.REORDER_TASKS,
                Manifest.permission.CAMERA,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.ACCESS_NETWORK_STATE
        ).build(), new AcpListener() {
            @Override
            public void onGranted() {
                // Without a stored user no re-login is possible, so only configuration is fetched
                // and its reply routes to the login screen.
                mUser = getUser_2();
                if (mUser == null) {
                    GetConfig();
                } else {
                    GetUserInfo();
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                showToast("此功能需要您授权，否则将不能正常使用");
                finish();
            }
        });
    }



    private void imLogin() {
    }

    @Override
    public void initAdapter() {

    }

    /**
     * With neither a WeChat nor a QQ id stored, logs in with the stored wowo_id and password;
     * otherwise sends both third-party ids, even if one is empty. With no stored user it sends
     * nothing, so no reply and no navigation follow.
     */
    private void startLoing() {
        if (mContext.getUser_2() != null) {
            if(TextUtils.isEmpty(mContext.getUser_2().getWechat_app_id())
                    &&TextUtils.isEmpty(mContext.getUser_2().getQq_app_id())) {
                UserPwdLogin(mContext.getUser_2().getWowo_id(), mContext.getUser_2().getPassword());
            }else {
                UserLogin(mContext.getUser_2().getWechat_app_id(), mContext.getUser_2().getQq_app_id());
            }
        }
    }

    private void UserLogin(String wechat_app_id, String qq_app_id) {
        HashMap<String, String> params = getBaseParams();
        params.put("wechat_app_id", wechat_app_id);
        params.put("qq_app_id", qq_app_id);
        startHttp("POST", InterfaceAddress.URL_USER_LOGIN, params, REQUEST_USER_LOGIN_CODE);
    }
    /**
     * The caller passes the stored wowo_id as phone, so it is sent under the phone key and the
     * password under psd.
     */
    private void UserPwdLogin(String phone, String psd) {
        HashMap<String, String> params = getBaseParams();
        params.put("phone", phone);
        params.put("psd", psd);
        startHttp("POST", InterfaceAddress.URL_USER_LOGIN, params, REQUEST_USER_LOGIN_CODE);
    }



    @Override
    protected void onResume() {
        super.onResume();
        if (requestPermissionsFinish && canJumpImmediately) {
        }
    }

    /**
     * Waits out the rest of the 2000 ms minimum: a reply 600 ms after starTime gives disTime =
     * 2000 - 600 = 1400, so the login screen opens 1400 ms later, while a reply after 2500 ms
     * gives 0. The inner post with 0 delay runs one message-queue pass later, and finish removes
     * the splash from the back stack.
     */
    private void jump_login() {
        long disTime = System.currentTimeMillis() - starTime;
        if (disTime > 2000) {
            disTime = 0;
        } else {
            disTime = 2000 - disTime;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        launchActivity(LoginNewActivity.class);
                        finish();
                    }
                }, 0);

            }
        }, disTime);
    }

    /**
     * Same timing as jump_login, but opens MainActivity and then finishes the splash.
     */
    private void jump() {
        LogUtil.e("xxx", "跳转！！！");
        long disTime = System.currentTimeMillis() - starTime;
        if (disTime > 2000) {
            disTime = 0;
        } else {
            disTime = 2000 - disTime;
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        launchActivity(MainActivity.class);
                        finish();
                    }
                }, 0);

            }
        }, disTime);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public SplashActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity was started from the launcher with the MAIN action but is not the
        // root of its task, it finishes at once, so the existing task is shown instead of a second
        // launch flow.
        if (!isTaskRoot()) {

            Intent intent = getIntent();

            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }


        }
        // The layout must be set before ButterKnife.bind, because the binder's findRequiredView
        // fails on a missing view.
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);


        LogUtil.e("xxx", "md5=" + MD5Util.MD5("123321"));

    }

}
