/*
 * Provides the screen that binds a new phone number to the logged-in user, in three requests. A
 * valid number plus a tap on the get-code text requests a code and starts a one-second countdown
 * that keeps the text disabled. Submitting the typed code checks it against the saved phone; a
 * successful check returns a token, which is sent with the phone and user id to update the user.
 * The returned user replaces the stored one and the screen closes. Text watchers keep two flags
 * and the clear icons in step, so submit is enabled only while both fields hold text.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BindNewPhoneActivity extends BaseActivity {

    /**
     * Request codes tag each startHttp call so the shared callback can pick the parser and the
     * success branch by the code alone.
     */
    private static final int REQUEST_CHECK_REGISTER = 106;//检查手机是否被注册
    private static final int REQUEST_GET_VERIFY_CODE_CODE = 1002;//获取验证码
    private static final int REQUEST_CHECK_VERIFY_CODE = 1003;//检查验证码
    private static final int REQUEST_USER_LOGIN_CODE = 107;//登录
    private static final int REQUEST_SET_USER_INFO_REQUEST = 108;//修改用户信息

    @Bind(R.id.v_top)
    View vTop;
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_86)
    TextView tv86;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.view_bind_phone_num_et)
    EditText viewBindPhoneNumEt;
    @Bind(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @Bind(R.id.view_bind_phone_verify_code_et)
    EditText viewBindPhoneVerifyCodeEt;
    @Bind(R.id.iv_clear_code)
    ImageView ivClearCode;
    @Bind(R.id.view_bind_phone_get_code_tv)
    TextView viewBindPhoneGetCodeTv;
    @Bind(R.id.view_bind_phone_btn)
    TextView viewBindPhoneBtn;
    @Bind(R.id.ll_up)
    LinearLayout llUp;

    /**
     * Set by the two text watchers; submit is enabled only while both are true.
     */
    boolean et_phone_is_nonull = false;
    boolean et_code_is_nonull = false;

    /**
     * Read from the phone field only when a code is requested; checking the code and updating the
     * user reuse this value rather than re-reading the field.
     */
    String phone;
    /**
     * Filled from a successful code check and sent in the user update.
     */
    String token;
    @Override
    public void initView() {
        // Content is set before ButterKnife.bind, so the view lookups can find the layout's ids.
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        //点击清空手机号
        ivClearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBindPhoneNumEt.setText("");
            }
        });
        //手机号输入框焦点改变监听注册
        viewBindPhoneNumEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows only when the field is focused and not empty. Copying its
                // visibility to its parent hides or shows the icon's whole container along with
                // it.
                if (hasFocus) {
                    if (viewBindPhoneNumEt.getText().toString().length() > 0) {
                        ivClearPhone.setVisibility(View.VISIBLE);
                    } else {
                        ivClearPhone.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ivClearPhone.setVisibility(View.INVISIBLE);
                }
                ((View) ivClearPhone.getParent()).setVisibility(ivClearPhone.getVisibility());
            }
        });
        //手机号输入框文字改变监听注册
        viewBindPhoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty input raises the flag and shows the clear icon; empty input clears the
                // flag and disables get-code in every case.
                int et_phone_null_length = s.toString().length();
                if (et_phone_null_length > 0) {
                    et_phone_is_nonull = true;
                    ivClearPhone.setVisibility(View.VISIBLE);
                    // The counter equals 60 only when no countdown is running, so typing during a
                    // countdown does not re-enable get-code early.
                    if (verificationCodeTime == 60) {
                        viewBindPhoneGetCodeTv.setEnabled(true);
                        viewBindPhoneGetCodeTv.setTextColor(0xFFFFD637);
                    }
                } else {
                    et_phone_is_nonull = false;
                    ivClearPhone.setVisibility(View.INVISIBLE);
                    viewBindPhoneGetCodeTv.setEnabled(false);
                    viewBindPhoneGetCodeTv.setTextColor(0xFFC5C4C9);
                }
                ((View) ivClearPhone.getParent()).setVisibility(ivClearPhone.getVisibility());
                // Rechecks both flags after each edit. For example, clearing the phone while a
                // code is typed sets et_phone_is_nonull to false and disables submit.
                if (et_code_is_nonull && et_phone_is_nonull) {
                    viewBindPhoneBtn.setEnabled(true);
                } else {
                    viewBindPhoneBtn.setEnabled(false);
                }
            }
        });
        //点击清空验证码
        ivClearCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBindPhoneVerifyCodeEt.setText("");
            }
        });
        //验证码输入框焦点改变监听
        viewBindPhoneVerifyCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (viewBindPhoneVerifyCodeEt.getText().toString().length() > 0) {
                        ivClearCode.setVisibility(View.VISIBLE);
                    } else {
                        ivClearCode.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ivClearCode.setVisibility(View.INVISIBLE);
                }
                ((View) ivClearCode.getParent()).setVisibility(ivClearCode.getVisibility());
            }
        });
        //验证码输入框文字改变监听
        viewBindPhoneVerifyCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher but never touches get-code, because that button
                // depends only on the phone field.
                int et_code_null_length = s.length();
                if (et_code_null_length > 0) {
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
        // For each request the parse callback runs first, and its return value reaches
        // onSuccessCallback as result; the request code selects the branch in both methods.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String responseString) throws IOException {
                switch (requestCode) {
                    case REQUEST_GET_VERIFY_CODE_CODE:
                    case REQUEST_CHECK_VERIFY_CODE:
                        return JSON.parseObject(responseString, ApiStringResponse.class);
                    case REQUEST_SET_USER_INFO_REQUEST:
                        return JSON.parseObject(responseString, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    // data keeps 999 unless status is exactly "ok" and "data" parses as an int; a
                    // malformed body is printed and also yields 999.
                    case REQUEST_CHECK_REGISTER:
                        JSONObject jsonObject;
                        String status = "";
                        int data = 999;
                        try {
                            jsonObject = new JSONObject(responseString);
                            status = jsonObject.getString("status");
                            if (!StringUtils.isEmpty(status)) {
                                if (status.equals("ok")) {
                                    data = jsonObject.getInt("data");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return data;
                }
                // Codes without a parser case produce a null result.
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                switch (requestCode) {
                    case REQUEST_SET_USER_INFO_REQUEST:
                        closeLoadingDialog();
                        // Safe only because the parse step returns ApiObjResponse<UserModel> for
                        // this same code.
                        ApiObjResponse<UserModel> bean = (ApiObjResponse<UserModel>) result;
                        if (bean.isSuccessed()) {
                            UserModel user = bean.getResult();
                            if (user != null && !StringUtils.isEmpty(user.getUser_id())) {
                                // The new user object takes identity, mic identity and online
                                // status from the current mUser rather than from the response
                                // before it replaces mUser and is stored through setUser.
                                user.setIdentity(mUser.getIdentity());
                                user.setMic_identity(mUser.getMic_identity());
                                user.setIs_online(mUser.getIs_online());
                                mUser=user;
                                setUser(mUser);
                                showToast("绑定成功");
                                finish();
                            } else {
                                showToast("服务端数据返回失败，请稍候再试！");
                            }
                        } else {
                            showToast("服务端返回失败:" + bean.getMsg());
                        }
                        break;
                    case REQUEST_GET_VERIFY_CODE_CODE:
                        ApiStringResponse response = (ApiStringResponse) result;
                        if (response != null) {
                            showToast(response.getMsg());
                            if (response.isSuccessed()) {
                                // Moves the cursor to the code field after the server accepts the
                                // code request; the toast shows the server's message whether or
                                // not it succeeded.
                                viewBindPhoneVerifyCodeEt.requestFocus();
                            }
                        } else {
                            showToast("获取验证码失败，请重试");
                        }
                        break;
                    case REQUEST_CHECK_VERIFY_CODE:
                        ApiStringResponse response2 = (ApiStringResponse) result;
                        if (response2 != null) {
                            showToast(response2.getMsg());
                            if (response2.isSuccessed()) {
                                // The token must be set before SetUserInfo, which reads the field
                                // when it builds its parameters.
                                token = response2.getResult();
                                SetUserInfo();
                            }
                        } else {
                            showToast("验证失败，请重试");
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception ex) {
                // Every failure shows the same toast, whatever the request code.
                showToast("服务端数据返回失败，请稍候再试！！");
            }
        };
    }


    /**
     * Sends type "bindphone" on top of the base parameters; checkVerifyCode uses the same type for
     * its check.
     */
    private void getVerifyCode(String phone) {
        HashMap<String, String> params = getBaseParams();
        params.put("type", "bindphone");
        params.put("phone", phone);
        startHttp("POST", InterfaceAddress.URL_GET_CODE, params, REQUEST_GET_VERIFY_CODE_CODE);

    }

    private void checkVerifyCode(String phone, String code) {
        HashMap<String, String> params = getBaseParams();
        params.put("phone", phone);
        params.put("type", "bindphone");
        params.put("code", code);
        startHttp("POST", InterfaceAddress.URL_CHECK_CODE, params, REQUEST_CHECK_VERIFY_CODE);

    }
    /**
     * 验证码获取计时
     */
    private int verificationCodeTime = 60;
    /**
     * Each run shows the counter, decrements it and reposts itself after 1000 ms. Starting at 60,
     * it shows "60s" down to "0s" (61 ticks); at -1 it resets to 60 and restores the get-code text
     * and enabled state.
     */
    private Runnable verificationCodeTimeRunnable = new Runnable() {
        public void run() {
            if (verificationCodeTime >= 0) {
                viewBindPhoneGetCodeTv.setEnabled(false);
                viewBindPhoneGetCodeTv.setTextColor(0xFFC5C4C9);
                viewBindPhoneGetCodeTv.setText(verificationCodeTime + "s");
                verificationCodeTime--;
                mHandler.postDelayed(this, 1000);
            } else {
                verificationCodeTime = 60;
                viewBindPhoneGetCodeTv.setText("获取验证码");
                viewBindPhoneGetCodeTv.setEnabled(true);
                viewBindPhoneGetCodeTv.setTextColor(0xFFFFD637);
                // Clears any pending post of this runnable; the reset branch has not reposted, so
                // the countdown stops.
                mHandler.removeCallbacks(verificationCodeTimeRunnable);
            }
        }
    };

    /**
     * Relies on phone from the get-code click and token from the code check; mUser supplies
     * user_id.
     */
    private void SetUserInfo() {
        HashMap<String, String> params = getBaseParams();
        params.put("phone", phone);
        params.put("token", token);
        params.put("user_id", mUser.getUser_id());
        startHttp("POST", InterfaceAddress.URL_SET_USER_INFO, params, REQUEST_SET_USER_INFO_REQUEST);
    }

    @OnClick({R.id.view_bind_phone_get_code_tv, R.id.view_bind_phone_btn, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                setResult(0);
                finish();
                break;
            case R.id.view_bind_phone_get_code_tv:
                // Ignores clicks while the countdown or an empty phone field keeps get-code
                // disabled.
                if (!viewBindPhoneGetCodeTv.isEnabled()) {
                    return;
                }
                // Trimmed before validation, so leading or trailing spaces do not fail
                // isMobileExact; the trimmed value is what later requests send.
                phone = viewBindPhoneNumEt.getText().toString().trim();
                if (RegexUtils.isMobileExact(phone)) {
                    getVerifyCode(phone);
                    // A zero delay starts the countdown on the handler's next message, so the
                    // button shows "60s" right after the request is sent.
                    mHandler.postDelayed(verificationCodeTimeRunnable, 0);
                } else {
                    showToast("请先输入正确格式的手机号");
                }
                break;
            case R.id.view_bind_phone_btn:
                // Only emptiness is checked here; the code's format is left to the server check.
                String code = viewBindPhoneVerifyCodeEt.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    checkVerifyCode(phone, code);
                } else {
                    showToast("请输入验证码");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops it from touching this activity's views after
        // destroy.
        mHandler.removeCallbacks(verificationCodeTimeRunnable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
