// Stand-in for shizhefei ViewPagerIndicator: indicator.Indicator, a tab bar with one view per position, a
// current item and one item-click slot.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener);

    /** Called after a tab tap that the item-click listener did not consume. */
    void setOnItemSelectListener(OnItemSelectedListener listener);

    int getCurrentItem();

    /** Marks the tab as selected without reporting it. */
    void setCurrentItem(int item);

    interface OnIndicatorItemClickListener {
        /** Returns true to consume the tap, so the tab is not selected. */
        boolean onItemClick(View clickItemView, int position);
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    abstract class IndicatorAdapter {

        Indicator indicator;

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        /** The indicator asks again for every tab view, passing the existing one. */
        public void notifyDataSetChanged() {
            if (indicator != null) {
                indicator.setAdapter(this);
            }
        }
    }
}
