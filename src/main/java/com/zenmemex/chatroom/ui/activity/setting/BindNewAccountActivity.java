/*
 * Settings screen that shows whether the current user has a phone, WeChat or QQ account linked,
 * and starts a linking flow for each unlinked one. The QQ flow logs in through the Tencent SDK,
 * reads the profile with a second call, then posts the QQ openid to the user-info endpoint. The
 * WeChat flow sends an auth request to the WeChat app, gets the result as a local broadcast that
 * becomes a handler message, swaps the code for a token, fetches the profile, then posts the
 * openid and unionid. Both flows end in one network branch that stores the returned user and
 * redraws the rows with RefreshUI. Phone linking is handed to BindNewPhoneActivity, and onResume
 * picks up its result.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.user.QQInfo;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.model.user.WechatInfo;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.LogUtil;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 绑定页
 */
public class BindNewAccountActivity extends BaseActivity {
    /**
     * qq 或 微信 的openid
     */
    String qq_app_id = null;
    /**
     * WeChat openid and unionid from the profile response, used in the bind request; each bind
     * click clears wechat_app_id first.
     */
    String wechat_app_id = null;
    String unionid = null;
    /**
     * QQ绑定的参数
     */
    Tencent mTencent;
    /**
     * Receives the QQ login result; onActivityResult passes it to the SDK so that result reaches
     * this listener.
     */
    IUiListener listener;
    // 微信绑定的参数
    private IWXAPI api;
    private static final int REQUEST_USER_LOGIN_CODE = 101;
    private static final int REQUEST_ACCESSTOKEN_BY_CODE = 102;//通过code值获取AccessToken码
    private static final int REQUEST_USERINFO_BY_TOKEN_CODE = 103;//通过AccessToken获取微信用户信息码
    private static final int REQUEST_LOGIN_FAIL_REASON_CODE = 105;
    /**
     * Used by both SetUserInfo_QQ and SetUserInfo_Wechat, so one branch of onSuccessCallback
     * finishes both kinds of bind. These codes must stay distinct because the parse and success
     * switches both route on them.
     */
    private static final int REQUEST_SET_USER_INFO_REQUEST = 108;
    String mFailReason;
    /**
     * Profile objects filled when a login succeeds.
     */
    QQInfo myQQInfo;
    WechatInfo.WxUserInfoObj myWechatInfo;

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_bind_phone_status)
    TextView tvBindPhoneStatus;
    @Bind(R.id.rl_bind_phone)
    RelativeLayout rlBindPhone;
    @Bind(R.id.tv_bind_wechat_status)
    TextView tvBindWechatStatus;
    @Bind(R.id.rl_bind_wechat)
    RelativeLayout rlBindWechat;
    @Bind(R.id.tv_bind_qq_status)
    TextView tvBindQqStatus;
    @Bind(R.id.rl_bind_qq)
    RelativeLayout rlBindQq;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, and the binding must come before
        // RefreshUI, which writes to the bound views.
        setContentView(R.layout.activity_bind_account);
        ButterKnife.bind(this);
        RefreshUI();
        // The WeChat API is registered here, before any SendAuth request can be sent from the
        // click handler.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        api.registerApp("WECHAT_APP_ID");
        mTencent = Tencent.createInstance("QQ_APP_ID", mContext);
        listener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                // Assumes the SDK hands back a JSONObject. getString throws if a key is absent,
                // and the catch below turns that into a failure toast.
                JSONObject json = (JSONObject) o;
                try {
                    qq_app_id = json.getString("openid");
                    String token = json.getString("access_token");
                    String expires = json.getString("expires_in");
                    // openid and token are set on mTencent before getQQToken, so the UserInfo
                    // request is made with this login's credentials.
                    mTencent.setOpenId(qq_app_id);
                    mTencent.setAccessToken(token, expires);
                    QQToken qqToken = mTencent.getQQToken();
                    UserInfo info = new UserInfo(mContext, qqToken);
                    // Second asynchronous call: the profile arrives only after login has
                    // completed.
                    info.getUserInfo(new IUiListener() {
                        @Override
                        public void onComplete(Object response) {
                            JSONObject json = (JSONObject) response;
                            try {
                                LogUtil.e("xxx", "QQUserInfo==" + ((JSONObject) response).toString());
                                String face = json.getString("figureurl_qq_1");//头像
                                String nickName = json.getString("nickname");//昵称
                                String gender = json.getString("gender");//性别
                                showToast("登录成功");
                                myQQInfo = new QQInfo();
                                myQQInfo.setHead_url(face);
                                myQQInfo.setNikename(nickName);
                                myQQInfo.setQq_app_id(qq_app_id);
                                // Reads the qq_app_id field set in the outer callback.
                                SetUserInfo_QQ(qq_app_id);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("登录失败");
                            }
                        }

                        @Override
                        public void onError(UiError uiError) {
                            showToast("登录失败：" + uiError.errorMessage);
                        }

                        @Override
                        public void onCancel() {
                            showToast("取消登录");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("登录失败");
                }
            }

            @Override
            public void onError(UiError uiError) {
                showToast("登录失败：" + uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                showToast("取消登录");
            }
        };
        // 动态注册微信配置回调
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, new IntentFilter("wx_login_callback_action"));
    }

    /**
     * Reloads mUser and redraws the three rows. A linked account shows its value or "已绑定" and its
     * row is disabled so it can't be linked again. An unlinked one shows "去绑定" and stays
     * clickable.
     */
    private void RefreshUI() {
        mUser = getUser_2();
        if (!StringUtils.isEmpty(mUser.getPhone())) {
            tvBindPhoneStatus.setText(mUser.getPhone());
            rlBindPhone.setEnabled(false);
        } else {
            tvBindPhoneStatus.setText("去绑定");
            rlBindPhone.setEnabled(true);
        }
        // WeChat counts as linked only when both ids are present. For example, a stored openid
        // with an empty unionid still shows "去绑定" and leaves the row enabled.
        if (!StringUtils.isEmpty(mUser.getWechat_app_id())&&!StringUtils.isEmpty(mUser.getUnionid())) {
            tvBindWechatStatus.setText("已绑定");
            rlBindWechat.setEnabled(false);
        } else {
            tvBindWechatStatus.setText("去绑定");
            rlBindWechat.setEnabled(true);
        }
        if (!StringUtils.isEmpty(mUser.getQq_app_id())) {
            tvBindQqStatus.setText("已绑定");
            rlBindQq.setEnabled(false);
        } else {
            tvBindQqStatus.setText("去绑定");
            rlBindQq.setEnabled(true);
        }
    }

    @Override
    public void initListener() {
        rlBindQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears ids from an earlier attempt so they can't leak into this one.
                qq_app_id = null;
                wechat_app_id = null;
                mTencent.login(mContext, "all", listener);
            }
        });
        rlBindWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qq_app_id = null;
                wechat_app_id = null;
                // The loading dialog shown here is closed by handlePageMessage or by the network
                // callbacks, whether the flow succeeds or fails.
                if (api.isWXAppInstalled()) {
                    showLoadingDialog();
                    showToast("正在调起微信...");
                    final SendAuth.Req req = new SendAuth.Req();
                    // The snsapi_userinfo scope is needed for the later /sns/userinfo call to
                    // return profile data.
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    api.sendReq(req);
                } else {
                    showToast("您还没有安装微信，请先安装微信后再登录");
                }
            }
        });
        rlBindPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing comes back directly; onResume redraws the phone row on return.
                launchActivity(BindNewPhoneActivity.class);
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes after returning from another screen, such as the phone bind.
        RefreshUI();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView, so the receiver is not left registered after
        // the activity is destroyed.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initValue() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initNetCallback() {
        // A single callback serves every startHttp call on this screen, and requestCode picks both
        // the parse type and the success handling.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                // Codes not listed here parse to null.
                switch (requestCode) {
                    case REQUEST_ACCESSTOKEN_BY_CODE://根据CODE获取token
                        return BaseJson.parserObject(WechatInfo.WxAccessTokenObj.class, response);
                    case REQUEST_USERINFO_BY_TOKEN_CODE://根据token获取用户信息
                        return BaseJson.parserObject(WechatInfo.WxUserInfoObj.class, response);
                    case REQUEST_SET_USER_INFO_REQUEST:
                        // The anonymous TypeReference keeps the generic argument, so fastjson
                        // builds the result as a UserModel.
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<UserModel>>() {
                        });

                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object object) {
                WechatInfo.WxAccessTokenObj mWxTokenRequest;
                switch (requestCode) {
                    case REQUEST_ACCESSTOKEN_BY_CODE://通过code值获取AccessToken码
                        mWxTokenRequest = (WechatInfo.WxAccessTokenObj) object;
                        // A null token ends the flow with a toast and closes the dialog.
                        if (mWxTokenRequest != null) {
                            getWxUserInfo(mWxTokenRequest.getAccess_token(), mWxTokenRequest.getOpenid());
                        } else {
                            showToast("登录失败");
                            mFailReason = "根据code获取accessToken失败";
                            closeLoadingDialog();
                        }
                        break;
                    case REQUEST_USERINFO_BY_TOKEN_CODE://通过AccessToken获取微信用户信息码
                        // Success closes the dialog before the bind POST, so no loading dialog is
                        // shown while that request runs.
                        WechatInfo.WxUserInfoObj wechatUserInfo = (WechatInfo.WxUserInfoObj) object;
                        if (wechatUserInfo != null) {
                            showToast("登录成功");
                            closeLoadingDialog();
                            myWechatInfo = wechatUserInfo;
                            wechat_app_id = myWechatInfo.getOpenid();
                            unionid = myWechatInfo.getUnionid();
                            SetUserInfo_Wechat(wechat_app_id, unionid);
                        } else {
                            showToast("登录失败，获取用户信息失败");
                            mFailReason = "根据accessToken获取用户信息失败";
                            closeLoadingDialog();
                        }
                        break;
                    case REQUEST_SET_USER_INFO_REQUEST:
                        closeLoadingDialog();
                        // Safe only because onParseCallback parsed this same code into
                        // ApiObjResponse<UserModel>.
                        ApiObjResponse<UserModel> Obj = (ApiObjResponse<UserModel>) object;
                        if (Obj.isSuccessed()) {
                            UserModel result = (UserModel) Obj.getResult();
                            if (result != null && !StringUtils.isEmpty(result.getUser_id())) {
                                // Carries identity, mic_identity and is_online over from the
                                // current user, so replacing mUser keeps those values.
                                result.setIdentity(mUser.getIdentity());
                                result.setMic_identity(mUser.getMic_identity());
                                result.setIs_online(mUser.getIs_online());
                                mUser = result;
                                // RefreshUI then rebuilds the rows from getUser_2, disabling the
                                // row that was just linked.
                                setUser(mUser);
                                RefreshUI();
                                showToast("绑定成功");
                            } else {
                                showToast("服务端数据返回失败，请稍候再试！");
                            }
                        } else {
                            showToast("服务端返回失败:" + Obj.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorType, Exception e) {
                // Runs for every request code, QQ and WeChat alike, so the dialog is never left
                // open after a network failure.
                closeLoadingDialog();
                showToast("绑定失败，请检查网络后重试");
            }
        };
    }

    private void getAccessToken(String code) {
        // Exchanges the one-time code from the WeChat app for an access token and openid. The code
        // is concatenated into the URL as is.
        String url = InterfaceAddress.WX_HOST + "/sns/oauth2/access_token?appid=WECHAT_APP_ID&secret=WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        startHttp("GET", url, new HashMap<String, String>(), REQUEST_ACCESSTOKEN_BY_CODE);
    }

    private void getWxUserInfo(String wxAccessToken, String openid) {
        // Uses the token and openid from the token response; the result comes back as
        // REQUEST_USERINFO_BY_TOKEN_CODE.
        String urlString = InterfaceAddress.WX_HOST + "/sns/userinfo?access_token=" + wxAccessToken + "&openid=" + openid;
        startHttp("GET", urlString, new HashMap<String, String>(), REQUEST_USERINFO_BY_TOKEN_CODE);
    }

    /**
     * msg.what is the WeChat status copied by mReceiver: 0 is success, -2 cancel, -4 denied, and
     * anything else falls to default. The position of default doesn't change matching. For
     * example, a broadcast with no status extra arrives as -3, hits default, and sets mFailReason
     * to "登录失败，错误码-3".
     */
    @Override
    protected void handlePageMessage(Message msg) {
        super.handlePageMessage(msg);
        switch (msg.what) {
            // msg.obj carries the code only in this case; the receiver attaches it only for status
            // 0.
            case 0: {
                // 微信返回成功，拿着CODE值去获取用户信息
                getAccessToken((String) msg.obj);
                break;
            }
            default: {
                mFailReason = "登录失败，错误码" + msg.what;
                showToast("登录失败");
                closeLoadingDialog();
                break;
            }
            case -2: {
                mFailReason = "取消授权，错误码" + msg.what;
                showToast("取消登录");
                closeLoadingDialog();
                break;
            }
            case -4: {
                mFailReason = "授权失败，错误码" + msg.what;
                showToast("授权失败");
                closeLoadingDialog();
                break;
            }
        }
    }

    /**
     * Turns the WeChat auth broadcast into a message on mHandler, which handlePageMessage decodes.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "wx_login_callback_action".equals(intent.getAction())) {
                // -3 is used when the broadcast carries no status, which sends it to the default
                // failure branch.
                int funcType = intent.getIntExtra("wx_login_callback_status", -3);
                Message msg = mHandler.obtainMessage();
                msg.what = funcType;
                if (funcType == 0) {
                    msg.obj = intent.getStringExtra("wx_login_callback_code");
                }
                msg.sendToTarget();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the Tencent SDK read the QQ login activity's result and deliver it to listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    /**
     * Posts the base params plus user_id and the WeChat ids. The reply is handled under
     * REQUEST_SET_USER_INFO_REQUEST.
     */
    private void SetUserInfo_Wechat(String wechat_app_id, String unionid) {
        HashMap<String, String> params = super.getBaseParams();
        params.put("user_id", mUser.getUser_id());
        params.put("wechat_app_id", wechat_app_id);
        params.put("unionid", unionid);
        startHttp("POST", InterfaceAddress.URL_SET_USER_INFO, params, REQUEST_SET_USER_INFO_REQUEST);
    }

    /**
     * Same request as the WeChat bind, but it sends only the QQ openid.
     */
    private void SetUserInfo_QQ(String qq_app_id) {
        HashMap<String, String> params = super.getBaseParams();
        params.put("user_id", mUser.getUser_id());
        params.put("qq_app_id", qq_app_id);
        startHttp("POST", InterfaceAddress.URL_SET_USER_INFO, params, REQUEST_SET_USER_INFO_REQUEST);
    }
}
