/*
 * Attaches the fragment's eight view fields to views found in a layout, and detaches them again,
 * as a ButterKnife view binder. bind fills every field from the source view, and unbind clears
 * those same fields. bind must therefore run before the fields are used, and unbind after the
 * views are no longer needed.
 */
package com.zenmemex.chatroom.ui.fragment.tab_mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.wwyy.R;

public class ShopNewHeadFragment$$ViewBinder<T extends ShopNewHeadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required: findRequiredView fails with a message naming the field, such as
    // field 'rvList', when the id is absent. castView then casts the found view to the field's
    // declared type.
    target.rvList = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    target.tvJinbiNum = finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.tv_jinbi_num, "field 'tvJinbiNum'"), com.zenmemex.chatroom.R.id.tv_jinbi_num, "field 'tvJinbiNum'");
    target.llJifen = finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.ll_jifen, "field 'llJifen'"), com.zenmemex.chatroom.R.id.ll_jifen, "field 'llJifen'");
    target.tvZuanshiNum = finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.tv_zuanshi_num, "field 'tvZuanshiNum'"), com.zenmemex.chatroom.R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    target.llZuanshi = finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.ll_zuanshi, "field 'llZuanshi'"), com.zenmemex.chatroom.R.id.ll_zuanshi, "field 'llZuanshi'");
    target.tvZengsong = finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.tv_zengsong, "field 'tvZengsong'"), com.zenmemex.chatroom.R.id.tv_zengsong, "field 'tvZengsong'");
    target.tvBuy = finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.tv_buy, "field 'tvBuy'"), com.zenmemex.chatroom.R.id.tv_buy, "field 'tvBuy'");
    target.llBottom = finder.castView((View) finder.findRequiredView(source, com.zenmemex.chatroom.R.id.ll_bottom, "field 'llBottom'"), com.zenmemex.chatroom.R.id.ll_bottom, "field 'llBottom'");
  }

  @Override
  public void unbind(T target) {
    // Setting every bound field back to null drops the references to the destroyed views, so a
    // later bind can fill them again.
    target.rvList = null;
    target.tvJinbiNum = null;
    target.llJifen = null;
    target.tvZuanshiNum = null;
    target.llZuanshi = null;
    target.tvZengsong = null;
    target.tvBuy = null;
    target.llBottom = null;
  }
}
