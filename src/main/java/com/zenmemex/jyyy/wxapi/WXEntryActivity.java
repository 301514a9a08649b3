/*
 * Handles WeChat SDK callbacks for this package and reports authorization results as a local
 * broadcast before closing. onCreate and onNewIntent hand the current intent to the IWXAPI held in
 * api, which dispatches to onReq or onResp. onCreate must have created api before any later intent
 * reaches onNewIntent. onResp puts the error code and, on success, the returned code into a
 * broadcast, so any receiver in this process listening for the same action string gets the result.
 */
package com.zenmemex.jyyy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenmemex.chatroom.utils.LogUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    /**
     * Outcome label for logging only. It starts as "n/a" and is overwritten by each login response
     * in onResp.
     */
    private String result = "n/a";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // Handling runs before registerApp, so onResp may already have been called by the time
        // registration happens.
        api.handleIntent(getIntent(), this);
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent consistent with the intent being handled
        // now.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtil.e("ddd","OnReq回调");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.e("ddd","onResp回调");
        Intent intent = new Intent("wx_login_callback_action");
        LogUtil.e("1111111111");
        // The error code goes into the intent before branching, so it is present whenever the
        // broadcast is sent.
        intent.putExtra("wx_login_callback_status", baseResp.errCode);
        LogUtil.e("2222222222");
//如果返回结果为分享
        if (baseResp.getType() == 2) {
            LogUtil.e("xxx","这是一个分享回调");
            finish();
            return;
        } else {
            LogUtil.e("xxx","这是一个登录回调");
//返回请求的剩余数据
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            LogUtil.e("333333333");
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    LogUtil.e("55555555555");
                    result = "取消";
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    LogUtil.e("66666666666");
                    result = "失败";
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    intent.putExtra("wx_login_callback_code",resp.code);
                    LogUtil.e("444444444");
                    result = "成功";
                    break;
                default:
                    LogUtil.e("777777777");
                    result = "失败";
                    break;
            }
        }
        LogUtil.e("ddd" + result);
        // The broadcast stays inside this process. The activity finishes right after sending it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();


    }
}
