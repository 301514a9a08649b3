/*
 * Lets the signed-in user set a new password. The header shows the user's ID, preferring
 * good_user_id and falling back to alias_user_id. A text watcher keeps the clear icon and the
 * confirm button in step with whether the field has text. A toggle switches the field between
 * masked and plain display. On confirm, input of six or more characters is MD5-hashed and POSTed
 * with the user id. The shared request code ties that call to the parse, success and failure
 * callbacks, and a successful reply replaces the stored user and closes the screen.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.utils.MD5Util;

import java.io.IOException;
import java.util.HashMap;

public class PasswordActivity extends BaseActivity {

    @Bind(R.id.view_title_tv)
    TextView viewTitleTv;
    @Bind(R.id.view_title_back)
    ImageView viewTitleBack;
    @Bind(R.id.view_title_right_btn)
    ImageView viewTitleRightBtn;
    @Bind(R.id.tv_2_title)
    TextView tv2Title;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.iv_clear_pwd)
    ImageView ivClearPwd;
    @Bind(R.id.togglePwd)
    ToggleButton togglePwd;
    @Bind(R.id.ll_password)
    LinearLayout llPassword;
    @Bind(R.id.tv_ok)
    TextView tvOk;

    /**
     * Tags the set-user-info request so onParseCallback and onSuccessCallback can pick out its
     * reply.
     */
    private static final int REQUEST_SET_USER_INFO_REQUEST = 108;   //设置用户信息
    /**
     * True while the password field holds at least one character. Only afterTextChanged writes it.
     */
    boolean et_password_is_nonull = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The layout is set before binding so the @Bind fields can find their views.
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        setTitle("修改密码");
        RefreshUI();
    }

    /**
     * A user with a good_user_id shows that ID. Otherwise alias_user_id is shown, even when it is
     * empty.
     */
    private void RefreshUI() {
        if (!TextUtils.isEmpty(mUser.getGood_user_id())) {
            tv2Title.setText("声泡语音ID：" + mUser.getGood_user_id());
        } else {
            tv2Title.setText("声泡语音ID：" + mUser.getAlias_user_id());
        }
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initListener() {
        ivClearPwd.setOnClickListener(new View.OnClickListener() { //一键清除密码框内容
            @Override
            public void onClick(View v) {
                etPassword.setText("");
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
                // Typing "a" gives length 1, so the icon shows and confirm is enabled. Deleting it
                // gives length 0, which hides the icon and disables confirm.
                if (s.toString().length() > 0) {
                    et_password_is_nonull = true;
                    ivClearPwd.setVisibility(View.VISIBLE);
                } else {
                    et_password_is_nonull = false;
                    // INVISIBLE hides the icon but keeps the space it takes up in the layout.
                    ivClearPwd.setVisibility(View.INVISIBLE);
                }
                ((View) ivClearPwd.getParent()).setVisibility(ivClearPwd.getVisibility());
                if (et_password_is_nonull) {
                    tvOk.setEnabled(true);
                } else {
                    tvOk.setEnabled(false);
                }
            }
        });
        //设置监听事件
        togglePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //如果选中，显示密码
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor to the end of the text after the display mode changes.
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    //否则隐藏密码
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().length());
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() { //确定
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(etPassword.getText().toString())) {
                    // "abc12" has length 5 and gets the minimum-length toast, while "abc123" goes
                    // on to SetUserInfo. The empty check above catches "" first.
                    if (etPassword.getText().toString().length() >= 6) {
                        SetUserInfo();
                    } else {
                        showToast("密码最少6位");
                    }
                } else {
                    showToast("密码不得为空");
                }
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
            public Object onParseCallback(int requestCode, String json) throws IOException {
                switch (requestCode) {
                    case REQUEST_SET_USER_INFO_REQUEST:
                        // Turns the reply into a typed ApiObjResponse<UserModel>, which
                        // onSuccessCallback casts back. Any other request code returns null.
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                switch (requestCode) {
                    case REQUEST_SET_USER_INFO_REQUEST:
                        closeLoadingDialog();
                        ApiObjResponse<UserModel> setUserInfoResponse = (ApiObjResponse<UserModel>) response;
                        if (setUserInfoResponse.isSuccessed()) {
                            UserModel userModel = setUserInfoResponse.getResult();
                            // The reply counts as usable only if it carries a user with a
                            // non-empty user_id. Otherwise the stored user is left unchanged.
                            if (userModel != null && !StringUtils.isEmpty(userModel.getUser_id())) {
                                // identity, mic_identity and is_online are copied from the current
                                // user into the returned model before it replaces mUser.
                                userModel.setIdentity(mUser.getIdentity());
                                userModel.setMic_identity(mUser.getMic_identity());
                                userModel.setIs_online(mUser.getIs_online());
                                mUser = userModel;
                                setUser(mUser);
                                showToast("设置成功");
                                finish();
                            } else {
                                showToast("服务端数据返回失败，请稍候再试！");
                            }
                        } else {
                            showToast("设置失败:" + setUserInfoResponse.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int code, Exception e) {
                // Runs for any request code. It closes the loading dialog opened in SetUserInfo so
                // it does not stay on screen after a failed call.
                closeLoadingDialog();
                showToast("服务端返回失败，请稍后再试");
            }
        };
    }

    private void SetUserInfo() {
        // The dialog opened here is closed by onSuccessCallback or onFailureCallback.
        showLoadingDialog(false);
        HashMap<String, String> baseParams = getBaseParams();
        baseParams.put("user_id", mUser.getUser_id());
        // Only the MD5 hash of the typed password goes into the request parameters, never the raw
        // text.
        baseParams.put("password", MD5Util.MD5(etPassword.getText().toString()));
        startHttp("POST", InterfaceAddress.URL_SET_USER_INFO, baseParams, REQUEST_SET_USER_INFO_REQUEST);
    }
}
