/*
 * Finds each view the gift dialog needs in an inflated layout, stores it in the matching field of
 * GiftSendNewDialog, and clears those fields again on unbind. bind runs once per inflated view
 * tree, from ButterKnife.bind in the dialog's onCreateView. unbind runs from ButterKnife.unbind in
 * onDestroyView, so the fields are non-null only between those two calls. Each step pairs a
 * required lookup with a typed cast. If the layout lacks any id, binding stops there with an
 * exception whose text names the field.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The type parameter T lets one binder fill the dialog or any subclass of it, because the binder
 * writes only fields declared on GiftSendNewDialog. Those fields are package-private, so this
 * class must stay in the dialog's package.
 */
public class GiftSendNewDialog$$ViewBinder<T extends GiftSendNewDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Resolves every field from source, the root view passed to ButterKnife.bind; finder decides
     * how an id is searched for within that source. Steps run in field declaration order and none
     * reads a field set earlier, so reordering them only changes which missing view gets reported
     * first.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Scratch holder reused for each lookup; its value is never read after the cast that
        // follows.
        View view;
        // findRequiredView throws instead of returning null when the id is absent, and the quoted
        // text only names the field in that error message.
        view = finder.findRequiredView(source, R.id.vp_gift, "field 'vpGift'");
        // castView converts to the declared field type, here ViewPager. It fails with the same
        // field text if the layout holds a different widget class under this id.
        target.vpGift = finder.castView(view, R.id.vp_gift, "field 'vpGift'");
        view = finder.findRequiredView(source, R.id.ll_zsq, "field 'llZsq'");
        target.llZsq = finder.castView(view, R.id.ll_zsq, "field 'llZsq'");
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'");
        target.ivSelected = finder.castView(view, R.id.iv_selected, "field 'ivSelected'");
        // These three ids come from com.zenmemex.chatroom.wwyy.R rather than the dialog's own R,
        // matching the @Bind annotations on ivIcon, rlAll and rvList; the inflated layout must
        // contain views under those ids.
        view = finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, com.zenmemex.chatroom.wwyy.R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_micname, "field 'tvMicname'");
        target.tvMicname = finder.castView(view, R.id.tv_micname, "field 'tvMicname'");
        view = finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.rl_all, "field 'rlAll'");
        target.rlAll = finder.castView(view, com.zenmemex.chatroom.wwyy.R.id.rl_all, "field 'rlAll'");
        view = finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.rl_mic, "field 'rlMic'");
        target.rlMic = finder.castView(view, R.id.rl_mic, "field 'rlMic'");
        // The dan_ fields keep their underscore spelling here because the binder must write the
        // exact field names the dialog declares.
        view = finder.findRequiredView(source, R.id.dan_rl_all, "field 'dan_rl_all'");
        target.dan_rl_all = finder.castView(view, R.id.dan_rl_all, "field 'dan_rl_all'");
        view = finder.findRequiredView(source, R.id.dan_iv_icon, "field 'dan_iv_icon'");
        target.dan_iv_icon = finder.castView(view, R.id.dan_iv_icon, "field 'dan_iv_icon'");
        view = finder.findRequiredView(source, R.id.dan_tv_micname, "field 'dan_tv_micname'");
        target.dan_tv_micname = finder.castView(view, R.id.dan_tv_micname, "field 'dan_tv_micname'");
        view = finder.findRequiredView(source, R.id.tv_duihuan, "field 'tv_duihuan'");
        target.tv_duihuan = finder.castView(view, R.id.tv_duihuan, "field 'tv_duihuan'");
        view = finder.findRequiredView(source, R.id.iv_s1_gift, "field 'ivS1Gift'");
        target.ivS1Gift = finder.castView(view, R.id.iv_s1_gift, "field 'ivS1Gift'");
        view = finder.findRequiredView(source, R.id.iv_s1_bag, "field 'ivS1Bag'");
        target.ivS1Bag = finder.castView(view, R.id.iv_s1_bag, "field 'ivS1Bag'");
        view = finder.findRequiredView(source, R.id.ll_status1, "field 'llStatus1'");
        target.llStatus1 = finder.castView(view, R.id.ll_status1, "field 'llStatus1'");
        view = finder.findRequiredView(source, R.id.iv_s2_gift, "field 'ivS2Gift'");
        target.ivS2Gift = finder.castView(view, R.id.iv_s2_gift, "field 'ivS2Gift'");
        view = finder.findRequiredView(source, R.id.iv_s2_bag, "field 'ivS2Bag'");
        target.ivS2Bag = finder.castView(view, R.id.iv_s2_bag, "field 'ivS2Bag'");
        view = finder.findRequiredView(source, R.id.ll_status2, "field 'llStatus2'");
        target.llStatus2 = finder.castView(view, R.id.ll_status2, "field 'llStatus2'");
        view = finder.findRequiredView(source, R.id.tv_jinbi_num, "field 'tvJinbiNum'");
        target.tvJinbiNum = finder.castView(view, R.id.tv_jinbi_num, "field 'tvJinbiNum'");
        view = finder.findRequiredView(source, R.id.ll_jifen, "field 'llJifen'");
        target.llJifen = finder.castView(view, R.id.ll_jifen, "field 'llJifen'");
        view = finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        target.tvZuanshiNum = finder.castView(view, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        view = finder.findRequiredView(source, R.id.ll_zuanshi, "field 'llZuanshi'");
        target.llZuanshi = finder.castView(view, R.id.ll_zuanshi, "field 'llZuanshi'");
        view = finder.findRequiredView(source, R.id.ll_exchange, "field 'llexchange'");
        target.llexchange = finder.castView(view, R.id.ll_exchange, "field 'llexchange'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.iv_selectnum, "field 'ivSelectnum'");
        target.ivSelectnum = finder.castView(view, R.id.iv_selectnum, "field 'ivSelectnum'");
        view = finder.findRequiredView(source, R.id.iv_num, "field 'ivNum'");
        target.ivNum = finder.castView(view, R.id.iv_num, "field 'ivNum'");
        view = finder.findRequiredView(source, R.id.iv_send, "field 'ivSend'");
        target.ivSend = finder.castView(view, R.id.iv_send, "field 'ivSend'");
        view = finder.findRequiredView(source, R.id.rl_giftlist, "field 'rlGiftlist'");
        target.rlGiftlist = finder.castView(view, R.id.rl_giftlist, "field 'rlGiftlist'");
        view = finder.findRequiredView(source, R.id.vp_bag_gift, "field 'vpBagGift'");
        target.vpBagGift = finder.castView(view, R.id.vp_bag_gift, "field 'vpBagGift'");
        view = finder.findRequiredView(source, R.id.magic_bag_indicator, "field 'magicBagIndicator'");
        target.magicBagIndicator = finder.castView(view, R.id.magic_bag_indicator, "field 'magicBagIndicator'");
        view = finder.findRequiredView(source, R.id.ll_bag_zsq, "field 'llBagZsq'");
        target.llBagZsq = finder.castView(view, R.id.ll_bag_zsq, "field 'llBagZsq'");
        view = finder.findRequiredView(source, R.id.rl_bag_giftlist, "field 'rlBagGiftlist'");
        target.rlBagGiftlist = finder.castView(view, R.id.rl_bag_giftlist, "field 'rlBagGiftlist'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    }

    /**
     * Sets each of the 34 fields that bind assigned back to null, so the dialog keeps no views
     * after its view tree is destroyed. Dialog code that runs after this, such as a late network
     * reply, finds these fields null.
     */
    @Override
    public void unbind(T target) {
        target.vpGift = null;
        target.llZsq = null;
        target.magicIndicator = null;
        target.ivSelected = null;
        target.ivIcon = null;
        target.tvMicname = null;
        target.rlAll = null;
        target.rvList = null;
        target.rlMic = null;
        target.dan_rl_all = null;
        target.dan_iv_icon = null;
        target.dan_tv_micname = null;
        target.tv_duihuan = null;
        target.ivS1Gift = null;
        target.ivS1Bag = null;
        target.llStatus1 = null;
        target.ivS2Gift = null;
        target.ivS2Bag = null;
        target.llStatus2 = null;
        target.tvJinbiNum = null;
        target.llJifen = null;
        target.tvZuanshiNum = null;
        target.llZuanshi = null;
        target.llexchange = null;
        target.tvNum = null;
        target.ivSelectnum = null;
        target.ivNum = null;
        target.ivSend = null;
        target.rlGiftlist = null;
        target.vpBagGift = null;
        target.magicBagIndicator = null;
        target.llBagZsq = null;
        target.rlBagGiftlist = null;
        target.llEmpty = null;
    }
}
