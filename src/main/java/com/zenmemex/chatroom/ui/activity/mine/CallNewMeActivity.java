/*
 * Shows the app's contact and version screen. It fills text views with a contact email, a second
 * contact value from config and the installed version name. The user can copy either contact value
 * to the system clipboard, and the back row closes the screen. The base activity's init hooks
 * split the work: initView inflates and binds the layout, initListener wires the clicks, and
 * initNetCallback installs a callback that parses an update-check response and hands a successful
 * result to UpdateManager.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.utils.UtilsHelper;
import com.zenmemex.chatroom.utils.update.UpdateManager;
import com.zenmemex.chatroom.utils.update.UpdateModel;

import java.io.IOException;

public class CallNewMeActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.tv_version_name)
    TextView tvVersionName;
    @Bind(R.id.tv_update)
    TextView tvUpdate;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_copy_email)
    TextView tvCopyEmail;
    @Bind(R.id.tv_qq)
    TextView tvQq;
    @Bind(R.id.tv_copy_qq)
    TextView tvCopyQq;

    /**
     * Clipboard service and the last clip copied; both are reassigned on every copy click.
     */
    private ClipboardManager cm;
    private static final int REQUEST_CHECK_UPDATE_CODE = 666888;
    private ClipData mClipData;


    @Override
    public void initView() {
        setContentView(R.layout.activity_callme);
        // Binding looks views up in the layout set just above, so it has to come after
        // setContentView, and the setText calls below rely on the bound fields being non-null.
        ButterKnife.bind(this);
        tvQq.setText("QQ：" + config.getQq_callme());
        tvEmail.setText("邮箱：" + config.getEmail_callme());
        tvVersionName.setText("V " + UtilsHelper.getVersionName(mContext));
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCopyEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label is a fixed string; only the second argument, the email from config,
                // becomes the copied text.
                mClipData = ClipData.newPlainText("Label", config.getEmail_callme());
                cm.setPrimaryClip(mClipData);
                showToast("复制成功");
            }
        });

        tvCopyQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                mClipData = ClipData.newPlainText("Label", config.getQq_callme());
                cm.setPrimaryClip(mClipData);
                showToast("复制成功");
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initParam() {
    }

    @Override
    public void initValue() {
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {

                // Every response is parsed as an update result, whatever the request code.
                return com.alibaba.fastjson.JSON.parseObject(response,
                        new TypeReference<ApiObjResponse<UpdateModel>>() {
                        });
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                closeLoadingDialog();
                ApiObjResponse<UpdateModel> apiResponse = (ApiObjResponse<UpdateModel>) response;

                // A null response does nothing beyond closing the dialog; a non-null but
                // unsuccessful one shows the server message as a toast.
                if (apiResponse != null && apiResponse.isSuccessed()) {
                    new UpdateManager(mContext).update(apiResponse.getResult());
                } else if (apiResponse != null) {
                    showToast(apiResponse.getMsg());
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int code, Exception e) {
                // A network failure only closes the loading dialog, with no message to the user.
                closeLoadingDialog();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);  //绑定ButterKnife
    }

    private void checkUpdate() {
    }
}
