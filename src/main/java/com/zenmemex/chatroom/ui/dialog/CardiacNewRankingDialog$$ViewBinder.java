/*
 * Binds the ranking dialog's view fields to views in its inflated layout, and releases them again.
 * In bind, each field follows the same two steps: look up the view by resource id in source, then
 * cast it to the field's declared type and assign it to target. The dialog's constructor calls
 * ButterKnife.bind(this, mView), which reaches this binder by its class name. unbind clears the
 * same fields so the target no longer holds view references.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class CardiacNewRankingDialog$$ViewBinder<T extends CardiacNewRankingDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is stored in its field straight
    // after it is found.
    View view;
    // findRequiredView fails if the id is not in source, and the quoted field description goes
    // into the error message. So every id below must exist in dialog_cardiac_ranking, or binding
    // stops at the first missing one.
    view = finder.findRequiredView(source, R.id.rv_cardiac, "field 'rvCardiac'");
    // castView casts to the type of the field on the left. A layout view of another class, such as
    // a non-RecyclerView under rv_cardiac, fails here rather than later.
    target.rvCardiac = finder.castView(view, R.id.rv_cardiac, "field 'rvCardiac'");
    // The ImageView fields for the three top entries start here: avatars, then the views that get
    // gender drawables, then the xindong_xingbie backgrounds.
    view = finder.findRequiredView(source, R.id.iv_tow, "field 'iv_tow'");
    target.iv_tow = finder.castView(view, R.id.iv_tow, "field 'iv_tow'");
    view = finder.findRequiredView(source, R.id.iv_ont, "field 'iv_ont'");
    target.iv_ont = finder.castView(view, R.id.iv_ont, "field 'iv_ont'");
    view = finder.findRequiredView(source, R.id.iv_three, "field 'iv_three'");
    target.iv_three = finder.castView(view, R.id.iv_three, "field 'iv_three'");
    view = finder.findRequiredView(source, R.id.iv_tow_sex, "field 'iv_tow_sex'");
    target.iv_tow_sex = finder.castView(view, R.id.iv_tow_sex, "field 'iv_tow_sex'");
    view = finder.findRequiredView(source, R.id.iv_tow_ont, "field 'iv_tow_ont'");
    target.iv_tow_ont = finder.castView(view, R.id.iv_tow_ont, "field 'iv_tow_ont'");
    view = finder.findRequiredView(source, R.id.iv_tow_three, "field 'iv_tow_three'");
    target.iv_tow_three = finder.castView(view, R.id.iv_tow_three, "field 'iv_tow_three'");
    view = finder.findRequiredView(source, R.id.xindong_xingbie, "field 'xindong_xingbie'");
    target.xindong_xingbie = finder.castView(view, R.id.xindong_xingbie, "field 'xindong_xingbie'");
    view = finder.findRequiredView(source, R.id.xindong_xingbie1, "field 'xindong_xingbie1'");
    target.xindong_xingbie1 = finder.castView(view, R.id.xindong_xingbie1, "field 'xindong_xingbie1'");
    view = finder.findRequiredView(source, R.id.xindong_xingbie2, "field 'xindong_xingbie2'");
    target.xindong_xingbie2 = finder.castView(view, R.id.xindong_xingbie2, "field 'xindong_xingbie2'");
    // The TextView fields start here: three name labels, then the three tv_xdz labels that show
    // each entry's cardiac number.
    view = finder.findRequiredView(source, R.id.tv_tow, "field 'tv_tow'");
    target.tv_tow = finder.castView(view, R.id.tv_tow, "field 'tv_tow'");
    view = finder.findRequiredView(source, R.id.tv_ont, "field 'tv_ont'");
    target.tv_ont = finder.castView(view, R.id.tv_ont, "field 'tv_ont'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three'");
    target.tv_three = finder.castView(view, R.id.tv_three, "field 'tv_three'");
    view = finder.findRequiredView(source, R.id.tv_xdz, "field 'tv_xdz'");
    target.tv_xdz = finder.castView(view, R.id.tv_xdz, "field 'tv_xdz'");
    view = finder.findRequiredView(source, R.id.tv_xdz1, "field 'tv_xdz1'");
    target.tv_xdz1 = finder.castView(view, R.id.tv_xdz1, "field 'tv_xdz1'");
    view = finder.findRequiredView(source, R.id.tv_xdz2, "field 'tv_xdz2'");
    target.tv_xdz2 = finder.castView(view, R.id.tv_xdz2, "field 'tv_xdz2'");
    // tv_nickname is set from the constructor's nickname argument, not from the ranking data.
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    // The level-badge images start here in groups of three (caifu, meili, dengji). The unsuffixed
    // group is filled from entry 1, suffix 1 from entry 0, and suffix 2 from entry 2.
    view = finder.findRequiredView(source, R.id.iv_caifu, "field 'iv_caifu'");
    target.iv_caifu = finder.castView(view, R.id.iv_caifu, "field 'iv_caifu'");
    view = finder.findRequiredView(source, R.id.iv_meili, "field 'iv_meili'");
    target.iv_meili = finder.castView(view, R.id.iv_meili, "field 'iv_meili'");
    view = finder.findRequiredView(source, R.id.iv_dengji, "field 'iv_dengji'");
    target.iv_dengji = finder.castView(view, R.id.iv_dengji, "field 'iv_dengji'");
    view = finder.findRequiredView(source, R.id.iv_caifu1, "field 'iv_caifu1'");
    target.iv_caifu1 = finder.castView(view, R.id.iv_caifu1, "field 'iv_caifu1'");
    view = finder.findRequiredView(source, R.id.iv_meili1, "field 'iv_meili1'");
    target.iv_meili1 = finder.castView(view, R.id.iv_meili1, "field 'iv_meili1'");
    view = finder.findRequiredView(source, R.id.iv_dengji1, "field 'iv_dengji1'");
    target.iv_dengji1 = finder.castView(view, R.id.iv_dengji1, "field 'iv_dengji1'");
    view = finder.findRequiredView(source, R.id.iv_caifu2, "field 'iv_caifu2'");
    target.iv_caifu2 = finder.castView(view, R.id.iv_caifu2, "field 'iv_caifu2'");
    view = finder.findRequiredView(source, R.id.iv_meili2, "field 'iv_meili2'");
    target.iv_meili2 = finder.castView(view, R.id.iv_meili2, "field 'iv_meili2'");
    view = finder.findRequiredView(source, R.id.iv_dengji2, "field 'iv_dengji2'");
    target.iv_dengji2 = finder.castView(view, R.id.iv_dengji2, "field 'iv_dengji2'");
  }

  /**
   * Clears every field that bind set, in the same order. Any field added to bind needs a matching
   * line here, or the target keeps that view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.rvCardiac = null;
    target.iv_tow = null;
    target.iv_ont = null;
    target.iv_three = null;
    target.iv_tow_sex = null;
    target.iv_tow_ont = null;
    target.iv_tow_three = null;
    target.xindong_xingbie = null;
    target.xindong_xingbie1 = null;
    target.xindong_xingbie2 = null;
    target.tv_tow = null;
    target.tv_ont = null;
    target.tv_three = null;
    target.tv_xdz = null;
    target.tv_xdz1 = null;
    target.tv_xdz2 = null;
    target.tv_nickname = null;
    target.iv_caifu = null;
    target.iv_meili = null;
    target.iv_dengji = null;
    target.iv_caifu1 = null;
    target.iv_meili1 = null;
    target.iv_dengji1 = null;
    target.iv_caifu2 = null;
    target.iv_meili2 = null;
    target.iv_dengji2 = null;
  }
}
