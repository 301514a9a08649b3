// Stand-in for shizhefei ViewPagerIndicator: indicator.FixedIndicatorView, a LinearLayout of equal-width tabs
// where the current tab is setSelected(true).
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FixedIndicatorView extends LinearLayout implements Indicator {

    private IndicatorAdapter mAdapter;
    private OnIndicatorItemClickListener mOnIndicatorItemClickListener;
    private OnItemSelectedListener mOnItemSelectedListener;
    private int mCurrentItem;
    private int mSplitMethod;

    public FixedIndicatorView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 0: every tab gets the same width (the only method the app uses); otherwise tabs wrap their content.
     */
    public void setSplitMethod(int splitMethod) {
        // In the library, 1 sizes tabs by weight and 2 wraps them; in this stub every value other
        // than 0 wraps, so 1 gives no weighting.
        mSplitMethod = splitMethod;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    private LayoutParams tabLayoutParams() {
        return mSplitMethod == 0
                ? new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        mAdapter = adapter;
        adapter.indicator = this;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View tab = adapter.getView(i, old, this);
            if (tab != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(tab, i, tabLayoutParams());
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(v, position);
                }
            });
        }
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        if (mCurrentItem >= count) {
            mCurrentItem = 0;
        }
        setCurrentItem(mCurrentItem);
    }

    private void onTabClick(View v, int position) {
        // The click listener runs while getCurrentItem() still answers the previous tab.
        if (mOnIndicatorItemClickListener != null && mOnIndicatorItemClickListener.onItemClick(v, position)) {
            return;
        }
        int pre = mCurrentItem;
        setCurrentItem(position);
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(v, position, pre);
        }
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        mOnIndicatorItemClickListener = listener;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    public int getCurrentItem() {
        return mCurrentItem;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only the selected state changes. The library's indicator can also move a scroll bar
        // under the current tab, which this stub never draws.
        mCurrentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == item);
        }
    }
}
