/*
 * Runs a diamond top-up screen that loads recharge options into a three-column grid, lets the user
 * pick one option and one of three payment routes, and starts a payment for that pair. On start it
 * asks the server whether paying is allowed and fetches the options. Each HTTP call carries a
 * request code, and the NetAndParseCallback built in initNetCallback switches on that code, first
 * to pick the JSON type and then to pick the handling. A press on the pay button makes a
 * millisecond order number and creates an order on the server; the reply then starts the Alipay
 * SDK on a worker thread, a WeChat PayReq or a WeChat mini program page. Alipay results come back
 * through mHandler and WeChat results through EventBus events; both add the option's diamonds to
 * the cached user and report the order status through SaveOder. The fields click_data,
 * click_paytype, order and payid carry the user's choice from the click handlers through to these
 * callbacks.
 */
package com.zenmemex.chatroom.ui.activity.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.chatroom.GiftSenDialogEvent;
import com.zenmemex.chatroom.event.pay.ClickPayCoin;
import com.zenmemex.chatroom.event.pay.WxPayFailEvent;
import com.zenmemex.chatroom.event.pay.WxPaySuccessEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.WxPayParamEntity;
import com.zenmemex.chatroom.model.pay.CZCoinModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.ui.activity.ToNewWebActivity;
import com.zenmemex.chatroom.ui.activity.setting.ReportActivity;
import com.zenmemex.chatroom.ui.adapter.pay.PayCoinAdapter;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PayCoinActivity extends BaseActivity {
    /**
     * Request code for the mini program order. Like the other request codes, it only has to differ
     * from every other code, because the callback routes replies by switching on it.
     */
    private static final int URL_CREATE_ORDER_THREE_PARTIES = 100007;
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.v_line)
    View vLine;
    @Bind(R.id.rv_pay)
    RecyclerView rvPay;
    @Bind(R.id.cb_wx)
    CheckBox cbWx;
    @Bind(R.id.cb_wexin_xiaocheng)
    CheckBox cb_wexin_xiaocheng;
    @Bind(R.id.iv_icon_wx)
    ImageView ivIconWx;
    @Bind(R.id.ll_wx)
    RelativeLayout llWx;
    @Bind(R.id.cb_zfb)
    CheckBox cbZfb;
    @Bind(R.id.iv_icon_zfb)
    ImageView ivIconZfb;
    @Bind(R.id.ll_zfb)
    RelativeLayout llZfb;
    @Bind(R.id.ll_weixin_xiaocheng)
    RelativeLayout ll_weixin_xiaocheng;


    @Bind(R.id.btn_pay)
    TextView btnPay;
    @Bind(R.id.tv_pay_record)
    TextView tvPayRecord;
    @Bind(R.id.tv_zuanshi_num)
    TextView tvZuanshiNum;
    @Bind(R.id.tv_zuanshi_sm)
    ImageView tvZuanshiSm;
    @Bind(R.id.ll_wallet)
    RelativeLayout llWallet;
    @Bind(R.id.tv_no_give)
    TextView tvNoGive;
    /**
     * Request code for the check that sets isCanPay.
     */
    private static final int URL_GET_YONG_STATUS = 99889;
    PayCoinAdapter payCoinAdapter;
    /**
     * Holds the recharge options. It is replaced by the server list in the GET_PAY_REQUEST reply,
     * and ClickPayCoin positions index into it.
     */
    List<CZCoinModel> czCoinModelList;
    private static final int WX_PAY_REQUEST_CODE = 100001;
    /**
     * Request codes passed to startHttp and matched in the parse and success callbacks.
     * CREATE_ORDER_CODE and CREATE_ALIPAY_ORDER_CODE go to the same URL and differ only in how the
     * reply is parsed and used.
     */
    private static final int CREATE_ORDER_CODE = 100002;
    private static final int SAVE_ORDER_CODE = 100003;
    private static final int SET_USER_COIN_AND_VIP_CODE = 100004;
    private static final int GET_PAY_REQUEST = 100005;
    private static final int CREATE_ALIPAY_ORDER_CODE = 100006;

    /**
     * Holds the chosen route, which is one of the three constants below. It is null until the user
     * taps a route or the options reply sets it to "wx", and the pay button refuses to start while
     * it is empty.
     */
    String click_paytype;
    private static final String WeiXin="wx";
    private static final String ZhiFuBao="zfb";
    private static final String XiaoChengXun="xcx";

    private IWXAPI api;
    /**
     * The selected recharge option. Its id goes into each order, and its getInc_diamond value is
     * added to the user's diamond count on success. It stays null if the options reply fails or is
     * empty.
     */
    CZCoinModel click_data;

    /**
     * The message code the Alipay worker thread uses to hand its result to mHandler.
     */
    private static final int SDK_ALI_PAY_FLAG = 998;
    /**
     * The order string the server returns for Alipay, passed unchanged to PayTask.payV2.
     */
    private String AlipayInfo;

    /**
     * Cleared when the status check returns a non-empty result, after which the pay button only
     * shows a refusal toast. It defaults to true, so payment is allowed until that reply arrives.
     */
    boolean isCanPay=true;
    /**
     * Set from the current time in milliseconds on each pay press, e.g. "1234567890123". It is
     * used as order_sn and again when reporting status.
     */
    private String order;//订单号

    /**
     * The payment name sent as payment_name when creating the order, either "alipay" or "wechat".
     */
    private String payid;

    int isAutoNext=0;

    /**
     * Created without a looper argument, so it handles messages on the thread that builds the
     * activity. It moves the Alipay result from the worker thread back to that thread before any
     * dialog or view is touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_ALI_PAY_FLAG: {

                    closeLoadingDialog();
                    LogUtil.e("支付结果通知",msg.obj.toString());

                    // payV2 returns a map of strings, and only its resultStatus entry decides the
                    // branch.
                    String resultStatus = (String) ((Map<?, ?>) msg.obj).get("resultStatus");
                    LogUtil.e(TAG,resultStatus);
                    // On "9000" it clears the stored pending order and adds the option's diamonds
                    // to the cached user (e.g. 100 owned + 60 bought = 160). It then saves the
                    // user, reports the order with status "2" and shows the new count.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        SharedPreferencesUtils.setParam(mContext, "LAST_COIN_ORDER", "");
                        mUser.setDiamond_num(mUser.getDiamond_num() + click_data.getInc_diamond());
                        setUser(mUser);
                        SetUserCoinOrVip();
                        SaveOder(order, "2");
                        showToast("支付成功");
                        tvZuanshiNum.setText(mUser.getDiamond_num() + "");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if ("6001".equals(resultStatus)) {
                            // This branch handles "6001", which the code treats as a cancel by the
                            // user. The else branch below handles every other code the same way
                            // apart from the toast, and both branches report status "3".
                            String lastorder = SharedPreferencesUtils.getParam(mContext, "LAST_ORDER", "").toString();
                            closeLoadingDialog();
                            SharedPreferencesUtils.setParam(mContext, "LAST_COIN_ORDER", "");
                            SaveOder(order, "3");
                            showToast("您取消了支付");
                        } else {
                            String lastorder = SharedPreferencesUtils.getParam(mContext, "LAST_ORDER", "").toString();
                            closeLoadingDialog();
                            SharedPreferencesUtils.setParam(mContext, "LAST_COIN_ORDER", "");
                            SaveOder(order, "3");
                            showToast("支付失败");
                        }
                    }
                    break;
                }
            }
        }

        ;
    };
    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, which looks up the @Bind ids in it.
        setContentView(R.layout.activity_pay_coin);
        ButterKnife.bind(this);
        // Registers the @Subscribe methods below for ClickPayCoin and WeChat result events;
        // onDestroy undoes the registration.
        EventUtil.register(this);
        // Opens the loading dialog and starts the payment check; the options request follows.
        // onSuccessCallback closes the dialog on whichever reply arrives first.
        GET_YONG_STATUS();
        LogUtil.e("initView!!!!!!!!!!!!!!!!!!!!!");

        GetPay();
        // Gives initAdapter a list to start from; the options reply later swaps in the server
        // list.
        czCoinModelList = new ArrayList<>();
        tvZuanshiNum.setText(mUser.getDiamond_num() + "");
        //按配置项控制支付方式的显示
        if (mContext.getConfig().getPay_xiaocheng() == 1) {
            ll_weixin_xiaocheng.setVisibility(View.VISIBLE);
        }else {
            ll_weixin_xiaocheng.setVisibility(View.GONE);
        }
        if (mContext.getConfig().getPay_weixin() == 1) {
            llWx.setVisibility(View.VISIBLE);
        }else {
            llWx.setVisibility(View.GONE);
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that events no longer reach this destroyed activity.
        EventUtil.unregister(this);
    }
    @Override
    public void initListener() {
        // Opens the notice page in ToNewWebActivity without its title bar.
        tvZuanshiSm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ToNewWebActivity.class);
                intent.putExtra("url", InterfaceAddress.URL_ZUANSHI_NOTICE);
                intent.putExtra("need_title", false);
                launchActivity(intent);

            }
        });
        tvNoGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(ReportActivity.class);
            }
        });
        tvPayRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(PayRecordActivity.class);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts GiftSenDialogEvent for its subscribers before the screen closes.
                EventUtil.post(new GiftSenDialogEvent());
                finish();
            }
        });

        // The six listeners below keep the three checkboxes exclusive: each tap, on a checkbox or
        // on its row, checks one box, clears the other two and records the route. The tapped box
        // is set to true explicitly because a CheckBox toggles itself on click. Without that, a
        // second tap would uncheck the box while click_paytype still named its route.
        cbWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbWx.setChecked(true);
                cbZfb.setChecked(false);
                cb_wexin_xiaocheng.setChecked(false);
                click_paytype = WeiXin;
            }
        });
        cbZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbWx.setChecked(false);
                cb_wexin_xiaocheng.setChecked(false);
                cbZfb.setChecked(true);
                click_paytype = ZhiFuBao;
            }
        });
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbWx.setChecked(true);
                cbZfb.setChecked(false);
                cb_wexin_xiaocheng.setChecked(false);
                click_paytype = WeiXin;
            }
        });
        llZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbWx.setChecked(false);
                cbZfb.setChecked(true);
                cb_wexin_xiaocheng.setChecked(false);
                click_paytype = ZhiFuBao;
            }
        });
        cb_wexin_xiaocheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbWx.setChecked(false);
                cbZfb.setChecked(false);
                cb_wexin_xiaocheng.setChecked(true);
                click_paytype = XiaoChengXun;
            }
        });
        ll_weixin_xiaocheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbWx.setChecked(false);
                cbZfb.setChecked(false);
                cb_wexin_xiaocheng.setChecked(true);
                click_paytype = XiaoChengXun;
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: isCanPay, then a chosen route, then the application-wide
                // IsPayRun flag. A new order begins only when all three pass.
                if (isCanPay) {
                    if (TextUtils.isEmpty(click_paytype)) {
                        showToast("请选择支付方式");
                    } else {
                        ChatRoomApplication appContext = (ChatRoomApplication) mContext.getApplication();
                        if (!ChatRoomApplication.IsPayRun) {
                            showLoadingDialog(false);
                            // Makes a fresh order number on each press; a clock reading of
                            // 1234567890123 ms gives "1234567890123". The LAST_ORDER value
                            // "czCoin" stored next is what WxPaySUCCESS checks before crediting
                            // diamonds.
                            order = "" + System.currentTimeMillis();
                            SharedPreferencesUtils.setParam(mContext, "LAST_ORDER", "czCoin");
                            if (click_paytype.equals(ZhiFuBao)) {
                                // click_data is null when the options reply failed or was empty,
                                // since no option can be chosen then.
                                if (click_data != null) {
                                    StartPayZfb("alipay", click_data.getPrice());
                                } else {
                                    showToast("启动支付失败，请重新启动");
                                }
                            } else if (click_paytype.equals(WeiXin)) {
                                if (click_data != null) {
                                    StartPayWx("wechat", click_data.getPrice());
                                } else {
                                    showToast("启动支付失败，请重新启动");
                                }

                            } else {
                                //小程序支付
                                StartPayWxThreeParties(order, "wechat");
                            }
                        } else {
                            showToast("订单正在处理中，请等待");
                        }
                    }
                } else {
                    showToast("已开启青少年模式，拒绝充值，从我做起");
                }
            }
        });
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {
        // Uses three columns. The adapter starts with the list from initView and receives the
        // server list through setNewData.
        payCoinAdapter = new PayCoinAdapter(mContext, czCoinModelList);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvPay.setLayoutManager(manager);
        rvPay.setAdapter(payCoinAdapter);
        // SpaceItemDecoration receives 15 dp converted to pixels as its last argument, e.g. 45 px
        // on a screen with density 3.0.
        rvPay.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(15)));
    }

    /**
     * 支付宝支付
     */
    private void StartPayZfb(String paytype, float charge) {
        // Only the payment name is kept. The order sent to the server carries recharge_id, not the
        // charge passed here.
        payid = paytype;
        CreateAlipayOrder(order);
    }

    /**
     * 微信支付
     */
    private void StartPayWx(String paytype, float charge) {
        payid = paytype;
        CreateOrder(order);
    }

    /**
     * 仿微信支付
     */
    private void StartPayWxThreeParties(String order, String paytype) {
        // The order parameter shadows the field, but the pay button passes the field, so both hold
        // the same number.
        payid = paytype;
        CreateWeinXinOrder(order);
    }

    //获取充值钻石
    private void GetPay() {
        // Sends only the base parameters; the reply fills the option grid.
        HashMap<String, Object> map = mContext.getBaseParams();
        startHttp("POST", InterfaceAddress.URL_GET_PAY, map, GET_PAY_REQUEST);
    }


    /**
     * Uses the same URL and fields as CreateAlipayOrder. This request code makes the reply parse
     * as WxPayParamEntity for a WeChat PayReq, and it needs click_data to be non-null.
     */
    private void CreateOrder(String order) {
        HashMap<String, Object> map = mContext.getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        map.put("order_sn", order);
        map.put("payment_name", payid);
        map.put("recharge_id", click_data.getId() + "");
        map.put("order_type", "czCoin");

        startHttp("POST", InterfaceAddress.URL_CREATE_ORDER, map, CREATE_ORDER_CODE);
    }

    private void CreateAlipayOrder(String order) {//创建支付宝订单
        // Identical to CreateOrder except for the request code, which makes the reply be read as a
        // plain order string for PayTask.
        HashMap<String, Object> map = mContext.getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        map.put("order_sn", order);
        map.put("payment_name", payid);
        map.put("recharge_id", click_data.getId() + "");
        map.put("order_type", "czCoin");
        startHttp("POST", InterfaceAddress.URL_CREATE_ORDER, map, CREATE_ALIPAY_ORDER_CODE);
    }

    private void CreateWeinXinOrder(String order) {
        HashMap<String, Object> map = mContext.getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        map.put("order_sn", order);
        map.put("payment_name", payid);
        map.put("recharge_id", click_data.getId() + "");
        map.put("order_type", "czCoin");

        // Goes to the three-parties URL. The string reply is read later as JSON holding
        // out_trade_no and total_fee.
        startHttp("POST", InterfaceAddress.URL_CREATE_ORDER_THREE_PARTIES, map, URL_CREATE_ORDER_THREE_PARTIES);
    }

    private void SetUserCoinOrVip() {
        HashMap<String, Object> map = mContext.getBaseParams();
        map.put("user_id", mUser.getUser_id());
        map.put("number", click_data.getInc_diamond() + "");
        map.put("order_type", "czCoin");
    }

    /**
     * Reports an order's outcome: the success paths send status "2", and the cancel or failure
     * paths send "3". onParseCallback has no case for SAVE_ORDER_CODE, so the reply is not parsed.
     */
    private void SaveOder(String order, String status) {
        HashMap<String, Object> map = mContext.getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        map.put("order_sn", order);
        map.put("status", status);
        startHttp("POST", InterfaceAddress.URL_SAVE_ORDER, map, SAVE_ORDER_CODE);
    }

    private void SaveSignedOrder(){
        HashMap<String, Object> map = mContext.getBaseParams();
        map.put("requestTime", UtilsHelper.getTimeCurrentDta());
        map.put("version", "1.0");
        map.put("merchantNo", "YOUR_MERCHANT_NO");
        map.put("requestData", "");
        map.put("encryptKey", "");
        map.put("sign", "");
       startHttp("POST", InterfaceAddress.URL_SAVE_ORDER, map, SAVE_ORDER_CODE);
    }



    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String reponse) throws IOException {
                // Chooses the fastjson type by request code. Any other code, SAVE_ORDER_CODE
                // included, yields null, and onSuccessCallback has no case for those codes either.
                switch (requestCode) {
                    case GET_PAY_REQUEST:

                        // The anonymous TypeReference subclass keeps the generic argument, so
                        // fastjson builds CZCoinModel items rather than plain maps.
                        return JSON.parseObject(reponse, new TypeReference<ApiListResponse<CZCoinModel>>() {
                        });
                    case CREATE_ORDER_CODE:


                        return JSON.parseObject(reponse, new TypeReference<ApiObjResponse<WxPayParamEntity>>() {
                        });
                    case CREATE_ALIPAY_ORDER_CODE://支付宝订单
                        return JSON.parseObject(reponse, new TypeReference<ApiStringResponse>() {
                        });
                    case URL_GET_YONG_STATUS:
                        return JSON.parseObject(reponse, new TypeReference<ApiStringResponse>() {
                        });
                    case URL_CREATE_ORDER_THREE_PARTIES:
                        return JSON.parseObject(reponse, new TypeReference<ApiStringResponse>() {
                        });

                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object baseResponse) {
                // Closes the loading dialog on every reply, whichever request it belongs to.
                closeLoadingDialog();

                switch (requestCode) {
                    case GET_PAY_REQUEST:
                        ApiListResponse<CZCoinModel> JResponse = (ApiListResponse<CZCoinModel>) baseResponse;
                        if (JResponse != null) {
                            if (JResponse.isSuccessed()) {
                                czCoinModelList = JResponse.getResult();
                                try {
                                    // Deselects every option, then selects the first and makes it
                                    // current, with "wx" (the WeiXin route) as the default. An
                                    // empty or null list throws inside the try and leaves
                                    // click_data unset.
                                    for (int i = 0; i < czCoinModelList.size(); i++) {
                                        czCoinModelList.get(i).setSelect(false);
                                    }
                                    czCoinModelList.get(0).setSelect(true);
                                    click_data = czCoinModelList.get(0);
                                    click_paytype = "wx";
                                    payCoinAdapter.setNewData(czCoinModelList);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                showToast(JResponse.getMsg());
                            }
                        } else {
                            showToast("订单创建失败，请手动重试!!");
                        }
                        break;
                    //微信支付
                    case CREATE_ORDER_CODE:
                        try {
                            if (baseResponse != null) {
                                ApiObjResponse<WxPayParamEntity> JResponse1 = (ApiObjResponse<WxPayParamEntity>) baseResponse;
                                if (JResponse1.isSuccessed()) {
                                    WxPayParamEntity JResult = JResponse1.getResult();

                                    LogUtil.e("**************************");
                                    LogUtil.e("getNoncestr====" + JResult.getNoncestr());
                                    LogUtil.e("getPackagebody====" + JResult.getPackagebody());
                                    LogUtil.e("getPartnerid====" + JResult.getPartnerid());
                                    LogUtil.e("getPrepayid====" + JResult.getPrepayid());
                                    LogUtil.e("getSign====" + JResult.getSign());
                                    LogUtil.e("getTimestamp====" + JResult.getTimestamp());
                                    LogUtil.e("**************************");

                                    // Stores the pending order as the number + "###" + the
                                    // option's JSON, e.g. "1234567890123###{...}". Every result
                                    // path later resets it to an empty string.
                                    SharedPreferencesUtils.setParam(mContext, "LAST_COIN_ORDER", order + "###" + BaseJson.toJson(click_data));

                                    // Fills the PayReq from the fields the server signed. extData
                                    // carries the order number, which WeChat hands back with its
                                    // payment response.
                                    PayReq req = new PayReq();
                                    req.appId = "YOUR_WECHAT_APP_ID";
                                    req.sign = JResult.getSign();
                                    req.nonceStr = JResult.getNoncestr();
                                    req.partnerId = JResult.getPartnerid();
                                    req.prepayId = JResult.getPrepayid();
                                    req.timeStamp = JResult.getTimestamp();
                                    req.packageValue = JResult.getPackagebody();
                                    req.extData = order;

                                    api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                                    api.sendReq(req);

                                } else {
                                    showToast(JResponse1.getMsg());
                                }
                            } else {
                                showToast("订单创建失败，请手动重试");
                            }
                        } catch (Exception ex) {
                            // Any exception here, such as a null result, is only printed, because
                            // the loading dialog was already closed above.
                            ex.printStackTrace();
                        }

                        break;
                    case CREATE_ALIPAY_ORDER_CODE://支付宝后台支付
                        ApiStringResponse JResponse5 = (ApiStringResponse) baseResponse;
                        if (JResponse5 != null) {
                            if (JResponse5.isSuccessed()) {
                                AlipayInfo = JResponse5.getResult();
                                // payV2 blocks until the Alipay flow ends, so it runs on a new
                                // thread and posts the result map to mHandler under
                                // SDK_ALI_PAY_FLAG. Its second argument, true, asks the SDK to
                                // show its own loading view.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(mContext);
                                        Map<String, String> result = alipay.payV2(AlipayInfo, true);
                                        Message msg = new Message();
                                        msg.what = SDK_ALI_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();

                            } else {
                                showToast(JResponse5.getMsg());
                            }
                        }
                        break;
                    case URL_GET_YONG_STATUS:
                        ApiStringResponse JResponse6 = (ApiStringResponse) baseResponse;
                        if (JResponse6 != null) {
                            if (JResponse6.isSuccessed()) {
                                // A non-empty result blocks payment and an empty one allows it. A
                                // failed or null reply leaves isCanPay as it was.
                                if (StringUtils.isEmpty(JResponse6.getResult())) {
                                    isCanPay = true;
                                } else {
                                    isCanPay = false;
                                }
                            }
                        }
                        break;
                    case URL_CREATE_ORDER_THREE_PARTIES:
                        try {
                            ApiStringResponse JResponse8 = (ApiStringResponse) baseResponse;
                            if (JResponse8 != null) {
                                if (JResponse8.isSuccessed()) {
                                    String  resultinfo= JResponse8.getResult();
                                    try {
                                        // Reads out_trade_no and total_fee from the JSON string; a
                                        // missing key throws, and the mini program is not opened.
                                        // For example, "A1" and "600" give the path
                                        // pages/pay/pay?out_trade_no=A1&total_fee=600.
                                        JSONObject jsonObject = new JSONObject(resultinfo);
                                        String out_trade_no = jsonObject.getString("out_trade_no");
                                        String total_fee = jsonObject.getString("total_fee");
                                        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext,"YOUR_WECHAT_APP_ID");
                                        //从app拉起小程序支付页面
                                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                                        req.path = "pages/pay/pay?out_trade_no=" + out_trade_no + "&total_fee=" + total_fee;                  //拉起小程序页面的可带参路径
                                        req.miniprogramType = 0;
                                        //请求拉起指定的小程序
                                        wxapi.sendReq(req);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
                // Closes the dialog for any failed request. Only a failed WeChat order gets a
                // toast; the other failures show nothing.
                closeLoadingDialog();
                if (requestCode == CREATE_ORDER_CODE) {
                    showToast("微信订单创建失败！请手动重试!");
                    return;
                }
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnClickItemEvent(ClickPayCoin event) {
        // The event's position indexes czCoinModelList directly, so it must lie within the current
        // list. The loop clears every flag; the selected option is then redrawn and becomes the
        // one used by the next pay press.
        for (int i = 0; i < czCoinModelList.size(); i++) {
            czCoinModelList.get(i).setSelect(false);
        }
        czCoinModelList.get(event.getPosition()).setSelect(true);
        payCoinAdapter.notifyDataSetChanged();
        click_data = czCoinModelList.get(event.getPosition());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPaySUCCESS(WxPaySuccessEvent event) {
        showToast("支付成功！");
        String lastorder = SharedPreferencesUtils.getParam(mContext, "LAST_ORDER", "").toString();
        // Credits diamonds only when LAST_ORDER is "czCoin", the value the pay button writes, so a
        // success for another kind of order changes nothing here. The toast above shows in either
        // case.
        if (lastorder != null) {
            if (lastorder.equals("czCoin")) {
                closeLoadingDialog();
                SharedPreferencesUtils.setParam(mContext, "LAST_COIN_ORDER", "");
                mUser.setDiamond_num(mUser.getDiamond_num() + click_data.getInc_diamond());
                setUser(mUser);
                SetUserCoinOrVip();
                // Reports status "2" for the order id in the event when present, falling back to
                // the field.
                if (event.getOrderid() != null) {
                    SaveOder(event.getOrderid(), "2");
                } else {
                    SaveOder(order, "2");
                }
                tvZuanshiNum.setText(mUser.getDiamond_num() + "");
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayFail(WxPayFailEvent event) {
        // Unlike the success handler, this does not check LAST_ORDER. It always closes the dialog,
        // clears the pending order and reports status "3", using the event's order id when
        // present.
        showToast("支付失败！！");
        String lastorder = SharedPreferencesUtils.getParam(mContext, "LAST_ORDER", "").toString();
        closeLoadingDialog();
        SharedPreferencesUtils.setParam(mContext, "LAST_COIN_ORDER", "");
        if (event.getOrderid() != null) {
            SaveOder(event.getOrderid(), "3");
        } else {
            SaveOder(order, "3");
        }

    }

    public void GET_YONG_STATUS() {
        // Opens the loading dialog that the first reply closes; the request adds wowo_id to the
        // base parameters.
        showLoadingDialog(false);
        HashMap<String, Object> map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());

        startHttp("POST", InterfaceAddress.URL_GET_YONG_STATUS, map, URL_GET_YONG_STATUS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
