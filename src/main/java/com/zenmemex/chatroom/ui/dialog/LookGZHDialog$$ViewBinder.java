/*
 * Binds the notice text and OK button of the notice dialog's layout into the dialog's fields, and
 * clears them in unbind. Both lookups are required, so a missing id makes bind fail with the
 * quoted field name.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class LookGZHDialog$$ViewBinder<T extends LookGZHDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
        target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    }

    @Override
    public void unbind(T target) {
        target.tvNotice = null;
        target.tvOk = null;
    }
}
