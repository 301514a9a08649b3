/*
 * Binds the seven view fields of JifenNewActivity by resource id from the given source and clears
 * them again in unbind. Each lookup goes through findRequiredView. A view missing from the layout,
 * or one that castView cannot convert to the field's type, raises an error naming the field given
 * in the quoted string.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class JifenNewActivity$$ViewBinder<T extends JifenNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields are bound in a fixed order. If one lookup fails, the fields after it keep their
    // previous values.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_jifen_record, "field 'tvJifenRecord'");
    target.tvJifenRecord = finder.castView(view, R.id.tv_jifen_record, "field 'tvJifenRecord'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_jifen_num, "field 'tvJifenNum'");
    target.tvJifenNum = finder.castView(view, R.id.tv_jifen_num, "field 'tvJifenNum'");
    view = finder.findRequiredView(source, R.id.tv_go_exchange, "field 'tvGoExchange'");
    target.tvGoExchange = finder.castView(view, R.id.tv_go_exchange, "field 'tvGoExchange'");
    view = finder.findRequiredView(source, R.id.tv_jifen_sm, "field 'tvJifenSm'");
    target.tvJifenSm = finder.castView(view, R.id.tv_jifen_sm, "field 'tvJifenSm'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
  }

  @Override
  public void unbind(T target) {
    // Sets each field bound above back to null, so the activity holds no view references
    // afterwards.
    target.btnBack = null;
    target.tvJifenRecord = null;
    target.rlTitle = null;
    target.tvJifenNum = null;
    target.tvGoExchange = null;
    target.tvJifenSm = null;
    target.tvQq = null;
  }
}
