/*
 * Binds the chat screen's views into a ChatActivity instance and releases them again. bind looks
 * up each required view by its layout id in the source through the Finder. It casts the view to
 * the field's declared type and assigns it, then attaches a debouncing click listener that calls
 * finishActivity to the back button. unbind sets the same eight view fields back to null, so the
 * activity no longer holds those view references.
 */
package com.zenmemex.chatroom.msg.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.widget.ChatInputLayout;
import com.zenmemex.chatroom.widget.MsgRecyclerView;

public class ChatActivity$$ViewBinder<T extends com.zenmemex.chatroom.msg.activity.ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both findRequiredView and castView receive the description string, so a missing view or a
    // view of the wrong type gives an error that names the field it was meant for.
    view = (View) finder.findRequiredView(source, R.id.rcv_msg_list, "field 'mRecyclerView'");
    target.mRecyclerView = (MsgRecyclerView) finder.castView(view, R.id.rcv_msg_list, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.input_layout, "field 'mInputLayout'");
    target.mInputLayout = (ChatInputLayout) finder.castView(view, R.id.input_layout, "field 'mInputLayout'");
    view = (View) finder.findRequiredView(source, R.id.msg_chat_add_friend_rel_id, "field 'mAddFriendTipsRel'");
    target.mAddFriendTipsRel = (RelativeLayout) finder.castView(view, R.id.msg_chat_add_friend_rel_id, "field 'mAddFriendTipsRel'");
    view = (View) finder.findRequiredView(source, R.id.msg_chat_add_friend_btn_id, "field 'mAddFriendTv'");
    target.mAddFriendTv = (TextView) finder.castView(view, R.id.msg_chat_add_friend_btn_id, "field 'mAddFriendTv'");
    view = (View) finder.findRequiredView(source, R.id.emoji_rv_id, "field 'mEmojiRecyclerView'");
    target.mEmojiRecyclerView = (RecyclerView) finder.castView(view, R.id.emoji_rv_id, "field 'mEmojiRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.emoji_close_bottom_linear_id, "field 'mEmojiCloseBottomTv'");
    target.mEmojiCloseBottomTv = (TextView) finder.castView(view, R.id.emoji_close_bottom_linear_id, "field 'mEmojiCloseBottomTv'");
    view = (View) finder.findRequiredView(source, R.id.emoji_bottom_linear_id, "field 'mEmojiBottomLinear'");
    target.mEmojiBottomLinear = (LinearLayout) finder.castView(view, R.id.emoji_bottom_linear_id, "field 'mEmojiBottomLinear'");
    view = (View) finder.findRequiredView(source, R.id.iv_menu_btn, "field 'mFriendIconLinear'");
    target.mFriendIconLinear = (LinearLayout) finder.castView(view, R.id.iv_menu_btn, "field 'mFriendIconLinear'");
    // The back button has no field of its own; it is looked up only so a click handler can be
    // attached, and DebouncingOnClickListener ignores rapid repeat clicks.
    view = (View) finder.findRequiredView(source, R.id.iv_back_btn, "method 'finishActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.finishActivity();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the eight bound fields are cleared here; the click listener attached in bind stays on
    // the back button view.
    target.mRecyclerView = null;
    target.mInputLayout = null;
    target.mAddFriendTipsRel = null;
    target.mAddFriendTv = null;
    target.mEmojiRecyclerView = null;
    target.mEmojiCloseBottomTv = null;
    target.mEmojiBottomLinear = null;
    target.mFriendIconLinear = null;
  }
}
