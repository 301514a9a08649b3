/*
 * Binds the three views that AttentNewFanFragment declares with @Bind, by looking each one up by
 * its resource id in the inflated layout. The binder fills the fragment's fields in bind() and
 * nulls the same fields in unbind().
 */
package com.zenmemex.chatroom.ui.fragment.tab_mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmemex.chatroom.wwyy.R;

public class AttentNewFanFragment$$ViewBinder<T extends AttentNewFanFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent from the source view, so a layout without
        // any of these ids fails at bind time rather than leaving a null field.
        target.rvList = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        target.srlRefreshLayout = finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.srl_refresh_layout, "field 'srlRefreshLayout'"), com.zenmemex.chatroom.R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
        target.llNoData = finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.ll_no_data, "field 'llNoData'"), com.zenmemex.chatroom.R.id.ll_no_data, "field 'llNoData'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's references to the destroyed view hierarchy;
        // code that runs later must null-check them before use.
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.llNoData = null;
    }
}
