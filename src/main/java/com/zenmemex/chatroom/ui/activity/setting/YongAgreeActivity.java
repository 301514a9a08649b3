/*
 * Shows a static layout whose only behaviour is a close control that ends the activity, with no
 * parameters, network calls or adapters in use.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;

public class YongAgreeActivity extends BaseActivity {


    @Bind(R.id.rl_close)
    RelativeLayout rlClose;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        // The layout must be set before binding, because binding looks up rl_close in the content
        // view.
        setContentView(R.layout.activity_agree_yong);
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        // rlClose is non-null only after a bind, so this listener setup depends on binding having
        // run first.
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initValue() {


    }

}
