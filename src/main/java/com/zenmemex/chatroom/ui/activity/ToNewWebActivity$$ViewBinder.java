/*
 * Fills the ten view fields of a web page screen from the inflated layout and clears them on
 * unbind. bind looks each view up by its id in source, and castView converts it to the field's
 * declared type. The string passed along names the field in the error raised when a view is absent
 * or has the wrong type. After unbind every field is null, so code running later must not touch
 * these views.
 */
package com.zenmemex.chatroom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class ToNewWebActivity$$ViewBinder<T extends com.zenmemex.chatroom.ui.activity.ToNewWebActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Any single missing id aborts the bind with an error naming that field, so each of the ten
     * ids must exist in the layout that was set before binding.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.btnBack = finder.castView((View)finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.tvTitle = finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.webview = finder.castView((View)finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
        target.rlBack = finder.castView((View)finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.rlToprl = finder.castView((View)finder.findRequiredView(source, R.id.rl_toprl, "field 'rlToprl'"), R.id.rl_toprl, "field 'rlToprl'");
        target.llTopBanner = finder.castView((View)finder.findRequiredView(source, R.id.ll_top_banner, "field 'llTopBanner'"), R.id.ll_top_banner, "field 'llTopBanner'");
        target.rlTop = finder.castView((View)finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        target.llBottomBanner = finder.castView((View)finder.findRequiredView(source, R.id.ll_bottom_banner, "field 'llBottomBanner'"), R.id.ll_bottom_banner, "field 'llBottomBanner'");
        target.tvReload = finder.castView((View)finder.findRequiredView(source, R.id.tv_reload, "field 'tvReload'"), R.id.tv_reload, "field 'tvReload'");
        target.llNoData = finder.castView((View)finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    }

    /**
     * Nulling the fields drops the target's references to the views, the WebView included.
     */
    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.tvTitle = null;
        target.webview = null;
        target.rlBack = null;
        target.rlToprl = null;
        target.llTopBanner = null;
        target.rlTop = null;
        target.llBottomBanner = null;
        target.tvReload = null;
        target.llNoData = null;
    }
}
