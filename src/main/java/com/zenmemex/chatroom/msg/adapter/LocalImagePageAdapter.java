/*
 * Builds ViewPager pages that show local GLImage files in a zoomable PhotoView, using the images,
 * activity and tap listener inherited from ImagePageAdapter.
 */
package com.zenmemex.chatroom.msg.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.msg.module.GLImage;
import com.zenmemex.chatroom.msg.share.GlideImageLoader;
import com.zenmemex.chatroom.msg.share.ImagePicker;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class LocalImagePageAdapter extends ImagePageAdapter {

    public LocalImagePageAdapter(Activity mActivity, ArrayList<GLImage> images) {
        super(mActivity,images);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, because the pager page is added to the container explicitly
        // below.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.msg_nim_adapter_preview_item, container, false);
        PhotoView mPhotoView = (PhotoView) view.findViewById(R.id.pv_preview);
        final View loadingView = view.findViewById(R.id.pb_loading);

        GLImage mImageItem = images.get(position);
        // Loads the image at screen size through the ImagePicker singleton's loader; the spinner
        // is hidden only on success, so after a failure it stays visible.
        ImagePicker.getInstance().getImageLoader().displayImage(mActivity, mImageItem.getPath(), mPhotoView, getScreenWidth(), getScreenHeight(), new GlideImageLoader.LoadListener() {
            @Override
            public void onLoadFailed() {
            }
            @Override
            public void onLoadSuccess() {
                loadingView.setVisibility(View.GONE);
            }
        });

        // Taps on the photo are forwarded to the inherited listener when one is set, and ignored
        // otherwise.
        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (listener != null) {
                    listener.OnPhotoTapListener(view, x, y);
                }
            }
        });
        // The returned view serves as the page key the pager later passes back to destroyItem and
        // isViewFromObject.
        container.addView(view);
        return view;
    }
}
