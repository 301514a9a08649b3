// Stand-in for the Tencent QQ SDK (com.tencent.tauth.Tencent): there is no QQ client here. Login signs in as
// the QQ account that the system property "chatroom.qq.account" names (openid and token from it) and answers
// cancelled by the user when none is set; share answers cancelled. Answers are posted to the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Tencent {

    /** The setting that names the QQ account signed in here. */
    public static final String ACCOUNT = "chatroom.qq.account";

    private final QQToken mToken;

    private Tencent(String appId) {
        mToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        String account = System.getProperty(ACCOUNT);
        post(listener, account == null ? null
                : answer("openid", openId(account), "access_token", "token_" + openId(account), "expires_in", "7776000"));
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        postCancel(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        postCancel(listener);
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return mToken;
    }

    /** No QQ activity was started, so no result belongs to the SDK. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    /** Answers as the user backing out of the QQ screen. */
    public static void postCancel(IUiListener listener) {
        post(listener, null);
    }

    /** Posts onComplete(response), or onCancel when there is no response. */
    public static void post(final IUiListener listener, final Object response) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response == null) {
                    listener.onCancel();
                } else {
                    listener.onComplete(response);
                }
            }
        });
    }

    /** The QQ account's openid. */
    public static String openId(String account) {
        return "qq_" + account;
    }

    /** A JSON answer from key/value pairs. */
    public static JSONObject answer(String... kv) {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return new JSONObject(map);
    }
}
