/*
 * Contact screen. initView binds the views, registers with EventUtil and sizes the transparent
 * status bar against vTop; onDestroy unregisters. initValue puts the app version name into
 * tv_banben. Tapping t_fuzhugonghao or t_fuzhuqq puts a fixed text on the system clipboard and
 * shows a toast; both handlers share the cm and clipData fields.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.UtilsHelper;

/**
 * 联系我们
 */

public class MyNewContactUsActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.v_top)
    View vTop;
    @Bind(R.id.tv_banben)
    TextView tv_banben;
    @Bind(R.id.t_fuzhugonghao)
    TextView t_fuzhugonghao;
    @Bind(R.id.t_fuzhuqq)
    TextView t_fuzhuqq;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.my_contacts_activity);
        ButterKnife.bind(this);
        // This registration is paired with the unregister in onDestroy; keep the two together.
        EventUtil.register(this);
        // statusBarView needs vTop, so this call must come after ButterKnife.bind has set it.
        mImmersionBar.transparentStatusBar().statusBarView(vTop).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The clipboard manager is fetched once here, and both click handlers read cm when tapped.
        cm = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE));
        t_fuzhugonghao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                通过ClipData描述剪贴板内容
                clipData = ClipData.newPlainText("Label",
                        "示例公众号");
//                把clip对象放在剪贴板中
                cm.setPrimaryClip(clipData);
                showToast("复制成功");
            }
        });
        t_fuzhuqq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                通过ClipData描述剪贴板内容
                clipData = ClipData.newPlainText("Label",
                        "123456789");
//                把clip对象放在剪贴板中
                cm.setPrimaryClip(clipData);
                showToast("复制成功");
            }
        });
    }
    /**
     * Both fields are shared by the two copy handlers; clipData holds only the most recently
     * copied clip.
     */
    private ClipboardManager cm;
    private ClipData clipData;
    @Override
    public void initValue() {
        tv_banben.setText(UtilsHelper.getVersionName(mContext));

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {

    }

}
