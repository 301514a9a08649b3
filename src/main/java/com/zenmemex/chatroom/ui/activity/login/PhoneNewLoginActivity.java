/*
 * Verifies a phone number by SMS code and then either logs the user in or moves on to set a new
 * password, depending on the server's replies. The intent's "type" extra selects the flow, is sent
 * with each code request and hides the other login options when it is "findpass". A tap on
 * get-code checks the number's format, requests a code and starts a 60-second countdown on the
 * label. A tap on submit sends the stored number and the typed code. Each reply comes back through
 * mCallback, keyed by request code, and starts the next request: a code check yields a token, then
 * a register check yields a number that leads to SetNewPwdActivity or to login and MainActivity.
 */
package com.zenmemex.chatroom.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.CloseLoginEvent;
import com.zenmemex.chatroom.event.login.login.MyQQLoginEvent;
import com.zenmemex.chatroom.event.login.login.MyWechatLoginEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.manager.YxLoginManager;
import com.zenmemex.chatroom.msg.share.ImLog;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.ui.activity.MainActivity;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机登录
 */
public class PhoneNewLoginActivity extends BaseActivity {
    /**
     * Request codes tag each startHttp call so both callback methods can tell the replies apart;
     * they must stay distinct.
     */
    private static final int REQUEST_CHECK_VERIFY_CODE = 1003;
    private static final int REQUEST_GET_VERIFY_CODE_CODE = 1002;
    private static final int REQUEST_CHECK_REGISTER = 106;

    private static final int REQUEST_USER_LOGIN_CODE = 107;//用户登录
    @Bind(R.id.view_bind_phone_num_et)
    EditText viewBindPhoneNumEt;//手机号
    @Bind(R.id.view_bind_phone_verify_code_et)
    EditText viewBindPhoneVerifyCodeEt;//验证码
    @Bind(R.id.view_bind_phone_get_code_tv)
    TextView viewBindPhoneGetCodeTv;
    @Bind(R.id.view_bind_phone_btn)
    TextView viewBindPhoneBtn;
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_86)
    TextView tv86;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @Bind(R.id.iv_clear_code)
    ImageView ivClearCode;
    @Bind(R.id.rl_wechat_login)
    LinearLayout rlWechatLogin;
    @Bind(R.id.rl_qq_login)
    LinearLayout rlQqLogin;
    @Bind(R.id.ll_logintype)
    LinearLayout llLogintype;
    @Bind(R.id.tv_yhxy)
    TextView tvYhxy;
    @Bind(R.id.tv_yszc)
    TextView tvYszc;
    @Bind(R.id.ll_bottom_text)
    LinearLayout llBottomText;
    @Bind(R.id.v_top)
    View v_top;
    /**
     * phone is captured when get-code is tapped and is reused by every later request; token is set
     * by a successful code check; COMEING_ACTIVITY_TYPE is the flow type from the intent.
     */
    String phone, token, COMEING_ACTIVITY_TYPE;

    /**
     * Each flag records whether its field has text; submit is enabled only while both are true.
     */
    boolean et_phone_is_nonull = false;
    boolean et_code_is_nonull = false;

    // 验证码倒计时
    private int verificationCodeTime = 60;

    /**
     * verificationCodeTime equal to 60 means no countdown is running, and the phone watcher
     * enables get-code only at that value.
     */
    private Runnable verificationCodeTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace: the first run shows "60s" and stores 59, and each later run a second apart
            // counts down until the run that shows "0s" stores -1. The next run, about 61 seconds
            // after the tap, takes the else branch, resets the value to 60 and re-enables the
            // label.
            if (verificationCodeTime >= 0) {
                viewBindPhoneGetCodeTv.setEnabled(false);
                viewBindPhoneGetCodeTv.setTextColor(0xffc5c4c9);
                viewBindPhoneGetCodeTv.setText(String.valueOf(verificationCodeTime) + "s");
                verificationCodeTime--;
                mHandler.postDelayed(this, 1000);
            } else {
                verificationCodeTime = 60;
                viewBindPhoneGetCodeTv.setText("获取验证码");
                viewBindPhoneGetCodeTv.setEnabled(true);
                viewBindPhoneGetCodeTv.setTextColor(0xffffd637);
                mHandler.removeCallbacks(verificationCodeTimeRunnable);
            }
        }
    };

    @Override
    public void initValue() {
    }

    @Override
    public void initParam() {
        // initView calls equals on this value, so the intent must carry a "type" extra and this
        // must be set before initView runs.
        COMEING_ACTIVITY_TYPE = getIntent().getStringExtra("type");

    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_phone_login);
        ButterKnife.bind(this);
        // Phone-class input gives a dial-pad keyboard for both the number and the numeric code.
        viewBindPhoneNumEt.setInputType(InputType.TYPE_CLASS_PHONE);
        viewBindPhoneVerifyCodeEt.setInputType(InputType.TYPE_CLASS_PHONE);


        // Both buttons start disabled; the text watchers enable them once the fields have text.
        viewBindPhoneBtn.setEnabled(false);
        viewBindPhoneGetCodeTv.setEnabled(false);
        viewBindPhoneGetCodeTv.setTextColor(0xffc5c4c9);
        // In the "findpass" flow the third-party login row and the bottom text links are hidden,
        // which leaves only phone verification.
        if (COMEING_ACTIVITY_TYPE.equals("findpass")) {
            llLogintype.setVisibility(View.GONE);
            llBottomText.setVisibility(View.GONE);
        }
        // Gives the top spacer v_top the status bar's height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        v_top.setLayoutParams(layoutParams);
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initListener() {
        // The two third-party rows only post an event on the default EventBus and close this
        // screen; no login request is made here.
        rlWechatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MyWechatLoginEvent());
                finish();
            }
        });
        rlQqLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MyQQLoginEvent());
                finish();
            }
        });

        ivClearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBindPhoneNumEt.setText("");
            }
        });
        viewBindPhoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty number enables the get-code button unless the countdown is running.
                // The format is checked only when the button is tapped.
                if (s.toString().length() > 0) {
                    // A non-empty number enables get-code only while no countdown is running, so
                    // typing cannot cut a countdown short.
                    et_phone_is_nonull = true;
                    ivClearPhone.setVisibility(View.VISIBLE);
                    if (verificationCodeTime == 60) {
                        viewBindPhoneGetCodeTv.setEnabled(true);
                        viewBindPhoneGetCodeTv.setTextColor(0xffffd637);
                    }
                } else {
                    et_phone_is_nonull = false;
                    ivClearPhone.setVisibility(View.INVISIBLE);
                    viewBindPhoneGetCodeTv.setEnabled(false);
                    viewBindPhoneGetCodeTv.setTextColor(0xffc5c4c9);
                }
                ((View) ivClearPhone.getParent()).setVisibility(ivClearPhone.getVisibility());
                // The same check runs in the code watcher, so the submit button reflects both
                // fields whichever one changed last.
                if (et_code_is_nonull && et_phone_is_nonull) {
                    viewBindPhoneBtn.setEnabled(true);
                } else {
                    viewBindPhoneBtn.setEnabled(false);
                }

            }
        });
        ivClearCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBindPhoneVerifyCodeEt.setText("");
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
                if (s.toString().length() > 0) {
                    // This flag feeds the same combined check as in the phone watcher.
                    et_code_is_nonull = true;
                    ivClearCode.setVisibility(View.VISIBLE);
                } else {
                    et_code_is_nonull = false;
                    ivClearCode.setVisibility(View.INVISIBLE);
                }
                ((View) ivClearCode.getParent()).setVisibility(ivClearCode.getVisibility());
                if (et_code_is_nonull && et_phone_is_nonull) {
                    viewBindPhoneBtn.setEnabled(true);
                } else {
                    viewBindPhoneBtn.setEnabled(false);
                }
            }

        });

    }

    @Override
    public void initNetCallback() {
        // onSuccessCallback casts data to the type that onParseCallback returns for the same
        // request code, so the two switches must stay in step.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String result) throws IOException {
                Object data = null;
                switch (requestCode) {
                    case REQUEST_GET_VERIFY_CODE_CODE:
                        ApiStringResponse apiVerifyCodeResponse = JSON.parseObject(result, ApiStringResponse.class);
                        data = apiVerifyCodeResponse;
                        break;
                    case REQUEST_CHECK_VERIFY_CODE:
                        ApiStringResponse checkVerifyCodeResponse = JSON.parseObject(result, ApiStringResponse.class);
                        data = checkVerifyCodeResponse;
                        break;
                    case REQUEST_CHECK_REGISTER:
                        // 999 is kept when status is not "ok" or when reading the JSON throws, and
                        // onSuccessCallback's default case then does nothing. For example,
                        // {"status":"ok","data":1} gives 1, which leads to login.
                        int ret = 999;
                        JSONObject strjsonObject;
                        try {
                            strjsonObject = new JSONObject(result);
                            String status = strjsonObject.getString("status");
                            if (!StringUtils.isEmpty(status)) {
                                if (status.equals("ok"))
                                    ret = strjsonObject.getInt("data");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        data = ret;

                        break;
                    case REQUEST_USER_LOGIN_CODE:
                        // The TypeReference keeps the UserModel type argument, so fastjson builds
                        // the result as a UserModel rather than a generic map.
                        ApiObjResponse verifyResp = JSON.parseObject(result, new
                                TypeReference<ApiObjResponse<UserModel>>() {
                                });
                        data = verifyResp;
                        break;
                    default:
                        break;
                }
                // Any request code not listed returns null.
                return data;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object data) {
                switch (requestCode) {
                    case REQUEST_GET_VERIFY_CODE_CODE:
                        ApiStringResponse apiVerifyCodeResponse = (ApiStringResponse) data;
                        if (apiVerifyCodeResponse != null) {
                            // The server's message is shown either way, and focus moves to the
                            // code field only on success.
                            showToast(apiVerifyCodeResponse.getMsg());
                            if (apiVerifyCodeResponse.isSuccessed())
                                viewBindPhoneVerifyCodeEt.requestFocus();
                        } else {
                            showToast("获取验证码失败，请重试");
                        }
                        break;

                    case REQUEST_CHECK_VERIFY_CODE:
                        ApiStringResponse checkVerifyCodeResponse = (ApiStringResponse) data;
                        if (checkVerifyCodeResponse != null) {
                            showToast(checkVerifyCodeResponse.getMsg());
                            if (checkVerifyCodeResponse.isSuccessed()) {
                                // The token from a successful check is kept for the password
                                // screen or for the login request.
                                token = checkVerifyCodeResponse.getResult();
                                // Asks whether this number is registered; the answer comes back
                                // under REQUEST_CHECK_REGISTER.
                                CheckUserRegister("phone", phone);
                            }
                        } else {
                            showToast("验证失败，请重试");
                        }

                        break;
                    case REQUEST_CHECK_REGISTER:
                        // Unboxes the int from onParseCallback; only 0 and 1 lead anywhere, so 999
                        // and any other value do nothing.
                        int ret = (int) data;
                        switch (ret) {
                            case 0: {
                                // Result 0 passes the phone, the token and the flow type to
                                // SetNewPwdActivity; this screen is not finished here.
                                Intent intent = new Intent(mContext, SetNewPwdActivity.class);
                                intent.putExtra("phone", phone);
                                intent.putExtra("token", token);
                                intent.putExtra("type", COMEING_ACTIVITY_TYPE);
                                launchActivity(intent);
                            }
                            break;
                            case 1: {
                                UserLogin();
                            }
                            break;

                            default:
                                break;
                        }
                        break;
                    case REQUEST_USER_LOGIN_CODE:
                        // A closing login reply of any outcome dismisses the loading dialog first.
                        closeLoadingDialog();
                        ApiObjResponse<UserModel> verifyResp = (ApiObjResponse<UserModel>) data;
                        if (verifyResp.isSuccessed()) {
                            UserModel user = verifyResp.getResult();
                            // Login goes ahead only with a non-empty user id; otherwise nothing
                            // further happens and the screen stays open.
                            if (user != null && !StringUtils.isEmpty(user.getUser_id())) {
                                // These three fields are carried over from the current mUser
                                // rather than taken from the reply, before mUser is replaced and
                                // saved.
                                user.setIdentity(mUser.getIdentity());
                                user.setMic_identity(mUser.getMic_identity());
                                user.setIs_online(mUser.getIs_online());
                                mUser = user;
                                setUser(mUser);
                                // 登录云信
                                YxLoginManager.getInstance().login(mContext, mUser.getYunxin_accid(), mUser.getYunxin_token());
                                launchActivity(MainActivity.class);
                                finish();
                                ImLog.log("yxAccId=" + user.getYunxin_accid());
                            }
                        } else {
                            showToast("服务端返回失败:" + verifyResp.getMsg());
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
            }
        };
    }

    /**
     * Sends the flow type along with the number; the reply comes back under
     * REQUEST_GET_VERIFY_CODE_CODE.
     */
    private void getVerifyCode(String phone) {
        HashMap params = getBaseParams();
        params.put("type", COMEING_ACTIVITY_TYPE);
        params.put("phone", phone);
        startHttp("POST", InterfaceAddress.URL_GET_CODE, params, REQUEST_GET_VERIFY_CODE_CODE);
    }

    /**
     * The reply to this check carries the token that the register check and the login use.
     */
    private void checkVerifyCode(String phone, String code) {
        HashMap params = getBaseParams();
        params.put("phone", phone);
        params.put("type", COMEING_ACTIVITY_TYPE);
        params.put("code", code);
        startHttp("POST", InterfaceAddress.URL_CHECK_CODE, params, REQUEST_CHECK_VERIFY_CODE);
    }

    @OnClick({R.id.view_bind_phone_btn, R.id.view_bind_phone_get_code_tv, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.view_bind_phone_get_code_tv:
                // isEnabled stops a tap while the countdown or an empty number has disabled the
                // label.
                if (viewBindPhoneGetCodeTv.isEnabled()) {
                    // phone is captured only here, so editing the number after requesting a code
                    // does not change what later requests send.
                    phone = viewBindPhoneNumEt.getText().toString().trim();
                    if (RegexUtils.isMobileExact(phone)) {
                        // 获取验证码
                        getVerifyCode(phone);
                        viewBindPhoneVerifyCodeEt.requestFocus();
                        // 弹出软键盘
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(viewBindPhoneVerifyCodeEt, 0);
                        }
                        // With a delay of 0 the first tick runs on the next handler pass. The
                        // countdown starts without waiting for the server's reply.
                        mHandler.postDelayed(verificationCodeTimeRunnable, 0);
                    } else {
                        showToast("请先输入正确格式的手机号");
                    }
                }
                break;
            case R.id.view_bind_phone_btn:
                // The code is sent with phone as stored at the last accepted get-code tap, not
                // with the field's current text.
                String verifyCode = viewBindPhoneVerifyCodeEt.getText().toString().trim();
                if (!TextUtils.isEmpty(verifyCode))
                    checkVerifyCode(phone, verifyCode);
                else
                    showToast("请输入验证码");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending tick so that the runnable does not touch the views after the activity
        // is destroyed.
        mHandler.removeCallbacks(verificationCodeTimeRunnable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * For "phone" a fixed "code" of "1" is added, and onParseCallback turns the reply into an int.
     */
    private void CheckUserRegister(String logintype, String id) {
        HashMap params = getBaseParams();
        params.put("logintype", logintype);
        params.put("id", id);
        if (logintype.equals("phone"))
            params.put("code", "1");
        startHttp("POST", InterfaceAddress.URL_CHECK_REGISTER, params, REQUEST_CHECK_REGISTER);
    }

    /**
     * Logs in with the phone and the token from the code check rather than with the typed code.
     */
    private void UserLogin() {
        HashMap params = getBaseParams();
        params.put("phone", phone);
        params.put("token", token);
        startHttp("POST", InterfaceAddress.URL_USER_LOGIN, params, REQUEST_USER_LOGIN_CODE);
    }

    /**
     * Runs on the main thread whenever a CloseLoginEvent is delivered, and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseLoginEvent(CloseLoginEvent event) {
        finish();
    }
}
