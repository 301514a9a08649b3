/*
 * Connects the fragment's view fields to the views of its inflated layout, and disconnects them
 * again. bind looks up each id in source through the ButterKnife Finder, casts the view to the
 * field's declared type and stores it on the target. unbind sets the same fields back to null. The
 * fragment calls ButterKnife.bind before it uses any of these fields and ButterKnife.unbind in
 * onDestroyView, so the fields hold views only between those two calls, and callbacks that can
 * arrive later check for null.
 */
package com.zenmemex.chatroom.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

/**
 * Generic over T extends TabNewMineFragment, so the same binder serves the fragment and any
 * subclass of it. It writes the fields directly, which works because they are package-private and
 * this class is in the same package.
 */
@SuppressWarnings("unchecked")
        public class TabNewMineFragment$$ViewBinder<T extends TabNewMineFragment> implements ButterKnife.ViewBinder<T> {

            /**
             * Every lookup is required. findRequiredView throws when source has no view with the
             * id, and castView throws when the view is not of the field's type; both name the
             * field through the "field ..." text. Assignments run in order, so a failure partway
             * leaves the earlier fields set and the later ones unset. source is the object passed
             * to ButterKnife.bind, which in the fragment is its root view.
             */
            @Override
            public void bind(final ButterKnife.Finder finder, final T target, Object source) {
                // rlSetting is the row whose click opens SettingActivity. If its id is missing
                // from the layout, binding stops here before any other field is set.
                target.rlSetting = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting'"), R.id.rl_setting, "field 'rlSetting'");
                // ivIcon's id comes from com.zenmemex.chatroom.wwyy.R, as in its @Bind. Only
                // this id is taken from that class, and it still has to be present in the layout
                // being bound.
                target.ivIcon = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.iv_icon, "field 'ivIcon'"), com.zenmemex.chatroom.wwyy.R.id.iv_icon, "field 'ivIcon'");
                // tvNickname and tvUserId are written by RefreshUI. tvUserId also supplies the
                // text that a click on tvFuzhi copies to the clipboard.
                target.tvNickname = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
                target.tvUserId = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'"), R.id.tv_user_id, "field 'tvUserId'");
                // tvFuzhi and llEdit are used as click targets. llEdit opens UserNewPageActivity,
                // the same page that a click on ivIcon opens.
                target.tvFuzhi = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fuzhi, "field 'tvFuzhi'"), R.id.tv_fuzhi, "field 'tvFuzhi'");
                target.llEdit = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'"), R.id.ll_edit, "field 'llEdit'");
                // From here to rlVisit, four stat rows are bound. Each has a count TextView, a
                // TextView whose name starts with tvNew, and the RelativeLayout that receives the
                // click. RefreshUI fills the gift, fan and visit badges from stored counters.
                target.tvGiftNum = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gift_num, "field 'tvGiftNum'"), R.id.tv_gift_num, "field 'tvGiftNum'");
                target.tvNewGiftNum = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_new_gift_num, "field 'tvNewGiftNum'"), R.id.tv_new_gift_num, "field 'tvNewGiftNum'");
                target.rlGift = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_gift, "field 'rlGift'"), R.id.rl_gift, "field 'rlGift'");
                target.tvAttentNum = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attent_num, "field 'tvAttentNum'"), R.id.tv_attent_num, "field 'tvAttentNum'");
                target.tvNewAttentNum = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_new_attent_num, "field 'tvNewAttentNum'"), R.id.tv_new_attent_num, "field 'tvNewAttentNum'");
                target.rlAttent = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_attent, "field 'rlAttent'"), R.id.rl_attent, "field 'rlAttent'");
                target.tvFanNum = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fan_num, "field 'tvFanNum'"), R.id.tv_fan_num, "field 'tvFanNum'");
                target.tvNewFanNum = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_new_fan_num, "field 'tvNewFanNum'"), R.id.tv_new_fan_num, "field 'tvNewFanNum'");
                target.rlFan = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_fan, "field 'rlFan'"), R.id.rl_fan, "field 'rlFan'");
                target.tvVisitNum = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_visit_num, "field 'tvVisitNum'"), R.id.tv_visit_num, "field 'tvVisitNum'");
                target.tvNewVisitNum = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_new_visit_num, "field 'tvNewVisitNum'"), R.id.tv_new_visit_num, "field 'tvNewVisitNum'");
                target.rlVisit = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_visit, "field 'rlVisit'"), R.id.rl_visit, "field 'rlVisit'");
                // From ivTask to rlCallme, each row has an icon, in some rows a TextView, an
                // ImageView whose name ends in Go, and a RelativeLayout. In the fragment, only the
                // RelativeLayout of each row gets a click listener.
                target.ivTask = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_task, "field 'ivTask'"), R.id.iv_task, "field 'ivTask'");
                target.ivTaskGo = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_task_go, "field 'ivTaskGo'"), R.id.iv_task_go, "field 'ivTaskGo'");
                target.rlTask = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_task, "field 'rlTask'"), R.id.rl_task, "field 'rlTask'");
                target.ivGexingzhuangban = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gexingzhuangban, "field 'ivGexingzhuangban'"), R.id.iv_gexingzhuangban, "field 'ivGexingzhuangban'");
                target.ivGexingzhuangbanGo = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gexingzhuangban_go, "field 'ivGexingzhuangbanGo'"), R.id.iv_gexingzhuangban_go, "field 'ivGexingzhuangbanGo'");
                target.rlGexingzhuangban = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_gexingzhuangban, "field 'rlGexingzhuangban'"), R.id.rl_gexingzhuangban, "field 'rlGexingzhuangban'");
                target.ivZuanshi = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_zuanshi, "field 'ivZuanshi'"), R.id.iv_zuanshi, "field 'ivZuanshi'");
                // tvZuanshiNum and tvJifenNum receive a number followed by a fixed suffix in
                // RefreshUI.
                target.tvZuanshiNum = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'"), R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
                target.ivZuanshiGo = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_zuanshi_go, "field 'ivZuanshiGo'"), R.id.iv_zuanshi_go, "field 'ivZuanshiGo'");
                target.rlZuanshi = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_zuanshi, "field 'rlZuanshi'"), R.id.rl_zuanshi, "field 'rlZuanshi'");
                target.ivJifen = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_jifen, "field 'ivJifen'"), R.id.iv_jifen, "field 'ivJifen'");
                target.tvJifenNum = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jifen_num, "field 'tvJifenNum'"), R.id.tv_jifen_num, "field 'tvJifenNum'");
                target.ivJifenGo = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_jifen_go, "field 'ivJifenGo'"), R.id.iv_jifen_go, "field 'ivJifenGo'");
                target.rlJifen = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_jifen, "field 'rlJifen'"), R.id.rl_jifen, "field 'rlJifen'");
                target.ivLevel = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'"), R.id.iv_level, "field 'ivLevel'");
                target.ivLevelGo = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_level_go, "field 'ivLevelGo'"), R.id.iv_level_go, "field 'ivLevelGo'");
                target.rlLevel = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_level, "field 'rlLevel'"), R.id.rl_level, "field 'rlLevel'");
                target.ivShiming = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_shiming, "field 'ivShiming'"), R.id.iv_shiming, "field 'ivShiming'");
                // tvIsShiming shows one of three texts, in a color that RefreshUI chooses from the
                // user's certification value.
                target.tvIsShiming = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_is_shiming, "field 'tvIsShiming'"), R.id.tv_is_shiming, "field 'tvIsShiming'");
                target.ivShimingGo = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_shiming_go, "field 'ivShimingGo'"), R.id.iv_shiming_go, "field 'ivShimingGo'");
                target.rlShiming = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_shiming, "field 'rlShiming'"), R.id.rl_shiming, "field 'rlShiming'");
                target.ivCallme = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_callme, "field 'ivCallme'"), R.id.iv_callme, "field 'ivCallme'");
                target.ivCallmeGo = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_callme_go, "field 'ivCallmeGo'"), R.id.iv_callme_go, "field 'ivCallmeGo'");
                target.rlCallme = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_callme, "field 'rlCallme'"), R.id.rl_callme, "field 'rlCallme'");
                // The layout element must be a SmartRefreshLayout or a subclass of it, or castView
                // fails. The fragment sets its header and refresh listener in
                // initPullRefreshLayout, which runs after binding.
                target.srlRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'"), R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
                // RefreshUI gives tvId a fixed prefix text, shown next to tvUserId.
                target.tvId = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_id, "field 'tvId'"), R.id.tv_id, "field 'tvId'");
                // svgaHead and imageHead both show head decoration. startHeadAnim loads headwear
                // ending in .png into imageHead and plays any other headwear as an SVGA animation
                // in svgaHead.
                target.svgaHead = (com.opensource.svgaplayer.SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.svga_head, "field 'svgaHead'"), R.id.svga_head, "field 'svgaHead'");
                target.imageHead = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_head, "field 'imageHead'"), R.id.image_head, "field 'imageHead'");
                target.rlHead = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'"), R.id.rl_head, "field 'rlHead'");
                // rlHuizhang is shown or set to GONE depending on the user's identity field. When
                // clicked, it opens a web page.
                target.ivHuizhang = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_huizhang, "field 'ivHuizhang'"), R.id.iv_huizhang, "field 'ivHuizhang'");
                target.ivHuizhangGo = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_huizhang_go, "field 'ivHuizhangGo'"), R.id.iv_huizhang_go, "field 'ivHuizhangGo'");
                target.rlHuizhang = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_huizhang, "field 'rlHuizhang'"), R.id.rl_huizhang, "field 'rlHuizhang'");
                // This is the last binding, and RefreshUI later gives tvJinbiNum the coin count.
                // If every lookup above succeeds, all fields on target are non-null when bind
                // returns.
                target.tvJinbiNum = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jinbi_num, "field 'tvJinbiNum'"), R.id.tv_jinbi_num, "field 'tvJinbiNum'");
            }

            /**
             * Reached through ButterKnife.unbind in the fragment's onDestroyView. It nulls the
             * same fields that bind set, in the same order, so the fragment stops referring to
             * views of a destroyed hierarchy. This is why the network callbacks check
             * srlRefreshLayout for null before using it.
             */
            @Override
            public void unbind(T target) {
                // A binding added to bind needs a matching line here, or that field keeps its old
                // view after unbind.
                target.rlSetting = null;
                target.ivIcon = null;
                target.tvNickname = null;
                target.tvUserId = null;
                target.tvFuzhi = null;
                target.llEdit = null;
                target.tvGiftNum = null;
                target.tvNewGiftNum = null;
                target.rlGift = null;
                target.tvAttentNum = null;
                target.tvNewAttentNum = null;
                target.rlAttent = null;
                target.tvFanNum = null;
                target.tvNewFanNum = null;
                target.rlFan = null;
                target.tvVisitNum = null;
                target.tvNewVisitNum = null;
                target.rlVisit = null;
                target.ivTask = null;
                target.ivTaskGo = null;
                target.rlTask = null;
                target.ivGexingzhuangban = null;
                target.ivGexingzhuangbanGo = null;
                target.rlGexingzhuangban = null;
                target.ivZuanshi = null;
                target.tvZuanshiNum = null;
                target.ivZuanshiGo = null;
                target.rlZuanshi = null;
                target.ivJifen = null;
                target.tvJifenNum = null;
                target.ivJifenGo = null;
                target.rlJifen = null;
                target.ivLevel = null;
                target.ivLevelGo = null;
                target.rlLevel = null;
                target.ivShiming = null;
                target.tvIsShiming = null;
                target.ivShimingGo = null;
                target.rlShiming = null;
                target.ivCallme = null;
                target.ivCallmeGo = null;
                target.rlCallme = null;
                target.srlRefreshLayout = null;
                target.tvId = null;
                target.svgaHead = null;
                target.imageHead = null;
                target.rlHead = null;
                target.ivHuizhang = null;
                target.ivHuizhangGo = null;
                target.rlHuizhang = null;
                // This is the final reset. Nothing else on target is changed, so non-view fields
                // such as mUser keep their values across unbind and a later bind.
                target.tvJinbiNum = null;
            }
        }
