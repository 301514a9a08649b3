/*
 * Privilege screen: the iv_xuanzhang image opens MedalNewPrivilegeActivity and the rl_back row
 * closes this screen. initView sets the layout and a white status bar and binds both views, which
 * initListener then uses. The other hooks are empty.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;

public class PrivilegeNewActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.iv_xuanzhang)
    ImageView iv_xuanzhang;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_privilege);
        mImmersionBar.fitsSystemWindows(true).
                statusBarColor(R.color.white).
                statusBarDarkFont(false, 0.2f).
                init();
        // Both fields are null until this runs, and initListener dereferences them.
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        iv_xuanzhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(MedalNewPrivilegeActivity.class);
            }
        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    @Override
    public void initNetCallback() {

    }
}
