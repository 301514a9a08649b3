/*
 * Binds the four views of the mic queue dialog into the dialog's package-level fields, then clears
 * them. bind looks up each id in the given source and casts the view to the field's declared type.
 * unbind nulls the same four fields.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class LineUpMicNewDialog$$ViewBinder<T extends LineUpMicNewDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a missing id makes ButterKnife fail during bind, and the
        // quoted field name appears in its error message.
        view = finder.findRequiredView(source, R.id.tv_lineup_num, "field 'tvLineupNum'");
        target.tvLineupNum = finder.castView(view, R.id.tv_lineup_num, "field 'tvLineupNum'");
        // The list id comes from a different R class than the other three ids, so the inflated
        // layout must contain that resource's id.
        view = finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.tv_btn_lineup, "field 'tvBtnLineup'");
        target.tvBtnLineup = finder.castView(view, R.id.tv_btn_lineup, "field 'tvBtnLineup'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    }

    @Override
    public void unbind(T target) {
        target.tvLineupNum = null;
        target.rvList = null;
        target.tvBtnLineup = null;
        target.llNoData = null;
    }
}
