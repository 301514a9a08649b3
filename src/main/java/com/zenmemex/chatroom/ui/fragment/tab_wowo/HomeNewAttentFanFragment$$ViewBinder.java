/*
 * Generated ButterKnife binder that assigns the fragment's RecyclerView and empty-state layout
 * from the inflated source view, and clears both references again on unbind.
 */
package com.zenmemex.chatroom.ui.fragment.tab_wowo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.wwyy.R;

public class HomeNewAttentFanFragment$$ViewBinder<T extends HomeNewAttentFanFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        // The two fields resolve IDs from different R classes, and each ID must match the one in
        // the field's @Bind annotation.
        target.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.ll_no_data, "field 'llNoData'"), com.zenmemex.chatroom.R.id.ll_no_data, "field 'llNoData'");
    }

    public void unbind(T target) {
        target.rvList = null;
        target.llNoData = null;
    }
}
