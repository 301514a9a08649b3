/*
 * Assigns ShowImageActivity's three view fields from the layout by ID: the loading layout, the
 * zoomable image view and the GIF image view. findRequiredView fails if any of them is missing,
 * and unbind nulls all three.
 */
package com.zenmemex.chatroom.msg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.msg.view.MultiTouchZoomableImageView;

public class ShowImageActivity$$ViewBinder<T extends com.zenmemex.chatroom.msg.activity.ShowImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_layout_id, "field 'mLoadingLayout'");
    // castView checks the found view against MultiTouchZoomableImageView, so the layout must use
    // that view type for this ID.
    target.mLoadingLayout = finder.castView(view, R.id.loading_layout_id, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.zoom_image_view_id, "field 'mMultiTouchZoomableIv'");
    target.mMultiTouchZoomableIv = finder.castView(view, R.id.zoom_image_view_id, "field 'mMultiTouchZoomableIv'");
    view = finder.findRequiredView(source, R.id.gif_image_view_id, "field 'mGifIv'");
    target.mGifIv = finder.castView(view, R.id.gif_image_view_id, "field 'mGifIv'");
  }

  @Override
  public void unbind(T target) {
    target.mLoadingLayout = null;
    target.mMultiTouchZoomableIv = null;
    target.mGifIv = null;
  }
}
