/*
 * Draws a centered row of round page dots and moves a darker color between them. init builds the
 * dots once per page count, with dot 0 marked. playBy then recolors the old dot and the new dot in
 * place, without rebuilding any views. Each dot owns its own GradientDrawable, so recoloring one
 * never changes another.
 */
package com.velvaza.emojilibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Page dots under the sticker pager: one dot per page, the current one darker.
 */
public class IndicatorView extends LinearLayout {
    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#666666");

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Builds pageCount dots with the first one selected.
     */
    public void init(int pageCount) {
        // Clears the earlier dots so init can be called again when the page count changes; a count
        // of zero leaves the view empty.
        removeAllViews();
        // Dot diameter is 6 dp in pixels, truncated: at density 2.0 it is 12 px, at 1.5 it is 9
        // px.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(getContext());
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(i == 0 ? COLOR_SELECTED : COLOR_NORMAL);
            dot.setBackground(bg);
            LayoutParams lp = new LayoutParams(size, size);
            // Half a dot of margin on each side leaves a gap of one full dot between neighbours,
            // e.g. 12 px at density 2.0.
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            addView(dot, lp);
        }
    }

    /**
     * Moves the selection from page from to page to.
     */
    public void playBy(int from, int to) {
        setDotColor(from, COLOR_NORMAL);
        setDotColor(to, COLOR_SELECTED);
    }

    private void setDotColor(int index, int color) {
        // Out-of-range indices are ignored, so playBy(-1, 0) only marks dot 0, and calls made
        // before init do nothing.
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        ((GradientDrawable) getChildAt(index).getBackground()).setColor(color);
    }
}
