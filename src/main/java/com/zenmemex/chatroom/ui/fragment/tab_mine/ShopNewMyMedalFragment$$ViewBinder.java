/*
 * Binds the fragment's ten view fields to views looked up by id in a layout, and later clears
 * them. bind finds each view with findRequiredView and casts it to the field's type. unbind sets
 * every field back to null so the fragment holds no reference to a dropped view hierarchy.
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
 * ButterKnife finds this class by the $$ViewBinder suffix on the target's class name, and calls it
 * from ButterKnife.bind and ButterKnife.unbind.
 */
public class ShopNewMyMedalFragment$$ViewBinder<T extends ShopNewMyMedalFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, here the fragment's root view. The quoted field name
   * in each call goes into the error raised when a required id is absent, so a failed lookup
   * reports which field could not be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rv_list is resolved through the wwyy R class, while the other nine ids come from the
    // chatroom R class. Each id must be present in the inflated layout, or bind fails.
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

  /**
   * Any use of these fields after this runs sees null. That is why the fragment guards svgaZj
   * calls in onDestroy and in the animation callback.
   */
  @Override public void unbind(T target) {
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
