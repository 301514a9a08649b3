/*
 * Receives WeChat payment results, logs them, and republishes them on the default EventBus as a
 * success or failure event carrying the payment's extData. The SDK's result intent arrives through
 * onCreate or onNewIntent. Both pass it to the IWXAPI created in onCreate, which calls back
 * onResp, and the activity finishes after each response.
 */
package com.zenmemex.earn.ydzx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenmemex.chatroom.event.pay.WxPayFailEvent;
import com.zenmemex.chatroom.event.pay.WxPaySuccessEvent;
import com.zenmemex.chatroom.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // payResp stays null unless the response is a PayResp instance. Both posted events read
        // extData from it.
        PayResp payResp = null;
        if (resp instanceof PayResp) {
            payResp = (PayResp) resp;
            LogUtil.e("pay", "prepayId=======" + payResp.prepayId);
            LogUtil.e("pay", "returnKey=======" + payResp.returnKey);
            LogUtil.e("pay", "extData=======" + payResp.extData);
        }
        LogUtil.e("pay", "onPayFinish, errCode = " + resp.errCode);
        LogUtil.e("pay", "onPayFinish, getType = " + resp.getType());
        LogUtil.e("pay", "transactiontransaction===" + resp.transaction);
        // Only pay-type responses produce an event; other types just finish. An errCode of 0 posts
        // the success event, and any other value posts the failure event.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                EventBus.getDefault().post(new WxPaySuccessEvent(payResp.extData));
            } else {
                EventBus.getDefault().post(new WxPayFailEvent(payResp.extData));
            }
        }
        // finish runs for every response, whether or not an event was posted.
        finish();
    }
}
