/*
 * Small popup offering seven fixed gift counts. The constructor inflates the layout, binds the
 * TextViews and gives each a listener that passes its fixed count to the GiftNumSelectCallBack and
 * then closes the popup. Every dismiss, whether from a pick, a toggle or the back key, posts a
 * GiftNewNumDismissEvent. showPopupWindow toggles between showing the popup next to an anchor and
 * hiding it.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.event.GiftNewNumDismissEvent;
import com.zenmemex.chatroom.interfaces.GiftNumSelectCallBack;
import com.zenmemex.chatroom.utils.EventUtil;

public class GiftNumPopWindow extends PopupWindow {

    BaseActivity mContext;
    GiftNumSelectCallBack callBack;

    @Bind(R.id.tv_1314)
    TextView tv1314;
    @Bind(R.id.tv_520)
    TextView tv520;
    @Bind(R.id.tv_188)
    TextView tv188;
    @Bind(R.id.tv_66)
    TextView tv66;
    @Bind(R.id.tv_30)
    TextView tv30;
    @Bind(R.id.tv_10)
    TextView tv10;
    @Bind(R.id.tv_1)
    TextView tv1;


    public GiftNumPopWindow(BaseActivity mContext, GiftNumSelectCallBack callBack) {
        View view = View.inflate(mContext, R.layout.dialog_gift_num, null);
        setContentView(view);
        // Binding must come before the listener setup below, because the TextView fields are null
        // until bound.
        ButterKnife.bind(this, view);
        this.mContext = mContext;
        this.callBack = callBack;
        initPopupWindow();
        // The popup is sized to 196dp tall by 82dp wide, converted to pixels for the screen
        // density.
        setHeight(SizeUtils.dp2px(196));
        setWidth(SizeUtils.dp2px(82));

        tv1314.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number passed to SelectNum is fixed per view and does not depend on the text
                // shown in the layout.
                callBack.SelectNum(1314);
                dismiss();
            }
        });

        tv520.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.SelectNum(520);
                dismiss();
            }
        });
        tv188.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.SelectNum(188);
                dismiss();
            }
        });
        tv66.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.SelectNum(66);
                dismiss();
            }
        });
        tv30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.SelectNum(30);
                dismiss();
            }
        });
        tv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.SelectNum(10);
                dismiss();
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.SelectNum(1);
                dismiss();
            }
        });

    }


    private void initPopupWindow() {
        setFocusable(true);//可获取焦点，否则无法点击
        setOutsideTouchable(false);//点击外部无响应
        setBackgroundDrawable(new BitmapDrawable());//支持 点击物理返回键 关闭，必须有此句代码
    }

    @Override
    public void dismiss() {
        // The event is posted after the base dismiss, once for each call.
        super.dismiss();
        EventUtil.post(new GiftNewNumDismissEvent());
    }

    public void showPopupWindow(View view) {
        // A second call while the popup is showing closes it. The -228dp offset shifts the popup
        // up from the anchor's bottom edge; with the 196dp height its bottom lands 32dp above the
        // anchor's bottom.
        if (!this.isShowing()) {
            this.showAsDropDown(view, 0, -SizeUtils.dp2px(228));
        } else {
            this.dismiss();
        }
    }




}
