/*
 * Multi-view-type RecyclerView adapter base whose loadImage and showToast hand the work to the
 * BaseActivity given at construction. This lets item binding reuse the activity's helpers. The
 * activity must not be null when either helper is called.
 */
package com.zenmemex.chatroom.base;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Multi-type twin of BaseMyQuickAdapter: keeps the activity for its image and toast helpers.
 */
public abstract class BaseMyMultiRecyclerAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, K> {

    protected BaseActivity mBaseActivity;

    public BaseMyMultiRecyclerAdapter(BaseActivity baseActivity, List<T> data) {
        super(data);
        this.mBaseActivity = baseActivity;
    }

    public void loadImage(int resId, ImageView view) {
        mBaseActivity.loadImage(resId, view);
    }

    protected void showToast(String msg) {
        mBaseActivity.showToast(msg);
    }
}
