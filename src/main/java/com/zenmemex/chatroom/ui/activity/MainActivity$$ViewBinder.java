/*
 * Connects MainActivity's view fields to the inflated layout for ButterKnife. bind looks up each
 * required id through the Finder, casts the view to the field's declared type and stores it on the
 * target. unbind sets the same fields back to null, so adding or removing a bound field in
 * MainActivity means editing both methods. The field description passed with each lookup names the
 * field in the error raised when an id is missing.
 */
package com.zenmemex.chatroom.ui.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;
import com.zenmemex.chatroom.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in declaration order against whatever ButterKnife.bind was given as the
   * source. The first id absent from that view tree throws, so fields after it in this list are
   * never assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viweLh and viewline are declared as plain View, so the found view is stored without a
    // castView step; every other field goes through castView to its concrete widget type.
    view = finder.findRequiredView(source, R.id.viwe_lh, "field 'viweLh'");
    target.viweLh = view;
    view = finder.findRequiredView(source, R.id.ll_bottom_banner, "field 'llBottomBanner'");
    target.llBottomBanner = finder.castView(view, R.id.ll_bottom_banner, "field 'llBottomBanner'");
    view = finder.findRequiredView(source, R.id.viewline, "field 'viewline'");
    target.viewline = view;
    view = finder.findRequiredView(source, R.id.tabmain_indicator, "field 'tabmainIndicator'");
    target.tabmainIndicator = finder.castView(view, R.id.tabmain_indicator, "field 'tabmainIndicator'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
    target.llTab = finder.castView(view, R.id.ll_tab, "field 'llTab'");
    view = finder.findRequiredView(source, R.id.rl_tab_and_edit, "field 'rlTabAndEdit'");
    target.rlTabAndEdit = finder.castView(view, R.id.rl_tab_and_edit, "field 'rlTabAndEdit'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tabmain_viewPager, "field 'tabmainViewPager'");
    target.tabmainViewPager = finder.castView(view, R.id.tabmain_viewPager, "field 'tabmainViewPager'");
    view = finder.findRequiredView(source, R.id.iv_st, "field 'ivSt'");
    target.ivSt = finder.castView(view, R.id.iv_st, "field 'ivSt'");
    // ivIcon takes its id from com.zenmemex.chatroom.wwyy.R, matching its @Bind, not from the
    // app's own R.
    view = finder.findRequiredView(source, com.zenmemex.chatroom.wwyy.R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, com.zenmemex.chatroom.wwyy.R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_room_name, "field 'tvRoomName'");
    target.tvRoomName = finder.castView(view, R.id.tv_room_name, "field 'tvRoomName'");
    view = finder.findRequiredView(source, R.id.tv_room_id, "field 'tvRoomId'");
    target.tvRoomId = finder.castView(view, R.id.tv_room_id, "field 'tvRoomId'");
    view = finder.findRequiredView(source, R.id.iv_close_room, "field 'ivCloseRoom'");
    target.ivCloseRoom = finder.castView(view, R.id.iv_close_room, "field 'ivCloseRoom'");
    view = finder.findRequiredView(source, R.id.rl_close_room, "field 'rlCloseRoom'");
    target.rlCloseRoom = finder.castView(view, R.id.rl_close_room, "field 'rlCloseRoom'");
    view = finder.findRequiredView(source, R.id.rl_small_room, "field 'rlSmallRoom'");
    target.rlSmallRoom = finder.castView(view, R.id.rl_small_room, "field 'rlSmallRoom'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.navigation_view, "field 'navigationview'");
    target.navigationview = finder.castView(view, R.id.navigation_view, "field 'navigationview'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order, so the activity stops holding the
   * views after unbinding; reading any of them afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.viweLh = null;
    target.llBottomBanner = null;
    target.viewline = null;
    target.tabmainIndicator = null;
    target.llTab = null;
    target.rlTabAndEdit = null;
    target.llBottom = null;
    target.tabmainViewPager = null;
    target.ivSt = null;
    target.ivIcon = null;
    target.tvRoomName = null;
    target.tvRoomId = null;
    target.ivCloseRoom = null;
    target.rlCloseRoom = null;
    target.rlSmallRoom = null;
    target.drawerLayout = null;
    target.navigationview = null;
  }
}
