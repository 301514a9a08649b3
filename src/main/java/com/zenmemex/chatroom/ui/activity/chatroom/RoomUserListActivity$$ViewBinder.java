/*
 * Binds the four views that RoomUserListActivity uses, moving them from the source into the
 * target's fields, and clears them again on unbind. Each view is looked up by id as required and
 * cast to its field's type, and the quoted text names the field. The list view's id comes from the
 * com.zenmemex.chatroom.wwyy R class, while the other three come from com.zenmemex.chatroom.R, so
 * the layout must contain ids from both.
 */
package com.zenmemex.chatroom.ui.activity.chatroom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmemex.chatroom.R;

public class RoomUserListActivity$$ViewBinder<T extends RoomUserListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.rlClose = null;
    target.rlTitle = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
  }
}
