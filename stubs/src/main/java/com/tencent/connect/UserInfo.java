// Stand-in for the Tencent QQ SDK (com.tencent.connect.UserInfo): with no QQ service the
// profile request answers onCancel (posted).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        Tencent.postCancel(listener);
    }
}
