/*
 * Edits one text field of the current user, either the nickname or the signature, chosen by the
 * "page_type" intent extra. initParam reads the mode. initView sets the title, hint and length
 * limit, and fills in the current value from mUser. A TextWatcher keeps tvTextnum at "length/max".
 * Saving non-blank input posts the user id plus either nickname or user_sign; a successful reply
 * shows a toast, hides the keyboard and closes the screen, and a failed one shows the server
 * message.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.io.IOException;
import java.util.HashMap;

/**
 * 设置页面
 *
 */
public class SetNewNicknameAndSignActivity extends BaseActivity {
    /**
     * This is the only request this screen sends, and the callback does not switch on the code.
     */
    private static final int REQUEST_MODIFY_USER_INFO = 100001;
    /**
     * This is the default mode string; any page_type other than exactly this value selects
     * signature mode.
     */
    String page_type = "修改昵称";
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.et_info)
    EditText etInfo;
    @Bind(R.id.tv_textnum)
    TextView tvTextnum;

    /**
     * In nickname mode the layout's maxLength holds the text to 12, as the counter shows. Signature
     * mode replaces it with a LengthFilter of 21.
     */
    int maxnum = 12;

    @Override
    public void initParam() {
        // getStringExtra returns null when the extra is absent, and both initView and modifyInfo
        // call equals on page_type, so callers must pass it.
        page_type = getIntent().getStringExtra("page_type");

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_setnickname_and_sign);
        ButterKnife.bind(this);
        // In signature mode the counter, hint and title change. setFilters replaces every filter
        // the EditText already had, so the 21-character limit takes the place of the layout's
        // limit.
        if (!page_type.equals("修改昵称")) {
            tvTextnum.setText("0/21");
            maxnum = 21;
            etInfo.setHint("请输入个性签名");
            tvTitle.setText("编辑个性签名");
            // The field is filled in only when the stored value is non-empty, so the hint stays
            // visible otherwise.
            if (!TextUtils.isEmpty(mUser.getUser_sign())) {
                etInfo.setText(mUser.getUser_sign());
            }
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(21);
            etInfo.setFilters(filters);
        } else {
            if (!TextUtils.isEmpty(mUser.getNickname())) {
                etInfo.setText(mUser.getNickname());
            }
        }
    }

    @Override
    public void initListener() {
        rlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim is used only for this check, so whitespace-only input is rejected.
                // modifyInfo sends the untrimmed text, so "  Bob " is saved with its spaces.
                if (etInfo.getText().toString().trim().length() > 0) {
                    modifyInfo();
                } else showToast("输入内容不能为空");
            }
        });
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count uses the raw Editable length, so spaces count: 5 characters in
                // signature mode show "5/21".
                tvTextnum.setText(s.length() + "/" + maxnum);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hiding the keyboard is best-effort; any exception is printed and the screen
                // still closes.
                try {
                    UtilsHelper.hideIMM(mContext, etInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                finish();
            }
        });
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {

    }

    /**
     * 回调数据结构解析
     * 泛型为UserModel类型
     */
    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                // Every request code gets the same parse, since this screen sends only one
                // request.
                return (ApiObjResponse<UserModel>) JSON.parseObject(response, new TypeReference<ApiObjResponse<UserModel>>() {
                });
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                ApiObjResponse<UserModel> response = (ApiObjResponse<UserModel>) result;
                // result is checked for null before isSuccessed is called. On success the keyboard
                // is hidden before finish so it does not stay open after the screen closes.
                if (result != null && response.isSuccessed()) {
                    showToast("设置成功");

                    try {
                        UtilsHelper.hideIMM(mContext, etInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                } else {
                    // A null response gives the failure toast with an empty message part.
                    showToast("设置失败：" + (response != null ? response.getMsg() : ""));
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int statusCode, Exception error) {
            }
        };
    }

    /**
     * Starts from the base params and adds user_id. The mode decides whether the text goes under
     * nickname or under user_sign, never both.
     */
    private void modifyInfo() {
        HashMap params = getBaseParams();
        params.put("user_id", mUser.getUser_id());
        if (page_type.equals("修改昵称")) {
            //昵称
            params.put("nickname", etInfo.getText().toString());

        } else {
            params.put("user_sign", etInfo.getText().toString());
        }

        startHttp("POST", InterfaceAddress.URL_MODIFY_USERINFO, params, REQUEST_MODIFY_USER_INFO);
    }
    //******************网络请求及回调处理-end********************


    //******************生命周期-start********************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds again after the base class's onCreate; ButterKnife looks the views up in the
        // activity's current content view.
        ButterKnife.bind(this);

    }

}
