// Stand-in for the Tencent QQ SDK (com.tencent.connect.UserInfo): answers the profile of the QQ account
// signed in by the Tencent stand-in when the token is that account's, else onCancel (posted).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class UserInfo {

    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUserInfo(IUiListener listener) {
        String account = System.getProperty(Tencent.ACCOUNT);
        Tencent.post(listener, account == null || !Tencent.openId(account).equals(mToken.getOpenId()) ? null
                : Tencent.answer("nickname", "QQ用户" + account, "gender", "男", "figureurl_qq_1", ""));
    }
}
