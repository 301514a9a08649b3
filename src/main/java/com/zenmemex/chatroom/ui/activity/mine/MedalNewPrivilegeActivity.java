/*
 * Lets the user submit a name for a brand id the server offers. initParam posts a request for an
 * available brand; its reply either keeps bv_submit disabled when the result is "0" or stores the
 * result in brand_id and enables the button. Pressing the button strips blanks from ev_name and
 * posts that name with brand_id, and success disables the button again. Both requests share
 * mCallback, which tells their replies apart by request code. iv_yiwen opens
 * MedalNewInstructionsActivity.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.io.IOException;
import java.util.HashMap;

public class MedalNewPrivilegeActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.iv_yiwen)
    ImageView iv_yiwen;
    @Bind(R.id.ev_name)
    EditText ev_name;
    @Bind(R.id.bv_submit)
    Button bv_submit;
    /**
     * These request codes are passed to startHttp and switched on in both callback methods, so
     * they must differ from each other.
     */
    private static final int URL_GET_CAN_BRAND = 100001;
    private static final int URL_SET_BRAND = 100002;
    /**
     * Stays empty until the available-brand reply returns a result other than "0"; setBrand sends
     * whatever it holds.
     */
    private String brand_id = "";

    /**
     * Adds the current user's wowo_id and page 1 to the base params; the reply is handled under
     * URL_GET_CAN_BRAND.
     */
    private void getCanBrand() {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("page", "1");
        startHttp("POST", InterfaceAddress.URL_GET_CAN_BRAND, params, URL_GET_CAN_BRAND);
    }

    /**
     * Sends brand_id from the earlier lookup; bv_submit is made clickable only in the branch that
     * also sets brand_id.
     */
    private void setBrand(String brand_name) {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("brand_id", brand_id);
        params.put("brend_name", brand_name);
        startHttp("POST", InterfaceAddress.URL_SET_BRAND, params, URL_SET_BRAND);
    }

    @Override
    public void initParam() {
        getCanBrand();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_medal_privilege);
        mImmersionBar.fitsSystemWindows(true).
                statusBarColor(R.color.white).
                statusBarDarkFont(false, 0.2f).
                init();
        ButterKnife.bind(this);
        // The button starts disabled; the available-brand reply decides whether it becomes
        // clickable.
        bv_submit.setClickable(false);

    }

    @Override
    public void initListener() {
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_yiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(MedalNewInstructionsActivity.class);
            }
        });
        bv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no emptiness check here, so an empty or whitespace-only entry is posted
                // as an empty name.
                String  name = UtilsHelper.replaceBlank(ev_name.getText().toString().trim());
                setBrand(name);

            }
        });
        // setOnClickListener makes a view clickable again, so this disables the button again after
        // the listener is attached.
        bv_submit.setClickable(false);

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                // Both known codes parse into ApiStringResponse. An unknown code yields null,
                // which falls through the default branch of onSuccessCallback.
                switch (requestCode) {
                    case URL_GET_CAN_BRAND:
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                    case URL_SET_BRAND:
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });

                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                switch (requestCode) {
                    case URL_GET_CAN_BRAND:
                        ApiStringResponse response1 = (ApiStringResponse) result;
                        if (response1 != null && response1.isSuccessed()) {
                            // A result of "0" leaves the button gray and unclickable. Any other
                            // result is used as the brand id: for example, "17" enables the button
                            // and sets brand_id to "17".
                            if (response1.getResult().equals("0")){
                                bv_submit.setBackgroundResource(R.drawable.rect_gray_19);
                                bv_submit.setClickable(false);
                            }else {
                                bv_submit.setBackgroundResource(R.drawable.rect_gray_8);
                                bv_submit.setClickable(true);
                                brand_id = response1.getResult();
                            }


                        } else if (response1 != null) {
                            // A reply the server marks unsuccessful shows its message; a null
                            // reply shows nothing.
                            showToast(response1.getMsg());
                        }
                        break;
                    case URL_SET_BRAND:
                        ApiStringResponse response2 = (ApiStringResponse) result;
                        if (response2 != null && response2.isSuccessed()) {
                         // After success the button is disabled again, so it can't be tapped a
                         // second time on this screen.
                         showToast("审核中");
                         bv_submit.setBackgroundResource(R.drawable.rect_gray_19);
                         bv_submit.setClickable(false);
                        } else if (response2 != null) {
                            showToast(response2.getMsg());
                        }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int statusCode, Exception error) {
                // Failure of either request closes the loading dialog and shows a retry message;
                // the button state is left as it was.
                closeLoadingDialog();
                showToast("加载失败，请稍后重试");
            }
        };

    }
}
