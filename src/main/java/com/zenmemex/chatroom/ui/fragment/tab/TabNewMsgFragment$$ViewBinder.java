/*
 * Connects the seven view fields of TabNewMsgFragment to the views with matching IDs in the source
 * and sets them back to null on unbind. Each lookup uses findRequiredView, which fails with the
 * quoted field name if the ID is absent, and castView then converts the view to the field's
 * declared type.
 */
package com.zenmemex.chatroom.ui.fragment.tab;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabNewMsgFragment$$ViewBinder<T extends TabNewMsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viwe_lh, "field 'viweLh'");
    // Stored without castView because the field is declared as a plain View.
    target.viweLh = view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.msg_vp_id, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.msg_vp_id, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.add_friend_liear_id, "field 'mAddFriendRel'");
    target.mAddFriendRel = finder.castView(view, R.id.add_friend_liear_id, "field 'mAddFriendRel'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.msg_red_point_id, "field 'mMsgRedPointTv'");
    target.mMsgRedPointTv = finder.castView(view, R.id.msg_red_point_id, "field 'mMsgRedPointTv'");
    view = finder.findRequiredView(source, R.id.msg_friend_red_point_id, "field 'mFriendRedPointTv'");
    target.mFriendRedPointTv = finder.castView(view, R.id.msg_friend_red_point_id, "field 'mFriendRedPointTv'");
  }

  /**
   * Runs from ButterKnife.unbind in onDestroyView, and afterwards onRefreshRedPoint sees null
   * views and returns early.
   */
  @Override public void unbind(T target) {
    target.viweLh = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.mAddFriendRel = null;
    target.rlBack = null;
    target.mMsgRedPointTv = null;
    target.mFriendRedPointTv = null;
  }
}
