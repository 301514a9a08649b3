/*
 * Shows the sticker picker as a swipeable set of pages, each a 5-column, 2-row grid of up to ten
 * stickers. The constructor loads the sticker list through StickerManager, inflates the layout,
 * then builds one grid page per slice of ten with a StickerViewAdapter each and hands them all to
 * a ViewPageAdapter. Page changes drive the IndicatorView, and a tap on a grid cell reports the
 * matching StickerBean to the listener set through setSelectListener.
 */
package com.velvaza.emojilibrary;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerLayout extends RelativeLayout {

    private ViewPager mViewPager;
    private IndicatorView mIndicatorView;
    private List<View> mViewPageItems;
    private List<StickerBean> mImageBeanList;
    private OnChartletSelectListener mSelectListener;
    /**
     * Together with ROWS this gives the page size of ten stickers used for the page count and for
     * slicing the list.
     */
    private static final int COLUMNS = 5;
    private static final int ROWS = 2;

    public StickerLayout(Context context) {
        this(context, null);
    }

    public StickerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The list must be loaded before initView runs, because the page count and every page's
        // slice come from it.
        mImageBeanList = StickerManager.getInstance().loadStickerData(context, EmojiConstant.STICKER_FOLDER_NAME);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sticker, this, true);
        mViewPager = view.findViewById(R.id.sticker_in_view_page);
        mIndicatorView = view.findViewById(R.id.indicator_view);
        initView();

    }


    private void initView() {
        // An empty sticker list gives zero pages, so the indicator and pager start out empty.
        int pagerCount = getPagerCount(mImageBeanList.size());
        mIndicatorView.init(pagerCount);
        mViewPageItems = new ArrayList<>();
        for (int i = 0; i < pagerCount; i++) {
            // Each page starts at a multiple of ten: page 0 at index 0, page 1 at 10, page 2 at
            // 20.
            mViewPageItems.add(createViewPage(i * COLUMNS * ROWS));
        }
        ViewPageAdapter adapter = new ViewPageAdapter(mViewPageItems);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Starts at 0 to match the page the pager first shows, so the first selection animates
            // from page 0.
            int oldPosition =0;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Passes both the previous and new page so the indicator can move from one to the
                // other; the stored position is updated afterwards.
                mIndicatorView.playBy(oldPosition,position);
                oldPosition=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Rounds the division up: 23 stickers gives 23 / 10 = 2 with remainder 3, so 3 pages; 20
     * stickers gives exactly 2.
     */
    private int getPagerCount(int imageListSize) {
        return imageListSize % (COLUMNS * ROWS) == 0 ? imageListSize / (COLUMNS * ROWS) : imageListSize / (COLUMNS * ROWS) + 1;
    }

    private View createViewPage(int index) {
        LayoutInflater inflaterViewPage = LayoutInflater.from(getContext());
        View view = inflaterViewPage.inflate(R.layout.layout_sticker_grid_view, null, false);
        GridView gridView = (GridView) view.findViewById(R.id.sticker_grid_view);
        int endIndex = index + COLUMNS*ROWS;
        // The end index is clamped to the list size, so the last page may hold fewer items: with
        // 23 stickers, index 20 takes subList(20, 23), three stickers.
        final List<StickerBean> currentList = mImageBeanList.subList(index,endIndex>mImageBeanList.size()?mImageBeanList.size():endIndex);
        StickerViewAdapter adapter = new StickerViewAdapter(getContext(),currentList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if(mSelectListener !=null){
                    // The grid position indexes this page's slice, so position 0 on page 2 is
                    // sticker 20 of the full list.
                    mSelectListener.chartletSelect(currentList.get(position));
                }

            }
        });
        return gridView;
    }

    public void setSelectListener(OnChartletSelectListener selectListener){
        this.mSelectListener = selectListener;
    }

    /**
    * sticker select listener
     * use {@link #chartletSelect(StickerBean stickerBean)} to response select sticker
    */
    public interface OnChartletSelectListener{
        void chartletSelect(StickerBean stickerBean);
    }
}
