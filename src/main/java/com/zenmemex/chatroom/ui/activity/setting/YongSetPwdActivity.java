/*
 * Collects the first entry of a new four-character code and, once it has exactly four characters,
 * opens YongSet2PwdActivity with it as the "new_pwd" extra for confirmation. It stays registered
 * on the event bus while alive, so the YongOpenEvent posted after a successful confirmation
 * finishes it and neither screen stays open.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.event.mine.YongOpenEvent;
import com.zenmemex.chatroom.ui.view.PhoneCode;
import com.zenmemex.chatroom.utils.EventUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YongSetPwdActivity extends BaseActivity {


    @Bind(R.id.btn_back)
    ImageView btnBack;

    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.pc_4code)
    PhoneCode pc4code;


    @Bind(R.id.tv_btn)
    TextView tvBtn;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_yong_setpwd);
        ButterKnife.bind(this);
        // Registering here pairs with the unregister in onDestroy; between the two, this activity
        // receives YongOpenEvent.
        EventUtil.register(this);
    }

    @Override
    public void initListener() {
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the length is checked, so any four characters pass; three or five
                // characters trigger the "please enter a 4-digit password" toast.
                if (pc4code.getPhoneCode().length() == 4) {
                    Intent intent = new Intent(mContext, YongSet2PwdActivity.class);
                    intent.putExtra("new_pwd", pc4code.getPhoneCode());
                    // This screen stays open underneath until the event below or a back press
                    // finishes it.
                    launchActivity(intent);
                } else {
                    showToast("请输入4位密码");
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
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void YongOpenEvent(YongOpenEvent event) {

        finish();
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
