/*
 * Confirms a new four-character code by having the user type it a second time. The first entry
 * arrives as the "new_pwd" extra, and when the two entries match, a POST sends the user's wowo_id
 * together with the code as family_password. A successful ApiStringResponse posts a YongOpenEvent
 * carrying the code and finishes this screen. The first-entry screen listens for that event and
 * closes too, so the whole set-code flow unwinds at once. Mismatches and failed replies show
 * toasts and leave the screen open.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.mine.YongOpenEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.ui.view.PhoneCode;
import com.zenmemex.chatroom.utils.EventUtil;

import java.io.IOException;
import java.util.HashMap;

public class YongSet2PwdActivity extends BaseActivity {
    private static final int URL_SET_YONG_STATUS = 666888; // request code of the status request


    @Bind(R.id.btn_back)
    ImageView btnBack;


    /**
     * First entry handed over by YongSetPwdActivity, which launches this screen only once that
     * entry is four characters long.
     */
    String new_pwd;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.pc_4code)
    PhoneCode pc4code;


    @Bind(R.id.tv_btn)
    TextView tvBtn;


    @Override
    public void initParam() {
        new_pwd = getIntent().getStringExtra("new_pwd");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_yong_set2pwd);
        ButterKnife.bind(this);
    }


    @Override
    public void initAdapter() {

    }

    @Override
    public void initListener() {


        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
    
                // A null new_pwd fails this comparison, so the mismatch toast ("the two entries
                // don't match") appears instead of a request.
                if (pc4code.getPhoneCode().equals(new_pwd)) {
                    // The confirmed entry, now equal to new_pwd, is what gets sent as
                    // family_password.
                    SET_YONG_STATUS(pc4code.getPhoneCode());
                } else {
                    showToast("两次输入不一致");
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    public void initNetCallback() {


        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int what, String response) throws IOException {
                switch (what) {
                    case URL_SET_YONG_STATUS:
                        // fastjson parses the reply into ApiStringResponse only for this request
                        // code; any other code returns null.
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });


                }
                return null;

            }

            @Override
            public void onSuccessCallback(int what, Object object) {
                closeLoadingDialog();
                switch (what) {
                    case URL_SET_YONG_STATUS:
                        ApiStringResponse resInfo = (ApiStringResponse) object;
                        if (resInfo != null && resInfo.isSuccessed()) {
                            // The event carries the code read from the entry box when the reply
                            // arrives, and posting it is what makes YongSetPwdActivity finish as
                            // well.
                            EventUtil.post(new YongOpenEvent(pc4code.getPhoneCode()));
                            finish();

                        } else if (resInfo != null) {
                            showToast(resInfo.getMsg());
                        } else {
                            // Null means no parsed result reached this branch, so a generic
                            // server-error toast is shown.
                            showToast("服务端异常，请稍后再试");
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int what, int state, Exception e) {
                closeLoadingDialog();
                showToast("服务端异常，请稍后再试");
            }
        };
    }

    // Sends the status change with the chosen password to the server
    public void SET_YONG_STATUS(String family_password) {
        showLoadingDialog(false);
        final HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        // Apart from the base parameters, this extra field is the only difference between this
        // request and the close request.
        params.put("family_password", family_password);
        startHttp("POST", InterfaceAddress.URL_SET_YONG_STATUS, params, URL_SET_YONG_STATUS);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initValue() {
      
    }

}
