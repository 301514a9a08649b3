// Stand-in for the Tencent QQ SDK (com.tencent.tauth.IUiListener): result listener of login,
// share and user-info requests.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
