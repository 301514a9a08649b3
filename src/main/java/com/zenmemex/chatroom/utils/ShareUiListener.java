package com.zenmemex.chatroom.utils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * IUiListener with empty bodies; callers override what they need.
 */
public class ShareUiListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }
}
