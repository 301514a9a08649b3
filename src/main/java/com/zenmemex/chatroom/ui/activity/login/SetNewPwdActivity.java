/*
 * Lets a user set a password after phone verification, either during sign-up or during password
 * recovery, depending on the "type" intent extra. initParam reads the type, phone and token,
 * initView sets the layout and binds the views, and initListener wires up the clear button, the
 * show/hide toggle and the OK button. For "register", the MD5 hash of the password is forwarded to
 * PerfectNewUserInfoActivity. For "findpass", the hash is posted to the modify-user-info endpoint,
 * and the callbacks from initNetCallback parse the reply, merge it into the current user and close
 * the screen. A CloseLoginEvent delivered on the main thread also finishes the activity.
 */
package com.zenmemex.chatroom.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.zenmemex.chatroom.event.CloseLoginEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.utils.MD5Util;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类注释 注册，修改完密码后设置新密码
 */

public class SetNewPwdActivity extends BaseActivity {

    //"register" 时设置密码后跳到完善资料，"findpass" 时直接修改密码
    private static final int REQUEST_MODIFY_USERINFO_CODE = 10000;

    @Bind(R.id.view_title_tv)
    TextView viewTitleTv;
    @Bind(R.id.view_title_back)
    ImageView viewTitleBack;
    @Bind(R.id.view_title_right_btn)
    ImageView viewTitleRightBtn;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.togglePwd)
    ToggleButton togglePwd;
    @Bind(R.id.ll_password)
    LinearLayout llPassword;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.iv_clear_pwd)
    ImageView ivClearPwd;
    /**
     * Holds the "type" extra that the OK handler switches on. Only "register" and "findpass" lead
     * to any action, and any other string makes the OK button do nothing.
     */
    String COMEING_ACTIVITY_TYPE;//从哪个界面跳转过来的
    private static final int REQUEST_USER_LOGIN_CODE = 10001;
    /**
     * phone and token come from the intent and are only passed on to the next screen in the
     * register flow.
     */
    String token, phone, pwd;
    /**
     * Tracks whether the password field is non-empty. It is recomputed on every text change and
     * decides whether the OK button is enabled.
     */
    boolean et_password_is_nonull = false;

    @Override
    public void initParam() {
        COMEING_ACTIVITY_TYPE = getIntent().getStringExtra("type");
        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_setpwd);
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        ivClearPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged below, which hides the clear icon and
                // disables OK.
                etPassword.setText("");
            }
        });
        //密码为空时隐藏清除按钮并禁用确定按钮
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Example: typing "a" gives length 1, so the clear icon shows and OK is enabled.
                // Deleting back to "" gives length 0, so the icon becomes INVISIBLE and OK is
                // disabled.
                if (s.toString().length() > 0) {
                    et_password_is_nonull = true;
                    ivClearPwd.setVisibility(View.VISIBLE);
                } else {
                    et_password_is_nonull = false;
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
        togglePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //如果选中，显示密码
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // After the transformation method is swapped, the cursor is moved to the end
                    // of the text so the user can keep typing from there.
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    //否则隐藏密码
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().length());
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (COMEING_ACTIVITY_TYPE) {
                    case "register": {
                        if (!StringUtils.isEmpty(etPassword.getText().toString())) {
                            // Both branches apply the same rule: a 5-character password only shows
                            // the minimum-length toast, while 6 or more continue. Only the MD5
                            // hash leaves this screen, never the plain text.
                            if (etPassword.getText().toString().length() >= 6) {
                                Intent intent = new Intent(mContext, PerfectNewUserInfoActivity.class);
                                intent.putExtra("phone", phone);
                                intent.putExtra("password", MD5Util.MD5(etPassword.getText().toString()));
                                intent.putExtra("token", token);
                                launchActivity(intent);
                                // The activity finishes after launching the next screen, so going
                                // back skips this step.
                                finish();
                            } else {
                                showToast("密码最少6位");
                            }
                        } else {
                            showToast("密码不得为空");
                        }
                        break;
                    }
                    case "findpass": {
                        if (!StringUtils.isEmpty(etPassword.getText().toString())) {
                            if (etPassword.getText().toString().length() >= 6) {
                                // The password-recovery path sends the hash straight to the server
                                // instead of opening another screen.
                                Modify_Userinfo(MD5Util.MD5(etPassword.getText().toString()));//修改密码
                            } else {
                                showToast("密码最少6位");
                            }
                        } else {
                            showToast("密码不得为空");
                        }
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void initNetCallback() {
        // Assigns the inherited mCallback, which handles the result of the startHttp call made in
        // Modify_Userinfo.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String responseText) throws IOException {
                switch (requestCode) {
                    case REQUEST_MODIFY_USERINFO_CODE: {
                        // Parses the body into an ApiObjResponse wrapping a UserModel. Any other
                        // request code yields null.
                        return JSON.parseObject(responseText, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    }
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                switch (requestCode) {
                    case REQUEST_MODIFY_USERINFO_CODE: {
                        // The loading dialog is closed first, so it goes away whatever the result
                        // turns out to be.
                        closeLoadingDialog();
                        ApiObjResponse<UserModel> result = (ApiObjResponse<UserModel>) response;
                        if (result.isSuccessed()) {
                            UserModel userModel = result.getResult();
                            // If the call succeeds but returns no user or an empty user_id,
                            // nothing else happens: no toast is shown and the screen stays open.
                            if (userModel != null && !StringUtils.isEmpty(userModel.getUser_id())) {
                                //接口返回的数据不含身份和在线状态，沿用当前用户的这些字段
                                userModel.setIdentity(mUser.getIdentity());
                                userModel.setMic_identity(mUser.getMic_identity());
                                userModel.setIs_online(mUser.getIs_online());
                                // The merged model replaces the current user and is stored through
                                // setUser before the screen closes.
                                mUser = userModel;
                                setUser(mUser);
                                showToast("修改成功");
                                finish();
                            }
                        } else {
                            showToast("修改失败");
                        }
                        break;
                    }
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
                // Any failed request just closes the dialog and shows the failure toast. No retry
                // is attempted.
                closeLoadingDialog();
                showToast("修改失败");

            }
        };
    }


    @Override
    public void initAdapter() {

    }

    @Override
    public void initValue() {

    }


    //修改信息的处理事件
    private void Modify_Userinfo(String password) {
        // Shows the loading dialog here; both the success and the failure callbacks close it.
        showLoadingDialog(false);
        // Starts from the shared base parameters and adds only the user id and the hashed
        // password.
        HashMap params = getBaseParams();
        //添加user_id，必要参数
        params.put("user_id", mUser.getUser_id());
        //密码修改
        params.put("password", password);
        //发送网络请求
        startHttp("POST", InterfaceAddress.URL_MODIFY_USERINFO, params, REQUEST_MODIFY_USERINFO_CODE);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);// 绑定框架
    }

    //关闭注册
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseLoginEvent(CloseLoginEvent event) {

        // Closes this screen whenever another screen posts CloseLoginEvent.
        finish();
    }

}
