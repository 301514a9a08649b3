/*
 * Looks up the five views of the people search layout by id and stores each in the matching field
 * of a SearchPeopleFragment. unbind clears those same fields, so the fragment holds no view
 * references once it is unbound.
 */
package com.zenmemex.chatroom.ui.fragment.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class SearchPeopleFragment$$ViewBinder<T extends com.zenmemex.chatroom.ui.fragment.search.SearchPeopleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView fails with the quoted field name if the id is
    // absent from the source, and castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.ll_page_normal, "field 'llPageNormal'");
    target.llPageNormal = finder.castView(view, R.id.ll_page_normal, "field 'llPageNormal'");
    view = finder.findRequiredView(source, R.id.rv_user_tag, "field 'rvUserTag'");
    target.rvUserTag = finder.castView(view, R.id.rv_user_tag, "field 'rvUserTag'");
    view = finder.findRequiredView(source, R.id.rv_user_request, "field 'rvUserRequest'");
    target.rvUserRequest = finder.castView(view, R.id.rv_user_request, "field 'rvUserRequest'");
    view = finder.findRequiredView(source, R.id.ll_page_request, "field 'llPageRequest'");
    target.llPageRequest = finder.castView(view, R.id.ll_page_request, "field 'llPageRequest'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind set; ButterKnife.unbind in the fragment's onDestroyView leads
    // here.
    target.llPageNormal = null;
    target.rvUserTag = null;
    target.rvUserRequest = null;
    target.llPageRequest = null;
    target.llNoData = null;
  }
}
