/*
 * Displays whether adolescent mode is on and sends the user to other screens to change it.
 * initView registers for events and asks the server for the status; a non-empty result string
 * means the mode is on and is kept in pwd. Only after a successful reply does tvBtn get its click
 * handler, which picks YongSetPwdActivity or YongClosePwdActivity from pwd. YongOpenEvent and
 * YongCloseEvent later update pwd and the labels, so the button's next click follows them.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.mine.YongCloseEvent;
import com.zenmemex.chatroom.event.mine.YongOpenEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.ui.dialog.YongCloseDialog;
import com.zenmemex.chatroom.ui.dialog.YongOpenDialog;
import com.zenmemex.chatroom.utils.EventUtil;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YongActivity extends BaseActivity {
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.ll_n_1)
    LinearLayout llN1;
    @Bind(R.id.ll_n_2)
    LinearLayout llN2;
    @Bind(R.id.ll_n_3)
    LinearLayout llN3;
    @Bind(R.id.rl_notice)
    RelativeLayout rlNotice;
    @Bind(R.id.tv_btn)
    TextView tvBtn;
    @Bind(R.id.tv_yong_agree)
    TextView tvYongAgree;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;

    @Override
    public void initParam() {

    }

    /**
     * Empty means the mode is off; otherwise it holds the server's result string, which is passed
     * on to YongClosePwdActivity. It is written by the status reply and by both event handlers.
     */
    String pwd = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_yong);
        ButterKnife.bind(this);
        // Registration must happen before the open and close events can arrive, and onDestroy
        // undoes it.
        EventUtil.register(this);
        GET_YONG_STATUS();
    }

    /**
     * Only sets the drawable and the two texts and leaves pwd alone, so each caller updates pwd
     * itself.
     */
    private void RefreshUI(boolean isOpen) {
        if (isOpen) {
            ivShow.setBackgroundResource(R.drawable.ic_me_adolescentmodel_opened);
            tvNotice.setText("青少年模式 - 已开启");
            tvBtn.setText("关闭青少年模式");
        } else {
            ivShow.setBackgroundResource(R.drawable.ic_me_adolescentmodel_unopened);
            tvNotice.setText("青少年模式 - 未开启");
            tvBtn.setText("开启青少年模式");
        }
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvYongAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(YongAgreeActivity.class);
            }
        });
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                switch (requestCode) {
                    case URL_GET_YONG_STATUS:
                        ApiStringResponse o = JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                        return o;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                // Closes the loading dialog opened by GET_YONG_STATUS first, whatever the request
                // code or outcome.
                closeLoadingDialog();
                switch (requestCode) {
                    case URL_GET_YONG_STATUS:
                        ApiStringResponse baseResponse = (ApiStringResponse) response;
                        if (baseResponse != null && baseResponse.isSuccessed()) {
                            pwd = baseResponse.getResult();
                            // The same result string decides both the display and, through pwd,
                            // the button's action. For example, an empty result shows the off
                            // state, and the button then opens YongSetPwdActivity.
                            if (StringUtils.isEmpty(baseResponse.getResult())) {
                                RefreshUI(false);
                                //closed
                            } else {
                                RefreshUI(true);
                            }
                            // The listener reads pwd at click time, not now, so later events
                            // change which screen opens without reattaching it. An unsuccessful
                            // reply sets no listener here.
                            tvBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (StringUtils.isEmpty(pwd)) {
                                        launchActivity(YongSetPwdActivity.class);
                                    } else {
                                        Intent intent = new Intent(mContext, YongClosePwdActivity.class);
                                        intent.putExtra("pwd", pwd);
                                        launchActivity(intent);
                                    }
                                }
                            });
                        } else {
                            // A null response means parsing produced nothing for this code, so a
                            // fixed server-error text is shown instead of getMsg.
                            showToast(baseResponse != null ? baseResponse.getMsg() : "服务端异常，请稍后再试");
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
                closeLoadingDialog();
                showToast("服务端异常，请稍后再试");
            }
        };
    }

    /**
     * MAIN thread mode lets the handler create the dialog and change views directly. pwd then
     * takes the value carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void YongOpenEvent(YongOpenEvent event) {
        YongOpenDialog yongOpenDialog = new YongOpenDialog(mContext);
        yongOpenDialog.show();
        RefreshUI(true);
        pwd = event.getPwd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void YongCloseEvent(YongCloseEvent event) {
        YongCloseDialog yongCloseDialog = new YongCloseDialog(mContext);
        yongCloseDialog.show();
        // Clearing pwd makes the next button click open YongSetPwdActivity.
        RefreshUI(false);
        pwd = "";
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Request code matched in onParseCallback and onSuccessCallback for the status request. It is
     * separate from InterfaceAddress.URL_GET_YONG_STATUS, which is the address.
     */
    private static final int URL_GET_YONG_STATUS = 99889;

    /**
     * Shows a loading dialog and posts wowo_id with the base params. The reply comes back through
     * mCallback under URL_GET_YONG_STATUS.
     */
    public void GET_YONG_STATUS() {
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_YONG_STATUS, params, URL_GET_YONG_STATUS);
    }

}
