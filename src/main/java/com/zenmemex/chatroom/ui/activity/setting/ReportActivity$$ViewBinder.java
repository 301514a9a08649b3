/*
 * Connects each view field of a ReportActivity to its view in the layout, and clears those fields
 * again. bind looks up each of the eighteen ids in the source through the finder, casts the view
 * to the field's declared type and stores it on the target. unbind sets the same eighteen fields
 * back to null.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

/**
 * The type bound lets one binder serve ReportActivity and any subclass. It writes the target's
 * fields directly, so they must stay visible from this package and not be private.
 */
public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines reuses the single view local. findRequiredView resolves the id against
   * source and fails when the view is absent, and castView converts it to the field's type. The
   * quoted text names the field in any error, so every id here must exist in the layout that
   * source holds.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_text_num, "field 'tvTextNum'");
    target.tvTextNum = finder.castView(view, R.id.tv_text_num, "field 'tvTextNum'");
    view = finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
    target.etInfo = finder.castView(view, R.id.et_info, "field 'etInfo'");
    view = finder.findRequiredView(source, R.id.iv_up_1, "field 'ivUp1'");
    target.ivUp1 = finder.castView(view, R.id.iv_up_1, "field 'ivUp1'");
    view = finder.findRequiredView(source, R.id.iv_clean_1, "field 'ivClean1'");
    target.ivClean1 = finder.castView(view, R.id.iv_clean_1, "field 'ivClean1'");
    view = finder.findRequiredView(source, R.id.ll_up_1, "field 'llUp1'");
    target.llUp1 = finder.castView(view, R.id.ll_up_1, "field 'llUp1'");
    view = finder.findRequiredView(source, R.id.iv_up_2, "field 'ivUp2'");
    target.ivUp2 = finder.castView(view, R.id.iv_up_2, "field 'ivUp2'");
    view = finder.findRequiredView(source, R.id.iv_clean_2, "field 'ivClean2'");
    target.ivClean2 = finder.castView(view, R.id.iv_clean_2, "field 'ivClean2'");
    view = finder.findRequiredView(source, R.id.ll_up2, "field 'llUp2'");
    target.llUp2 = finder.castView(view, R.id.ll_up2, "field 'llUp2'");
    view = finder.findRequiredView(source, R.id.iv_up_3, "field 'ivUp3'");
    target.ivUp3 = finder.castView(view, R.id.iv_up_3, "field 'ivUp3'");
    view = finder.findRequiredView(source, R.id.iv_clean_3, "field 'ivClean3'");
    target.ivClean3 = finder.castView(view, R.id.iv_clean_3, "field 'ivClean3'");
    view = finder.findRequiredView(source, R.id.ll_up3, "field 'llUp3'");
    target.llUp3 = finder.castView(view, R.id.ll_up3, "field 'llUp3'");
    view = finder.findRequiredView(source, R.id.iv_up_4, "field 'ivUp4'");
    target.ivUp4 = finder.castView(view, R.id.iv_up_4, "field 'ivUp4'");
    view = finder.findRequiredView(source, R.id.iv_clean_4, "field 'ivClean4'");
    target.ivClean4 = finder.castView(view, R.id.iv_clean_4, "field 'ivClean4'");
    view = finder.findRequiredView(source, R.id.ll_up_4, "field 'llUp4'");
    target.llUp4 = finder.castView(view, R.id.ll_up_4, "field 'llUp4'");
    view = finder.findRequiredView(source, R.id.et_id, "field 'etId'");
    target.etId = finder.castView(view, R.id.et_id, "field 'etId'");
  }

  /**
   * Drops every reference that bind set, so the target no longer holds its views. Any later read
   * of these fields in the activity sees null until bind runs again.
   */
  public void unbind(T target) {
    target.rlBack = null;
    target.tvOk = null;
    target.rlTitle = null;
    target.tvTextNum = null;
    target.etInfo = null;
    target.ivUp1 = null;
    target.ivClean1 = null;
    target.llUp1 = null;
    target.ivUp2 = null;
    target.ivClean2 = null;
    target.llUp2 = null;
    target.ivUp3 = null;
    target.ivClean3 = null;
    target.llUp3 = null;
    target.ivUp4 = null;
    target.ivClean4 = null;
    target.llUp4 = null;
    target.etId = null;
  }
}
