package com.zenmemex.chatroom.msg.activity;

import android.text.TextUtils;

import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.msg.share.ImLog;
import com.zenmemex.chatroom.msg.share.ToastHelper;
import com.zenmemex.chatroom.ui.activity.mine.ShopNewActivity;

public class JumpActivity extends BaseActivity {
    @Override
    public void initView() {}

    @Override
    public void initValue() {
        try {
            String dataString = getIntent().getDataString();
            if (!TextUtils.isEmpty(dataString)) {
                if (dataString.startsWith("wowo_dp://")) {
                    String[] strs = dataString.split("wowo_dp://");
                    if (strs != null && strs.length > 1) {
                        String headStr = strs[1];
                        ImLog.log("headStr=" + headStr);
                        if (headStr.contains("decorate")) {
                            launchActivity(ShopNewActivity.class);
                        } else {
                            ToastHelper.showToast(this,"跳转参数没有找到");
                        }
                    } else {
                        ToastHelper.showToast(this,"参数不对");
                    }
                }
            } else {
                ToastHelper.showToast(this,"参数为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the screen closes even after an exception. It also closes
        // when the scheme doesn't match, which shows no toast.
        finish();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initParam() {}

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {

    }
}
