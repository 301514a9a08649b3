/*
 * Wires MicFaceNewDialog's four view fields to views in an inflated hierarchy through
 * ButterKnife's Finder, and clears them again. bind resolves each id with findRequiredView and
 * then casts the view to the field's type; unbind sets the same four fields back to null.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MicFaceNewDialog$$ViewBinder<T extends MicFaceNewDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails at bind time, and the
   * description string names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_gift, "field 'vpGift'");
    target.vpGift = finder.castView(view, R.id.vp_gift, "field 'vpGift'");
    view = finder.findRequiredView(source, R.id.rl_giftlist, "field 'rlGiftlist'");
    target.rlGiftlist = finder.castView(view, R.id.rl_giftlist, "field 'rlGiftlist'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.ll_zsq, "field 'llZsq'");
    target.llZsq = finder.castView(view, R.id.ll_zsq, "field 'llZsq'");
  }

  @Override public void unbind(T target) {
    target.vpGift = null;
    target.rlGiftlist = null;
    target.magicIndicator = null;
    target.llZsq = null;
  }
}
