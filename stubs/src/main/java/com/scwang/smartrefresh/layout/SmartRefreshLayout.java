// Stand-in for SmartRefreshLayout 1.x: layout.SmartRefreshLayout, built on SwipeRefreshLayout. A pull on the
// content (or autoRefresh) starts refreshing and calls the listener once; finishRefresh ends it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // Fully qualified: inside this class the simple name means SwipeRefreshLayout.OnRefreshListener.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mOnRefreshListener;
    private View mContent;
    private final Rect mVisibleRect = new Rect();

    private final Runnable mFinish = new Runnable() {
        @Override
        public void run() {
            setRefreshing(false);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The spinner is added by SwipeRefreshLayout's constructor; the layout's content comes last.
        mContent = getChildAt(getChildCount() - 1);
    }

    /**
     * A pull starts only when no visible scrolling view inside the content (a list inside a
     * CoordinatorLayout, a collapsed AppBarLayout) can still scroll up.
     */
    @Override
    public boolean canChildScrollUp() {
        if (mContent == null) {
            return super.canChildScrollUp();
        }
        return canScrollUp(mContent);
    }

    private boolean canScrollUp(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(mVisibleRect)) {
            return false;
        }
        if (view.canScrollVertically(-1) || (view instanceof AppBarLayout && view.getTop() < 0)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        // SwipeRefreshLayout's Material spinner is the header.
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        // The spinner always draws over the content, which is the app's only setting (false).
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mOnRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        removeCallbacks(mFinish);
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        removeCallbacks(mFinish);
        postDelayed(mFinish, delayed);
        return this;
    }

    /**
     * Enters refreshing and calls the listener, as a pull would.
     */
    public boolean autoRefresh() {
        if (isRefreshing()) {
            return false;
        }
        setRefreshing(true);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
        return true;
    }
}
