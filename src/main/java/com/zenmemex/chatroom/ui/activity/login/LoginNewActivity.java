/*
 * Drives the login screen: phone plus SMS code, phone plus password, and QQ or WeChat
 * authorization. All of these end in one server login request that stores the user and opens
 * MainActivity. Every network call goes through startHttp with a request code, and the callback
 * built in initNetCallback parses and dispatches on that code, chaining the next step. loginType,
 * phone, token and the third-party ids are fields shared between steps. The SMS and third-party
 * paths first ask whether the id is registered, then either log in or open a sign-up screen.
 * WeChat results arrive as a local broadcast that is turned into a handler message, and failures
 * are reported through uploadReason.
 */
package com.zenmemex.chatroom.ui.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.CloseLoginEvent;
import com.zenmemex.chatroom.event.login.login.MyQQLoginEvent;
import com.zenmemex.chatroom.event.login.login.MyWechatLoginEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.user.QQInfo;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.model.user.WechatInfo;
import com.zenmemex.chatroom.msg.manager.YxLoginManager;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.zenmemex.chatroom.ui.activity.ToNewWebActivity;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.MD5Util;
import com.zenmemex.chatroom.utils.UmengEventUtils;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginNewActivity extends BaseActivity {

    @Bind(R.id.v_top)
    View vTop;
    @Bind(R.id.iv_appicon)
    ImageView ivAppicon;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.iv_clear_username)
    ImageView ivClearUsername;
    @Bind(R.id.ll_username)
    LinearLayout llUsername;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.iv_clear_pwd)
    ImageView ivClearPwd;
    @Bind(R.id.togglePwd)
    ToggleButton togglePwd;
    @Bind(R.id.ll_password)
    LinearLayout llPassword;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_title_name)
    TextView tv_title_name;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_find_pwd)
    TextView tvFindPwd;
    @Bind(R.id.rl_phone_login)
    LinearLayout rlPhoneLogin;
    @Bind(R.id.rl_wechat_login)
    LinearLayout rlWechatLogin;
    @Bind(R.id.rl_qq_login)
    LinearLayout rlQqLogin;
    @Bind(R.id.ll_logintype)
    LinearLayout llLogintype;
    @Bind(R.id.tv_yhxy)
    TextView tvYhxy;
    @Bind(R.id.tv_phone_switch)
    TextView tv_phone_switch;
    @Bind(R.id.tv_yszc)
    TextView tvYszc;
    @Bind(R.id.ll_bottom_text)
    LinearLayout llBottomText;
    @Bind(R.id.view_bind_phone_get_code_tv)
    TextView viewBindPhoneGetCodeTv;
    @Bind(R.id.view_bind_phone_verify_code_et)
    EditText viewBindPhoneVerifyCodeEt;
    @Bind(R.id.rv_pwd)
    RelativeLayout rv_pwd;
    @Bind(R.id.rv_code)
    RelativeLayout rv_code;
    /**
     * Request codes passed to startHttp and switched on in the parse, success and failure
     * callbacks. Each must be unique, because the code alone decides how a response body is parsed
     * and cast.
     */
    private static final int REQUEST_USER_LOGIN_CODE = 101;
    private static final int REQUEST_ACCESSTOKEN_BY_CODE = 102;
    private static final int REQUEST_USERINFO_BY_TOKEN_CODE = 103;
    private static final int REQUEST_LOGIN_FAIL_REASON_CODE = 105;
    private static final int REQUEST_CHECK_REGISTER = 106;
    private static final int REQUEST_GET_VERIFY_CODE_CODE = 1002;
    private static final int REQUEST_CHECK_VERIFY_CODE = 1003;

    IUiListener listener;
    private IWXAPI api;

    /**
     * Stays -1 until a login starts. 0 marks the phone paths (set by tvLogin) and 1 the QQ and
     * WeChat paths. The registration-check result reads it to choose between phone and third-party
     * login or sign-up.
     */
    private int loginType = -1;
    /**
     * Holds the last failure text. uploadReason sends it only when it is non-empty, so it is set
     * just before each call that should report.
     */
    String mFailReason;

    Tencent mTencent;
    QQInfo myQQInfo;
    WechatInfo.WxUserInfoObj myWechatInfo;
    /**
     * Third-party ids for the current attempt. Each QQ or WeChat start nulls both, so UserLogin
     * and the sign-up screen receive only the id of the provider in use.
     */
    String qq_app_id = null, wechat_app_id = null, unionid = null;
    String nickname = null;
    int sex = 0;
    String icon_url = null;
    /**
     * Input flags kept by the text watchers. The login button is enabled only when both flags for
     * the active mode are true.
     */
    boolean et_username_is_nonull = false, et_password_is_nonull = false;
    private boolean et_code_is_nonull;
    /**
     * Sent as the type parameter when requesting and checking SMS codes, and passed on to the
     * password-setting screen. Nothing in this class changes it.
     */
    String COMEING_ACTIVITY_TYPE = "register";
    private int phoneSwitch = 0;//0:短信验证码登录  1：账号密码登录

    /**
     * Countdown seconds for the get-code button. The value 60 doubles as the idle marker that the
     * text watchers test before re-enabling the button, so it must be restored to 60 when a
     * countdown ends.
     */
    private int verificationCodeTime = 60;
    /**
     * Captured when a code is requested or login is clicked, then reused by the registration
     * check, phoneUserLogin and the password-setting screen.
     */
    String phone;
    /**
     * Set from the result of a successful SMS code check, and sent by phoneUserLogin or passed to
     * the password-setting screen.
     */
    private String token;
    @Override
    public void initParam() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        // Removing the pending countdown callback stops the runnable from touching views after the
        // activity is destroyed.
        mHandler.removeCallbacks(verificationCodeTimeRunnable);
    }

    /**
     * Creates the WeChat API handle and the QQ instance, and registers for the broadcast that
     * carries WeChat auth results. The same listener object is given to mTencent.login and to
     * Tencent.onActivityResultData, so it receives the QQ result by either route.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventUtil.register(this);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
        // QQ login proceeds in two hops. This listener receives the auth response with openid and
        // token and stores them on mTencent. It then requests the profile with a second listener,
        // whose result feeds CheckUserRegister.
        listener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                JSONObject jo = (JSONObject) response;
                try {
                    // The openid is kept in qq_app_id, which later becomes the id sent by
                    // UserLogin or passed to the sign-up screen. getString throws on a missing
                    // key, which lands in the outer catch.
                    qq_app_id = jo.getString("openid");
                    String accessToken = jo.getString("access_token");
                    String expires = jo.getString("expires_in");
                    mTencent.setOpenId(qq_app_id);
                    mTencent.setAccessToken(accessToken, expires);
                    QQToken qqToken = mTencent.getQQToken();
                    com.tencent.connect.UserInfo info = new com.tencent.connect.UserInfo(mContext, qqToken);
                    info.getUserInfo(new IUiListener() {
                        @Override
                        public void onComplete(Object response) {
                            JSONObject jo = (JSONObject) response;
                            try {
                                LogUtil.e("xxx", "QQUserInfo==" + ((JSONObject) response).toString());
                                String head_url = jo.getString("figureurl_qq_1");
                                String nikename = jo.getString("nickname");
                                String gender = jo.getString("gender");
                                showToast("正在登录...");
                                myQQInfo = new QQInfo();
                                myQQInfo.setHead_url(head_url);
                                myQQInfo.setNikename(nikename);
                                myQQInfo.setQq_app_id(qq_app_id);
                                // The text 男 sets sex 1 and 女 sets 2. Any other non-null text
                                // leaves the QQInfo sex unset here, and null sets 0.
                                if (gender != null) {
                                    switch (gender) {
                                        case "男":
                                            myQQInfo.setSex(1);
                                            break;
                                        case "女":
                                            myQQInfo.setSex(2);
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    myQQInfo.setSex(0);
                                }
                                // Copying into the shared nickname, sex and icon_url fields lets
                                // the registration-check result pass them to the sign-up screen
                                // without knowing which provider supplied them.
                                nickname = myQQInfo.getNikename();
                                sex = myQQInfo.getSex();
                                icon_url = myQQInfo.getHead_url();
                                LogUtil.e("xxx", "iiii===" + icon_url);
                                CheckUserRegister("qq", myQQInfo.getQq_app_id() + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("登录失败");
                                mFailReason = "登录失败，获取QQ用户信息失败 : " + e.getMessage();
                                uploadReason();
                            }
                        }

                        @Override
                        public void onError(UiError e) {
                            showToast("登录失败：" + e.errorMessage);
                        }

                        @Override
                        public void onCancel() {
                            showToast("取消登录");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("登录失败");
                    mFailReason = "登录失败，QQ授权返回数据异常 : " + e.getMessage();
                    uploadReason();
                }
            }

            @Override
            public void onError(UiError e) {
                showToast("登录失败：" + e.errorMessage);
            }

            @Override
            public void onCancel() {
                showToast("取消登录");
            }
        };

        // Registered through LocalBroadcastManager, so only broadcasts sent through the same local
        // manager with WX_LOGIN_CALLBACK_ACTION reach mReceiver.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, new IntentFilter(WX_LOGIN_CALLBACK_ACTION));
    }


    @Override
    public void initAdapter() {

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initView() {
        // The layout is set and views are bound before anything refers to them. The login button
        // and the get-code button both start disabled and are turned on only by the text watchers
        // or the countdown.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // The phone input type brings up a numeric keypad, because the username field is used as
        // the phone number in both modes.
        etUsername.setInputType(InputType.TYPE_CLASS_PHONE);
        tvLogin.setEnabled(false);
        //修改状态栏的高度
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                getStatusBarHeight());
        vTop.setLayoutParams(layoutParams);

        viewBindPhoneGetCodeTv.setEnabled(false);
        // This colour is always paired with setEnabled(false) on the get-code button, while
        // 0xFFFFD637 is paired with setEnabled(true).
        viewBindPhoneGetCodeTv.setTextColor(0xFFC5C4C9);
    }


    //获取验证码
    private void getVerifyCode(String phone) {
        // Requests an SMS code for the phone, adding to the shared base parameters. The reply is
        // parsed as ApiStringResponse under REQUEST_GET_VERIFY_CODE_CODE.
        HashMap<String, String> map = getBaseParams();
        map.put("type", COMEING_ACTIVITY_TYPE);
        map.put("phone", phone);
        startHttp("POST", InterfaceAddress.URL_GET_CODE, map, REQUEST_GET_VERIFY_CODE_CODE);
    }

    /**
     * Wires all controls. The text watchers and the mode switch share the *_is_nonull flags,
     * phoneSwitch and verificationCodeTime, which together decide whether the login and get-code
     * buttons are enabled.
     */
    @Override
    public void initListener() {
        //获取验证码
        viewBindPhoneGetCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks that arrive while the countdown or a too-short number has
                // disabled the button.
                if (!viewBindPhoneGetCodeTv.isEnabled()) return;

                phone = etUsername.getText().toString().trim();
                // Only an exact mobile-number match sends the request. The countdown starts right
                // away, without waiting for the server reply, so the button locks even if the send
                // fails.
                if (RegexUtils.isMobileExact(phone)) {
                    //获取验证码
                    getVerifyCode(phone);

                    viewBindPhoneVerifyCodeEt.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(viewBindPhoneVerifyCodeEt, 0);
                    }

                    // A zero delay runs the first tick on the next handler pass. The runnable then
                    // reposts itself every second.
                    mHandler.postDelayed(verificationCodeTimeRunnable, 0);
                } else showToast("请先输入正确格式的手机号");
            }
        });
        tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ToNewWebActivity.class);
                intent.putExtra("url", InterfaceAddress.URL_YINSI);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });
        tvYhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ToNewWebActivity.class);
                intent.putExtra("url", InterfaceAddress.URL_USER_XIEYI);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });
        ivClearUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etUsername.setText("");
            }
        });
        etUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The clear icon is visible only while the field is focused and non-empty. The
                    // parent row then takes the icon's visibility, so the whole row appears and
                    // hides with it.
                    if (etUsername.getText().toString().length() > 0) {
                        ivClearUsername.setVisibility(View.VISIBLE);
                    } else {
                        ivClearUsername.setVisibility(View.INVISIBLE);
                    }
                } else {
                    try {
                        ivClearUsername.setVisibility(View.INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ((View) ivClearUsername.getParent()).setVisibility(ivClearUsername.getVisibility());
            }
        });
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than six characters counts as a filled username. For example, 7 digits
                // enable the get-code button while 6 keep it disabled. The button is re-enabled
                // only when verificationCodeTime is 60, so typing during a countdown leaves it
                // locked.
                if (s.toString().length() > 6) {
                    et_username_is_nonull = true;
                    ivClearUsername.setVisibility(View.VISIBLE);
                    if (verificationCodeTime == 60) {
                        viewBindPhoneGetCodeTv.setEnabled(true);
                        viewBindPhoneGetCodeTv.setTextColor(0xFFFFD637);
                    }
                } else {
                    et_username_is_nonull = false;
                    ivClearUsername.setVisibility(View.INVISIBLE);
                    viewBindPhoneGetCodeTv.setEnabled(false);
                    viewBindPhoneGetCodeTv.setTextColor(0xFFC5C4C9);
                }
                ((View) ivClearUsername.getParent()).setVisibility(ivClearUsername.getVisibility());
                // In SMS mode the code watcher controls the login button, so this watcher updates
                // it only in password mode.
                if (phoneSwitch != 0) {//当用户切换到账号密码登录时
                    if (et_username_is_nonull && et_password_is_nonull) {
                        tvLogin.setEnabled(true);
                    } else {
                        tvLogin.setEnabled(false);
                    }
                }
            }
        });
        viewBindPhoneVerifyCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A code of any length counts as filled. In SMS mode, login is enabled only when
                // the username has also passed the six-character check.
                if (s.toString().length() > 0) {
                    et_code_is_nonull = true;
                    ivClearUsername.setVisibility(View.VISIBLE);
                    if (verificationCodeTime == 60) {
                        viewBindPhoneGetCodeTv.setEnabled(true);
                        viewBindPhoneGetCodeTv.setTextColor(0xFFFFD637);
                    }
                } else {
                    et_code_is_nonull = false;
                }
                ((View) ivClearUsername.getParent()).setVisibility(ivClearUsername.getVisibility());
                if (phoneSwitch == 0) {//当用户手机号为短信验证码登录
                    if (et_username_is_nonull && et_code_is_nonull) {
                        tvLogin.setEnabled(true);
                    } else {
                        tvLogin.setEnabled(false);
                    }
                }
            }
        });
        ivClearPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPassword.setText("");
            }
        });
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (etPassword.getText().toString().length() > 0) {
                        ivClearPwd.setVisibility(View.VISIBLE);
                    } else {
                        ivClearPwd.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ivClearPwd.setVisibility(View.INVISIBLE);
                }
                ((View) ivClearPwd.getParent()).setVisibility(ivClearPwd.getVisibility());
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    et_password_is_nonull = true;
                    ivClearPwd.setVisibility(View.VISIBLE);
                } else {
                    et_password_is_nonull = false;
                    ivClearPwd.setVisibility(View.INVISIBLE);
                }
                ((View) ivClearPwd.getParent()).setVisibility(ivClearPwd.getVisibility());
                // Sets the login button in either mode from the username and password flags alone.
                if (et_username_is_nonull && et_password_is_nonull) {
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setEnabled(false);
                }
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loginType 0 makes the registration-check result use phoneUserLogin or the
                // password-setting screen rather than the third-party paths.
                loginType = 0;
                phone = etUsername.getText().toString().trim();
                // SMS mode verifies the code first and continues from the
                // REQUEST_CHECK_VERIFY_CODE result. Password mode logs in directly without a
                // registration check.
                if (phoneSwitch == 0) {
                    String verifyCode = viewBindPhoneVerifyCodeEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(verifyCode)) {
                        checkVerifyCode(phone, verifyCode);
                    } else {
                        showToast("请输入验证码");
                    }
                } else {
                    UserPwdLogin();
                }
            }
        });

        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhoneNewLoginActivity.class);
                intent.putExtra("type", "register");
                launchActivity(intent);
            }
        });
        tvFindPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhoneNewLoginActivity.class);
                intent.putExtra("type", "findpass");
                launchActivity(intent);
            }
        });
        rlWechatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both ids so the later login carries only the WeChat openid. The loading
                // dialog shown below is closed by the handler message or by the network callbacks.
                loginType = 1;
                qq_app_id = null;
                wechat_app_id = null;

                if (api.isWXAppInstalled()) {
                    showLoadingDialog();
                    showToast("正在调起微信...");
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    // The auth result does not return here. It comes back through the
                    // WX_LOGIN_CALLBACK_ACTION broadcast handled by mReceiver.
                    api.sendReq(req);
                } else {
                    showToast("您还没有安装微信，请先安装微信后再登录");
                }
            }
        });
        rlPhoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qq_app_id = null;
                wechat_app_id = null;
                Intent intent = new Intent(mContext, PhoneNewLoginActivity.class);
                intent.putExtra("type", "register");
                launchActivity(intent);
            }
        });
        rlQqLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginType = 1;
                qq_app_id = null;
                wechat_app_id = null;
                // The QQ result reaches listener either directly or through onActivityResult.
                mTencent.login(mContext, "all", listener);
            }
        });
        togglePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text and unchecked masks it. In both
                // branches the cursor is put back at the end of the text.
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    etPassword.setSelection(etPassword.getText().length());
                }
            }
        });
        tv_phone_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // phoneSwitch is the value read by the watchers and the tvLogin click. The
                // find-password link is shown only in password mode.
                if (phoneSwitch == 0) {//现在使用的是手机+验证码登录，需要切换为账户+密码登录
                    phoneSwitch = 1;
                    tv_title_name.setText("账号密码登录");
                    tv_phone_switch.setText("短信验证码登录");
                    rv_pwd.setVisibility(View.VISIBLE);
                    rv_code.setVisibility(View.GONE);
                    tvFindPwd.setVisibility(View.VISIBLE);

                } else {
                    phoneSwitch = 0;
                    tv_title_name.setText("短信验证码登录");
                    tv_phone_switch.setText("账号密码登录");
                    rv_code.setVisibility(View.VISIBLE);
                    rv_pwd.setVisibility(View.GONE);
                    tvFindPwd.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Countdown tick: while verificationCodeTime is 0 or more, it shows the value, decrements it
     * and reposts itself one second later. Starting from 60, the button reads 60s down to 0s over
     * 61 ticks, and the following run resets and re-enables it.
     */
    private Runnable verificationCodeTimeRunnable = new Runnable() {

        @Override
        public void run() {
            if (verificationCodeTime >= 0) {
                viewBindPhoneGetCodeTv.setEnabled(false);
                viewBindPhoneGetCodeTv.setTextColor(0xFFC5C4C9);
                viewBindPhoneGetCodeTv.setText(verificationCodeTime + "s");
                verificationCodeTime -= 1;

                mHandler.postDelayed(this, 1000);
            } else {
                // Nothing is reposted on this branch, so the countdown stops. Restoring 60 also
                // lets the username and code watchers enable the button again.
                verificationCodeTime = 60;
                viewBindPhoneGetCodeTv.setText("获取验证码");
                viewBindPhoneGetCodeTv.setEnabled(true);
                viewBindPhoneGetCodeTv.setTextColor(0xFFFFD637);
                mHandler.removeCallbacks(this);
            }
        }
    };

    //验证验证码
    private void checkVerifyCode(String phone, String verifyCode) {
        // Sends the phone, type and entered code. The reply under REQUEST_CHECK_VERIFY_CODE
        // carries the token used later by phoneUserLogin and the password-setting screen.
        HashMap<String, String> map = getBaseParams();
        map.put("phone", phone);
        map.put("type", COMEING_ACTIVITY_TYPE);
        map.put("code", verifyCode);
        startHttp("POST", InterfaceAddress.URL_CHECK_CODE, map, REQUEST_CHECK_VERIFY_CODE);
    }

    @Override
    public void initNetCallback() {
        // The parse method runs first, and its return value is what onSuccessCallback receives for
        // the same request code. A request code not listed here parses to null.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String jsonStr) throws IOException {
                switch (requestCode) {
                    case REQUEST_ACCESSTOKEN_BY_CODE:
                        return BaseJson.parserObject(WechatInfo.WxAccessTokenObj.class, jsonStr);
                    case REQUEST_USERINFO_BY_TOKEN_CODE:
                        return BaseJson.parserObject(WechatInfo.WxUserInfoObj.class, jsonStr);
                    case REQUEST_USER_LOGIN_CODE:
                        return JSON.parseObject(jsonStr, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case REQUEST_CHECK_REGISTER:
                        // 999 stands for any reply whose status is not ok or that fails to parse,
                        // and it falls to the default branch of the success switch. Otherwise data
                        // is the registration flag: 1 means registered and 0 means not.
                        int status = 999;
                        try {
                            JSONObject jo = new JSONObject(jsonStr);
                            String curstatus = jo.getString("status");
                            if (!StringUtils.isEmpty(curstatus) && curstatus.equals("ok")) {
                                status = jo.getInt("data");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return status;
                    case REQUEST_GET_VERIFY_CODE_CODE:
                        return JSON.parseObject(jsonStr, ApiStringResponse.class);
                    case REQUEST_CHECK_VERIFY_CODE:
                        return JSON.parseObject(jsonStr, ApiStringResponse.class);
                }

                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                // Each WeChat step starts the next one: the code is exchanged for a token, the
                // token for the profile, and the profile leads to the registration check.
                switch (requestCode) {
                    case REQUEST_ACCESSTOKEN_BY_CODE:
                        WechatInfo.WxAccessTokenObj accessTokenObj = (WechatInfo.WxAccessTokenObj) result;
                        if (accessTokenObj == null) {
                            showToast("登录失败");
                            mFailReason = "根据code获取accessToken失败";
                            uploadReason();
                            closeLoadingDialog();
                            return;
                        }

                        getWxUserInfo(accessTokenObj.getAccess_token(), accessTokenObj.getOpenid());
                        break;
                    case REQUEST_USERINFO_BY_TOKEN_CODE:
                        WechatInfo.WxUserInfoObj wxUserInfoObj = (WechatInfo.WxUserInfoObj) result;
                        if (wxUserInfoObj == null) {
                            showToast("登录失败，获取用户信息失败");
                            mFailReason = "根据accessToken获取用户信息失败";
                            uploadReason();
                            closeLoadingDialog();
                            return;
                        }
                        showToast("正在登录...");
                        closeLoadingDialog();
                        // The profile fills the shared fields read by the sign-up screen, and its
                        // openid becomes wechat_app_id for UserLogin.
                        myWechatInfo = wxUserInfoObj;
                        nickname = myWechatInfo.getNickname();
                        sex = myWechatInfo.getSex();
                        icon_url = myWechatInfo.getHeadimgurl();
                        wechat_app_id = myWechatInfo.getOpenid();
                        unionid = myWechatInfo.getUnionid();
                        CheckUserRegister("wechat", myWechatInfo.getOpenid() + "");
                        break;
                    case REQUEST_USER_LOGIN_CODE:
                        closeLoadingDialog();
                        ApiObjResponse<UserModel> mApiObjResponse = (ApiObjResponse<UserModel>) result;
                        // On success, identity, mic identity and online state are copied from the
                        // current mUser onto the returned user before it replaces mUser. IM login
                        // then starts, MainActivity opens and this screen finishes.
                        if (mApiObjResponse.isSuccessed()) {
                            UserModel user = mApiObjResponse.getResult();
                            if (user != null && !StringUtils.isEmpty(user.getUser_id())) {
                                user.setIdentity(LoginNewActivity.this.mUser.getIdentity());
                                user.setMic_identity(LoginNewActivity.this.mUser.getMic_identity());
                                user.setIs_online(LoginNewActivity.this.mUser.getIs_online());
                                LoginNewActivity.this.mUser = user;
                                setUser(mUser);
                                //connect netease im.
                                YxLoginManager.getInstance().login(LoginNewActivity.this.mContext, mUser.getYunxin_accid(), mUser.getYunxin_token());
                                launchActivity(MainActivity.class);
                                finish();
                            } else {
                                showToast("服务端数据返回失败，请稍候再试！");
                            }
                        } else {
                            showToast(mApiObjResponse.getMsg());
                        }
                        break;
                    case REQUEST_CHECK_REGISTER:
                        switch ((Integer) result) {
                            case 1://已注册
                                // A loginType other than 0 means a QQ or WeChat attempt, which
                                // logs in by third-party id. A loginType of 0 logs in with the
                                // phone and token.
                                if (loginType != 0) {
                                    UserLogin();
                                } else {
                                    phoneUserLogin();
                                }
                                break;
                            case 0: //未注册
                                // An unregistered phone user goes to set a password with the
                                // verified phone and token. An unregistered third-party user goes
                                // to a profile screen seeded with the fetched nickname, sex and
                                // ids.
                                if (loginType == 0) {
                                    Intent intent = new Intent(mContext, SetNewPwdActivity.class);
                                    intent.putExtra("phone", phone);
                                    intent.putExtra("token", token);
                                    intent.putExtra("type", COMEING_ACTIVITY_TYPE);
                                    launchActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, PerfectNewUserInfoActivity.class);
                                    intent.putExtra("nickname", nickname);
                                    intent.putExtra("sex", sex);
                                    intent.putExtra("wechat_app_id", wechat_app_id);
                                    intent.putExtra("qq_app_id", qq_app_id);
                                    intent.putExtra("unionid", unionid);
                                    launchActivity(intent);
                                }
                                break;
                            default:
                                showToast("服务端返回出错，请重新尝试");
                                break;
                        }
                        break;
                    case REQUEST_GET_VERIFY_CODE_CODE:
                        ApiStringResponse apiStringResponse1 = (ApiStringResponse) result;
                        // A null result means parsing produced nothing. Otherwise the server
                        // message is shown whether or not the request succeeded.
                        if (apiStringResponse1 != null) {
                            showToast(apiStringResponse1.getMsg());
                            if (apiStringResponse1.isSuccessed())
                                viewBindPhoneVerifyCodeEt.requestFocus();
                        } else {
                            showToast("获取验证码失败，请重试");
                        }
                        break;
                    case REQUEST_CHECK_VERIFY_CODE:
                        ApiStringResponse apiStringResponse = (ApiStringResponse) result;
                        if (apiStringResponse != null) {
                            showToast(apiStringResponse.getMsg());
                            // Only a successful check stores the token and moves on to the
                            // registration check with logintype phone.
                            if (apiStringResponse.isSuccessed()) {
                                //验证码验证成功
                                token = apiStringResponse.getResult();
                                //判断是否完成过注册
                                CheckUserRegister("phone", phone);
                            }
                        } else {
                            showToast("验证失败，请重试");
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int responseCode, Exception e) {
                // Every failure closes the loading dialog. Only the three login-chain codes set a
                // new reason; for other codes mFailReason keeps its earlier value when
                // uploadReason runs.
                closeLoadingDialog();
                switch (requestCode) {
                    case REQUEST_ACCESSTOKEN_BY_CODE:
                        mFailReason = "登录失败，根据code获取accessToken失败 : " + e.getMessage();
                        showToast("登录失败，获取用户信息失败");
                        break;
                    case REQUEST_USERINFO_BY_TOKEN_CODE:
                        mFailReason = "登录失败，根据accessToken获取用户信息失败 : " + e.getMessage();
                        showToast("登录失败，获取用户信息失败");
                        break;
                    case REQUEST_USER_LOGIN_CODE:
                        mFailReason = "登录失败，服务器出现异常 : " + e.getMessage();
                        LogUtil.e("fail requestCode = " + requestCode + "responseCode = " + responseCode, e);
                        break;
                }
                uploadReason();
            }
        };
    }

    public static final String KEY_CALLBACK_CODE = "wx_login_callback_code";
    public static final String KEY_CALLBACK_STATUS = "wx_login_callback_status";
    public static final String WX_LOGIN_CALLBACK_ACTION = "wx_login_callback_action";
    /**
     * Bridges the WeChat result broadcast to the page handler. The status becomes msg.what, and
     * only on success does the auth code become msg.obj.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if (WX_LOGIN_CALLBACK_ACTION.equals(intent.getAction())) {
                // A missing status is treated as ERR_SENT_FAILED, which handlePageMessage reports
                // through its default branch.
                int status = intent.getIntExtra(KEY_CALLBACK_STATUS, BaseResp.ErrCode.ERR_SENT_FAILED);
                //weixin callback handle.
                Message msg = mHandler.obtainMessage();
                msg.what = status;
                if (status == BaseResp.ErrCode.ERR_OK) {
                    String code = intent.getStringExtra(KEY_CALLBACK_CODE);
                    msg.obj = code;
                }

                msg.sendToTarget();
            }
        }
    };

    private void getAccessToken(String code) {
        HashMap<String, String> params = new HashMap<>();
        // Exchanges the auth code for an access token and openid at the WeChat host. All values
        // travel in the URL, and the params map stays empty.
        String url = InterfaceAddress.WX_HOST + "/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        startHttp("GET", url, params, REQUEST_ACCESSTOKEN_BY_CODE);
    }

    private void getWxUserInfo(String access_token, String openId) {
        HashMap<String, String> params = new HashMap<>();
        // Fetches the profile with the token and openid from the previous step. The reply is
        // parsed as WxUserInfoObj under REQUEST_USERINFO_BY_TOKEN_CODE.
        String url = InterfaceAddress.WX_HOST + "/sns/userinfo?access_token=" + access_token + "&openid=" + openId;
        startHttp("GET", url, params, REQUEST_USERINFO_BY_TOKEN_CODE);
    }

    /**
     * Handles the message posted by mReceiver. Only ERR_OK continues the login, and it clears
     * mFailReason so the uploadReason call at the end sends nothing for that case.
     */
    @Override
    protected void handlePageMessage(Message msg) {
        super.handlePageMessage(msg);
        switch (msg.what) {
            case BaseResp.ErrCode.ERR_OK://成功
                mFailReason = null;
                getAccessToken((String) msg.obj);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                mFailReason = "取消授权，错误码" + msg.what;
                showToast("取消登录");
                closeLoadingDialog();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                mFailReason = "授权失败，错误码" + msg.what;
                showToast("授权失败");
                closeLoadingDialog();
                break;
            default:
                mFailReason = "登录失败，错误码" + msg.what;
                showToast("登录失败");
                closeLoadingDialog();
                break;
        }
        uploadReason();
    }

    private void uploadReason() {
        // Passes the reason to UmengEventUtils.onEvent under the event name user_login_fail. Null
        // or empty reasons are skipped.
        if (!TextUtils.isEmpty(mFailReason)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("reason", mFailReason);
            UmengEventUtils.onEvent(mContext, "user_login_fail", map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Required for QQ login: the SDK delivers its auth result through the activity result, and
        // onActivityResultData hands it on to listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    /**
     * Asks the server whether the id is registered for the given login type, and the phone type
     * also sends code=1. The reply is parsed to the integer flag under REQUEST_CHECK_REGISTER.
     */
    private void CheckUserRegister(String ptype, String pid) {
        HashMap<String, String> params = getBaseParams();
        params.put("logintype", ptype);
        params.put("id", pid);
        if (ptype.equals("phone"))
            params.put("code", "1");
        startHttp("POST", InterfaceAddress.URL_CHECK_REGISTER, params, REQUEST_CHECK_REGISTER);
    }

    /**
     * Third-party login. After a QQ or WeChat attempt only that provider's id is non-null, because
     * each start nulls both.
     */
    private void UserLogin() {
        HashMap<String, String> params = getBaseParams();
        params.put("wechat_app_id", wechat_app_id);
        params.put("qq_app_id", qq_app_id);
        startHttp("POST", InterfaceAddress.URL_USER_LOGIN, params, REQUEST_USER_LOGIN_CODE);
    }

    /**
     * Phone login with the number and the token from the successful SMS code check.
     */
    private void phoneUserLogin() {
        HashMap<String, String> params = getBaseParams();
        params.put("phone", phone);
        params.put("token", token);
        startHttp("POST", InterfaceAddress.URL_USER_LOGIN, params, REQUEST_USER_LOGIN_CODE);
    }

    private void UserPwdLogin() {
        HashMap<String, String> params = getBaseParams();
        params.put("phone", etUsername.getText().toString());
        // Sends the username text as entered and the MD5 of the password, and continues under
        // REQUEST_USER_LOGIN_CODE.
        params.put("psd", MD5Util.MD5(etPassword.getText().toString()));
        startHttp("POST", InterfaceAddress.URL_USER_LOGIN, params, REQUEST_USER_LOGIN_CODE);
    }


    /**
     * Event-bus entry that repeats the QQ button's steps, so another screen can start QQ login
     * here. It depends on the registration done in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoQQLogin(MyQQLoginEvent event) {
        loginType = 1;
        qq_app_id = null;
        wechat_app_id = null;
        mTencent.login(mContext, "all", listener);
    }

    /**
     * Event-bus entry that repeats the WeChat button's steps, including the check that WeChat is
     * installed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoWechatLogin(MyWechatLoginEvent event) {
        //微信登录
        loginType = 1;
        qq_app_id = null;
        wechat_app_id = null;
        if (api.isWXAppInstalled()) {
            showLoadingDialog();
            showToast("正在调起微信...");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            api.sendReq(req);
        } else {
            showToast("您还没有安装微信，请先安装微信后再登录");
        }
    }

    /**
     * Lets other screens close this one through the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseLoginEvent(CloseLoginEvent event) {
        finish();
    }

}
