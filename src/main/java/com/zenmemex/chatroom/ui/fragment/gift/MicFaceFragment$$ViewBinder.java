/*
 * Copies the rv_list RecyclerView from the bound layout into the fragment's rvList field. It
 * clears that field again on unbind, so the fragment drops its reference to the view.
 */
package com.zenmemex.chatroom.ui.fragment.gift;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.wwyy.R;

public class MicFaceFragment$$ViewBinder<T extends MicFaceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    }

    @Override
    public void unbind(T target) {
        target.rvList = null;
    }
}
