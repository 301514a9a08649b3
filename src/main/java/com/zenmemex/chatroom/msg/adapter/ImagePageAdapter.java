package com.zenmemex.chatroom.msg.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zenmemex.chatroom.msg.module.GLImage;

import java.util.ArrayList;

/**
 * Pager over picked images; subclasses build each page in instantiateItem.
 */
public abstract class ImagePageAdapter extends PagerAdapter {

    protected Activity mActivity;
    protected ArrayList<GLImage> images;
    protected PhotoViewClickListener listener;

    public ImagePageAdapter(Activity activity, ArrayList<GLImage> images) {
        this.mActivity = activity;
        this.images = images == null ? new ArrayList<GLImage>() : images;
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    public int getScreenWidth() {
        return mActivity.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return mActivity.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float x, float y);
    }
}
