/*
 * Copies the dialog's twelve bound views into its fields and later releases them. bind looks up
 * each view by id in source and casts it to the type of the target field. unbind sets those same
 * fields back to null. The dialog's callbacks null-check bvStart and svgaHead, and that check
 * matters once unbind has run.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGAImageView;
import com.zenmemex.chatroom.R;

public class LuckyDrawDialog$$ViewBinder<T extends LuckyDrawDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is stored in its field straight after
    // it is found.
    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted description
    // names the field in that error. A layout missing any of these ids therefore stops binding
    // right away.
    view = finder.findRequiredView(source, R.id.ev_number, "field 'evNumber'");
    // castView converts the found view to the declared type of the field. If the id belongs to a
    // view of the wrong class, binding fails here rather than later in a listener.
    target.evNumber = finder.castView(view, R.id.ev_number, "field 'evNumber'");
    view = finder.findRequiredView(source, R.id.iv_reduction, "field 'ivReduction'");
    target.ivReduction = finder.castView(view, R.id.iv_reduction, "field 'ivReduction'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.bv_start, "field 'bvStart'");
    target.bvStart = finder.castView(view, R.id.bv_start, "field 'bvStart'");
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    view = finder.findRequiredView(source, R.id.tv_diamond_num, "field 'tv_diamond_num'");
    target.tv_diamond_num = finder.castView(view, R.id.tv_diamond_num, "field 'tv_diamond_num'");
    view = finder.findRequiredView(source, R.id.iv_paihan, "field 'iv_paihan'");
    target.iv_paihan = finder.castView(view, R.id.iv_paihan, "field 'iv_paihan'");
    view = finder.findRequiredView(source, R.id.im_1_hezi, "field 'im_1_hezi'");
    target.im_1_hezi = finder.castView(view, R.id.im_1_hezi, "field 'im_1_hezi'");
    view = finder.findRequiredView(source, R.id.im_1_hezi_liwu, "field 'im_1_hezi_liwu'");
    target.im_1_hezi_liwu = finder.castView(view, R.id.im_1_hezi_liwu, "field 'im_1_hezi_liwu'");
    view = finder.findRequiredView(source, R.id.tv_guizeng, "field 'tv_guizeng'");
    target.tv_guizeng = finder.castView(view, R.id.tv_guizeng, "field 'tv_guizeng'");
    view = finder.findRequiredView(source, R.id.lv_number, "field 'lvNumber'");
    target.lvNumber = finder.castView(view, R.id.lv_number, "field 'lvNumber'");
    view = finder.findRequiredView(source, R.id.svga_head, "field 'svgaHead'");
    target.svgaHead = finder.castView(view, R.id.svga_head, "field 'svgaHead'");
  }

  /**
   * Releases the same twelve fields that bind assigned, so the dialog stops holding references to
   * views from the inflated layout.
   */
  @Override
  public void unbind(T target) {
    target.evNumber = null;
    target.ivReduction = null;
    target.ivAdd = null;
    target.bvStart = null;
    target.rlClose = null;
    target.tv_diamond_num = null;
    target.iv_paihan = null;
    target.im_1_hezi = null;
    target.im_1_hezi_liwu = null;
    target.tv_guizeng = null;
    target.lvNumber = null;
    target.svgaHead = null;
  }
}
