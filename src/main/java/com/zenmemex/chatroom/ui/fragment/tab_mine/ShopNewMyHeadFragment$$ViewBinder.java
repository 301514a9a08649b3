/*
 * Wires the fragment's layout views into its fields and clears them again. bind looks up each of
 * the ten views by resource id in source through the finder, casts it to the field's declared type
 * and stores it on the target. unbind sets the same ten fields back to null so the fragment keeps
 * no views once its view is gone. bind must run before the fragment touches any of these fields.
 */
package com.zenmemex.chatroom.ui.fragment.tab_mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGAImageView;
import com.zenmemex.chatroom.wwyy.R;

public class ShopNewMyHeadFragment$$ViewBinder<T extends ShopNewMyHeadFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if one of these ids is missing from source, findRequiredView fails
   * and names the quoted field instead of leaving that field null, so a layout lacking any of the
   * ten ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    target.tvJinbiNum = (TextView) finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.tv_jinbi_num, "field 'tvJinbiNum'"), com.zenmemex.chatroom.R.id.tv_jinbi_num, "field 'tvJinbiNum'");
    target.llJifen = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.ll_jifen, "field 'llJifen'"), com.zenmemex.chatroom.R.id.ll_jifen, "field 'llJifen'");
    target.tvZuanshiNum = (TextView) finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.tv_zuanshi_num, "field 'tvZuanshiNum'"), com.zenmemex.chatroom.R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    target.llZuanshi = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.ll_zuanshi, "field 'llZuanshi'"), com.zenmemex.chatroom.R.id.ll_zuanshi, "field 'llZuanshi'");
    target.tvZengsong = (TextView) finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.tv_zengsong, "field 'tvZengsong'"), com.zenmemex.chatroom.R.id.tv_zengsong, "field 'tvZengsong'");
    target.tvBuy = (TextView) finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.tv_buy, "field 'tvBuy'"), com.zenmemex.chatroom.R.id.tv_buy, "field 'tvBuy'");
    target.llBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.ll_bottom, "field 'llBottom'"), com.zenmemex.chatroom.R.id.ll_bottom, "field 'llBottom'");
    target.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.ll_no_data, "field 'llNoData'"), com.zenmemex.chatroom.R.id.ll_no_data, "field 'llNoData'");
    target.svgaZj = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.svga_zj, "field 'svgaZj'"), com.zenmemex.chatroom.R.id.svga_zj, "field 'svgaZj'");
  }

  /**
   * Runs through ButterKnife.unbind in the fragment's onDestroyView; a field added to bind needs a
   * matching null here or the fragment keeps a reference to that view.
   */
  @Override public void unbind(T target) {
    target.rvList = null;
    target.tvJinbiNum = null;
    target.llJifen = null;
    target.tvZuanshiNum = null;
    target.llZuanshi = null;
    target.tvZengsong = null;
    target.tvBuy = null;
    target.llBottom = null;
    target.llNoData = null;
    target.svgaZj = null;
  }
}
