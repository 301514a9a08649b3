/*
 * Sets up a screen that writes config.getQq() into tvQq and wires two clicks. The record label
 * starts JifenNewRecordActivity, and the back button finishes this activity. Its remaining
 * lifecycle hooks are empty, and it sends no network requests.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;

public class JifenNewActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_jifen_record)
    TextView tvJifenRecord;

    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;

    @Bind(R.id.tv_jifen_num)
    TextView tvJifenNum;

    @Bind(R.id.tv_go_exchange)
    TextView tvGoExchange;

    @Bind(R.id.tv_jifen_sm)
    TextView tvJifenSm;

    @Bind(R.id.tv_qq)
    TextView tvQq;

    @Override
    public void initView() {
        setContentView(R.layout.activity_jifen);
        ButterKnife.bind(this);
        // config comes from BaseActivity. tvQq is only set after ButterKnife.bind, so this line
        // must follow the bind.
        tvQq.setText(config.getQq());
    }

    @Override
    public void initListener() {
        tvJifenRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(JifenNewRecordActivity.class);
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
    public void initValue() {

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initParam() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the fields again from whatever content view is set once super.onCreate returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
