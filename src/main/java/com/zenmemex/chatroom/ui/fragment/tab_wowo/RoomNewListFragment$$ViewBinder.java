/*
 * Generated ButterKnife binder for the room list fragment. bind looks up each required view by ID
 * in the source, casts it to the field's type and assigns it. unbind sets the same eight fields
 * back to null, so the fragment holds no views after its view is destroyed.
 */
package com.zenmemex.chatroom.ui.fragment.tab_wowo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class RoomNewListFragment$$ViewBinder<T extends RoomNewListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the ID is missing from the inflated layout, and the field
        // name string is there for that error message.
        target.rvTop4 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_top4, "field 'rvTop4'"), R.id.rv_top4, "field 'rvTop4'");
        target.ivT1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_t1, "field 'ivT1'"), R.id.iv_t1, "field 'ivT1'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivT2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_t2, "field 'ivT2'"), R.id.iv_t2, "field 'ivT2'");
        target.rlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        target.rvMid3 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_mid3, "field 'rvMid3'"), R.id.rv_mid3, "field 'rvMid3'");
        target.llMid3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_mid3, "field 'llMid3'"), R.id.ll_mid3, "field 'llMid3'");
        target.rvNormal = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_normal, "field 'rvNormal'"), R.id.rv_normal, "field 'rvNormal'");
    }

    /**
     * Nulling here matches the fields assigned in bind; a field added to one method must be added
     * to the other.
     */
    public void unbind(T target) {
        target.rvTop4 = null;
        target.ivT1 = null;
        target.tvTitle = null;
        target.ivT2 = null;
        target.rlTitle = null;
        target.rvMid3 = null;
        target.llMid3 = null;
        target.rvNormal = null;
    }
}
