/*
 * Serves a fixed list of pre-built page views to a ViewPager. Each view is added to the container
 * when its page is needed and removed when it leaves, and the view itself is the page key, so
 * isViewFromObject compares by identity.
 */
package com.velvaza.emojilibrary;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPageAdapter extends PagerAdapter {

    private List<View> mViews;

    public ViewPageAdapter(List<View> views){
        this.mViews = views;
    }

    /**
     * Swaps the page list; the pager only sees the change once the adapter is notified.
     */
    public void setData(List<View> views){
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews!=null?mViews.size():0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position));
        // Returns the view itself as the page key, which isViewFromObject relies on.
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
