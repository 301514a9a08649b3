/*
 * Looks up six views for GiftNewRecordActivity by id, casts each to its field's type and clears
 * the fields again on unbind, following ButterKnife's ViewBinder contract.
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

public class GiftNewRecordActivity$$ViewBinder<T extends com.zenmemex.chatroom.ui.activity.mine.GiftNewRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing or wrong-typed view throws, naming the field from the quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_gift_list, "field 'tvGiftList'");
    target.tvGiftList = finder.castView(view, R.id.tv_gift_list, "field 'tvGiftList'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_get_gift_num, "field 'tvGetGiftNum'");
    target.tvGetGiftNum = finder.castView(view, R.id.tv_get_gift_num, "field 'tvGetGiftNum'");
    // The list's id comes from the com.zenmemex.chatroom.wwyy R class, not the R imported above,
    // so the layout must use that id for the required lookup to succeed.
    view = finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
  }

  /**
   * Nulls the same six fields that bind set, releasing the activity's hold on the old views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvGiftList = null;
    target.rlTop = null;
    target.tvGetGiftNum = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
  }
}
