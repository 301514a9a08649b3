/*
 * Looks up each of ShopNewMyDriverFragment's ten views in the inflated layout by resource ID and
 * stores it in the matching field, then clears those fields again. ButterKnife runs bind when the
 * fragment calls ButterKnife.bind and unbind when it calls ButterKnife.unbind. Between those two
 * calls the fragment can use the fields; after unbind they are null.
 */
package com.zenmemex.chatroom.ui.fragment.tab_mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGAImageView;
import com.zenmemex.chatroom.wwyy.R;

/**
 * Typed to the fragment so that bind and unbind can write its package-visible fields directly,
 * without reflection on each field.
 */
public class ShopNewMyDriverFragment$$ViewBinder<T extends ShopNewMyDriverFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the ID is missing from the layout, and the
    // quoted field name goes into that message. castView then casts the found view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, com.zenmemex.chatroom.R.id.svga_zj, "field 'svgaZj'");
    target.svgaZj = finder.castView(view, com.zenmemex.chatroom.R.id.svga_zj, "field 'svgaZj'");
    view = finder.findRequiredView(source, com.zenmemex.chatroom.R.id.tv_jinbi_num, "field 'tvJinbiNum'");
    target.tvJinbiNum = finder.castView(view, com.zenmemex.chatroom.R.id.tv_jinbi_num, "field 'tvJinbiNum'");
    view = finder.findRequiredView(source, com.zenmemex.chatroom.R.id.ll_jifen, "field 'llJifen'");
    target.llJifen = finder.castView(view, com.zenmemex.chatroom.R.id.ll_jifen, "field 'llJifen'");
    view = finder.findRequiredView(source, com.zenmemex.chatroom.R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    target.tvZuanshiNum = finder.castView(view, com.zenmemex.chatroom.R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    view = finder.findRequiredView(source, com.zenmemex.chatroom.R.id.ll_zuanshi, "field 'llZuanshi'");
    target.llZuanshi = finder.castView(view, com.zenmemex.chatroom.R.id.ll_zuanshi, "field 'llZuanshi'");
    view = finder.findRequiredView(source, com.zenmemex.chatroom.R.id.tv_zengsong, "field 'tvZengsong'");
    target.tvZengsong = finder.castView(view, com.zenmemex.chatroom.R.id.tv_zengsong, "field 'tvZengsong'");
    view = finder.findRequiredView(source, com.zenmemex.chatroom.R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, com.zenmemex.chatroom.R.id.tv_buy, "field 'tvBuy'");
    view = finder.findRequiredView(source, com.zenmemex.chatroom.R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, com.zenmemex.chatroom.R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, com.zenmemex.chatroom.R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, com.zenmemex.chatroom.R.id.ll_no_data, "field 'llNoData'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field stops the fragment from holding views that have been destroyed.
    // Fragment code that runs later, such as a late network reply, therefore finds null here.
    target.rvList = null;
    target.svgaZj = null;
    target.tvJinbiNum = null;
    target.llJifen = null;
    target.tvZuanshiNum = null;
    target.llZuanshi = null;
    target.tvZengsong = null;
    target.tvBuy = null;
    target.llBottom = null;
    target.llNoData = null;
  }
}
