/*
 * Connects each view field of a PayCoinActivity to its view in the layout and clears those fields
 * again. bind looks up every id in the source through the ButterKnife Finder, casts the view to
 * the field's declared type and stores it on the target; unbind sets the same eighteen fields back
 * to null. Both methods must stay in step with the @Bind fields on the activity: a field added
 * there needs a lookup in bind and a null in unbind.
 */
package com.zenmemex.chatroom.ui.activity.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class PayCoinActivity$$ViewBinder<T extends PayCoinActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup. Each required lookup fails with the quoted field description if
        // its id is missing from the source, so a layout that lacks any of these ids stops the
        // whole binding.
        View view;
        // Each pair first finds the view and then casts it to the type the field declares; for
        // example, btn_back becomes an ImageView and rl_top a RelativeLayout.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
        // vLine is declared as a plain View, so the found view is stored without a cast.
        target.vLine = view;
        view = finder.findRequiredView(source, R.id.rv_pay, "field 'rvPay'");
        target.rvPay = finder.castView(view, R.id.rv_pay, "field 'rvPay'");
        view = finder.findRequiredView(source, R.id.cb_wx, "field 'cbWx'");
        target.cbWx = finder.castView(view, R.id.cb_wx, "field 'cbWx'");
        view = finder.findRequiredView(source, R.id.cb_wexin_xiaocheng, "field 'cb_wexin_xiaocheng'");
        target.cb_wexin_xiaocheng = finder.castView(view, R.id.cb_wexin_xiaocheng, "field 'cb_wexin_xiaocheng'");
        view = finder.findRequiredView(source, R.id.iv_icon_wx, "field 'ivIconWx'");
        target.ivIconWx = finder.castView(view, R.id.iv_icon_wx, "field 'ivIconWx'");
        view = finder.findRequiredView(source, R.id.ll_wx, "field 'llWx'");
        target.llWx = finder.castView(view, R.id.ll_wx, "field 'llWx'");
        view = finder.findRequiredView(source, R.id.cb_zfb, "field 'cbZfb'");
        target.cbZfb = finder.castView(view, R.id.cb_zfb, "field 'cbZfb'");
        view = finder.findRequiredView(source, R.id.iv_icon_zfb, "field 'ivIconZfb'");
        target.ivIconZfb = finder.castView(view, R.id.iv_icon_zfb, "field 'ivIconZfb'");
        view = finder.findRequiredView(source, R.id.ll_zfb, "field 'llZfb'");
        target.llZfb = finder.castView(view, R.id.ll_zfb, "field 'llZfb'");
        view = finder.findRequiredView(source, R.id.ll_weixin_xiaocheng, "field 'll_weixin_xiaocheng'");
        target.ll_weixin_xiaocheng = finder.castView(view, R.id.ll_weixin_xiaocheng, "field 'll_weixin_xiaocheng'");
        view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
        target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
        view = finder.findRequiredView(source, R.id.tv_pay_record, "field 'tvPayRecord'");
        target.tvPayRecord = finder.castView(view, R.id.tv_pay_record, "field 'tvPayRecord'");
        view = finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        target.tvZuanshiNum = finder.castView(view, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        view = finder.findRequiredView(source, R.id.tv_zuanshi_sm, "field 'tvZuanshiSm'");
        target.tvZuanshiSm = finder.castView(view, R.id.tv_zuanshi_sm, "field 'tvZuanshiSm'");
        view = finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet'");
        target.llWallet = finder.castView(view, R.id.ll_wallet, "field 'llWallet'");
        view = finder.findRequiredView(source, R.id.tv_no_give, "field 'tvNoGive'");
        target.tvNoGive = finder.castView(view, R.id.tv_no_give, "field 'tvNoGive'");
    }

    /**
     * Nulling the fields drops the activity's references to the views while the activity object
     * itself may live on. Any later use of these fields then fails with a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.rlTop = null;
        target.vLine = null;
        target.rvPay = null;
        target.cbWx = null;
        target.cb_wexin_xiaocheng = null;
        target.ivIconWx = null;
        target.llWx = null;
        target.cbZfb = null;
        target.ivIconZfb = null;
        target.llZfb = null;
        target.ll_weixin_xiaocheng = null;
        target.btnPay = null;
        target.tvPayRecord = null;
        target.tvZuanshiNum = null;
        target.tvZuanshiSm = null;
        target.llWallet = null;
        target.tvNoGive = null;
    }
}
