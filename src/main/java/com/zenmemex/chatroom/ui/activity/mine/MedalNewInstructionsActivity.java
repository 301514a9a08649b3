/*
 * Shows a static medal instructions screen. initView sets the layout, styles the status bar white,
 * and binds rl_back; initListener makes that row close the screen. The other lifecycle hooks are
 * empty.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;

public class MedalNewInstructionsActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;

    @Override
    public void initView() {
        setContentView(R.layout.activity_medal_instructions);
        mImmersionBar.fitsSystemWindows(true).
                statusBarColor(R.color.white).
                statusBarDarkFont(false, 0.2f).
                init();
        // Binding must follow setContentView, because the views are looked up in the content just
        // set; rl_back stays null until this runs, and initListener dereferences it.
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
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
    public void initParam() {

    }

    @Override
    public void initNetCallback() {

    }
}
