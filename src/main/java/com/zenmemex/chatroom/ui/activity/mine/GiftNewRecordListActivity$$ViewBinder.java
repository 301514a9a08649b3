/*
 * Copies five views of a GiftNewRecordListActivity from the given source into the activity's
 * fields on bind, and sets the same fields back to null on unbind. Each lookup goes through
 * findRequiredView, so the layout must contain every bound id or bind fails instead of leaving a
 * field null. castView then casts the found view to the type the field declares.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmemex.chatroom.R;

public class GiftNewRecordListActivity$$ViewBinder<T extends GiftNewRecordListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.btnBack = finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.rlTop = finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        // rv_list is taken from the com.zenmemex.chatroom.wwyy R class, not the activity's own
        // R.
        target.rvList = finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'"), com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
        target.srlRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'"), R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
        target.tvEmpty = finder.castView((View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every field is null, so code that reaches these views after that point gets
        // a NullPointerException.
        target.btnBack = null;
        target.rlTop = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvEmpty = null;
    }
}
