// Stand-in for MagicIndicator: commonnavigator.abs.IPagerIndicator (the mark under the selected title).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of each title view, in the indicator's coordinates, after the titles are laid out. */
    void onPositionDataProvide(List<Rect> dataList);
}
