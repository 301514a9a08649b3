package com.zenmemex.chatroom.webview;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.event.InviteNewGHEvent;
import com.zenmemex.chatroom.event.ShowNewUserInfoDialogEvnet;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.update.UpdateModel;
import com.zenmemex.chatroom.utils.update.UpdateManager;

/**
 * JavaScript bridge of the H5 pages (ToNewWebActivity registers it as GetWowoID, ShowUserInfoDialog,
 * Finish, JsCallGetBaseParam, UpdateApp and InvitationUser). Pages call the methods below; they run
 * on the WebView's JS thread, so UI work is posted to the activity's main thread.
 */
public class JSCallBack {
    private BaseActivity mActivity;
    private String mWowoId;

    public JSCallBack(BaseActivity activity, String wowoId) {
        mActivity = activity;
        mWowoId = wowoId;
    }

    /** The signed-in user's wowo id. */
    @JavascriptInterface
    public String getWowoID() {
        return mWowoId;
    }

    /** Opens the profile of the user with this wowo id. */
    @JavascriptInterface
    public void showUserInfoDialog(String wowoid) {
        EventUtil.post(new ShowNewUserInfoDialogEvnet(wowoid));
    }

    /** Closes the web page. */
    @JavascriptInterface
    public void finish() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.finish();
            }
        });
    }

    /** The app's common request parameters, as a JSON object. */
    @JavascriptInterface
    public String jsCallGetBaseParam() {
        return JSON.toJSONString(mActivity.getBaseParams());
    }

    /**
     * Offers the update the page describes (UpdateModel JSON: versionCode, apk_url, msg, forced, md5):
     * the update dialog when it is newer than this app, else a toast.
     */
    @JavascriptInterface
    public void updateApp(final String updateJson) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    new UpdateManager(mActivity).updateNeedToast(JSON.parseObject(updateJson, UpdateModel.class));
                } catch (Exception e) {
                    LogUtil.e("updateApp: " + e);
                }
            }
        });
    }

    /** Invites a user into the guild (the main screen sends the invitation message). */
    @JavascriptInterface
    public void invitationUser(String to_wowoid, String yunxin_accid) {
        EventUtil.post(new InviteNewGHEvent(to_wowoid, yunxin_accid));
    }
}
