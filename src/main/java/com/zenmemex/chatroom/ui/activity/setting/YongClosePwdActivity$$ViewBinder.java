/*
 * Binds four views of the close-code screen (back button, top bar, code entry and confirm text) to
 * the activity's fields, and nulls them all on unbind so the activity drops its view references.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.ui.view.PhoneCode;

public class YongClosePwdActivity$$ViewBinder<T extends YongClosePwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair looks up a required view by id, failing with the quoted field description if
        // it is absent, and then casts it to the field's declared type.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.pc_4code, "field 'pc4code'");
        target.pc4code = finder.castView(view, R.id.pc_4code, "field 'pc4code'");
        view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn'");
        target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
    }

    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.rlTop = null;
        target.pc4code = null;
        target.tvBtn = null;
    }
}
