/*
 * Looks up the seven views of the room search layout by id and stores each in the matching field
 * of a SearchRoomFragment. unbind nulls them again. The fragment's reply handlers check several of
 * these fields for null because of that.
 */
package com.zenmemex.chatroom.ui.fragment.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class SearchRoomFragment$$ViewBinder<T extends com.zenmemex.chatroom.ui.fragment.search.SearchRoomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView fails with the quoted field name if the id is
    // missing, and castView converts the view to the field's type, such as RelativeLayout for
    // rlNewOpenRoom.
    view = finder.findRequiredView(source, R.id.rv_theme, "field 'rvTheme'");
    target.rvTheme = finder.castView(view, R.id.rv_theme, "field 'rvTheme'");
    view = finder.findRequiredView(source, R.id.rl_new_open_room, "field 'rlNewOpenRoom'");
    target.rlNewOpenRoom = finder.castView(view, R.id.rl_new_open_room, "field 'rlNewOpenRoom'");
    view = finder.findRequiredView(source, R.id.rv_roomlist, "field 'rvRoomlist'");
    target.rvRoomlist = finder.castView(view, R.id.rv_roomlist, "field 'rvRoomlist'");
    view = finder.findRequiredView(source, R.id.ll_page_normal, "field 'llPageNormal'");
    target.llPageNormal = finder.castView(view, R.id.ll_page_normal, "field 'llPageNormal'");
    view = finder.findRequiredView(source, R.id.rv_room_request, "field 'rvRoomRequest'");
    target.rvRoomRequest = finder.castView(view, R.id.rv_room_request, "field 'rvRoomRequest'");
    view = finder.findRequiredView(source, R.id.ll_page_request, "field 'llPageRequest'");
    target.llPageRequest = finder.castView(view, R.id.ll_page_request, "field 'llPageRequest'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same seven fields bind set, in the same order; the fragment's onDestroyView
    // reaches this through ButterKnife.unbind.
    target.rvTheme = null;
    target.rlNewOpenRoom = null;
    target.rvRoomlist = null;
    target.llPageNormal = null;
    target.rvRoomRequest = null;
    target.llPageRequest = null;
    target.llNoData = null;
  }
}
