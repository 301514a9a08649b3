// Stand-in for the neisha range calendar (com.neisha.library): widget.CalendarView, a range picker over Android's
// CalendarView. The first tapped day starts a range, the second ends it (an earlier day restarts it) and is
// reported with the number of days; the month of the tapped day is reported when it changes.
package com.neisha.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.neisha.library.entity.DayTimeEntity;
import com.neisha.library.entity.MonthTimeEntity;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class CalendarView extends FrameLayout {

    private onCalendarSelect mListener;
    private Calendar mStart;
    private boolean mRangeDone;
    private int mMonthShown = -1;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        android.widget.CalendarView calendar = new android.widget.CalendarView(context);
        calendar.setOnDateChangeListener(new android.widget.CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int dayOfMonth) {
                onDayTapped(year, month, dayOfMonth);
            }
        });
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Months the calendar offers; Android's CalendarView pages through months itself, one at a time.
     */
    public void setMonthNum(int monthNum) {
    }

    public void setOnCalendarSelect(onCalendarSelect listener) {
        mListener = listener;
        final Calendar today = Calendar.getInstance();
        post(new Runnable() {
            @Override
            public void run() {
                reportMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH));
            }
        });
    }

    /**
     * Releases the listener when the screen goes away.
     */
    public void onDestory() {
        mListener = null;
    }

    private void onDayTapped(int year, int month, int dayOfMonth) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month, dayOfMonth);
        reportMonth(year, month);
        if (mStart == null || mRangeDone || day.before(mStart)) {
            mStart = day;
            mRangeDone = false;
            return;
        }
        mRangeDone = true;
        int days = (int) TimeUnit.MILLISECONDS.toDays(day.getTimeInMillis() - mStart.getTimeInMillis()
                + TimeUnit.HOURS.toMillis(12)) + 1;
        if (mListener != null) {
            mListener.OnDaySelect(entity(mStart), entity(day), days);
        }
    }

    private void reportMonth(int year, int month) {
        int key = year * 12 + month;
        if (key != mMonthShown && mListener != null) {
            mMonthShown = key;
            mListener.OnMonthSwhit(new MonthTimeEntity(year, month + 1));
        }
    }

    private static DayTimeEntity entity(Calendar day) {
        return new DayTimeEntity(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    public interface onCalendarSelect {
        void OnMonthSwhit(MonthTimeEntity monthTimeEntity);

        void OnDaySelect(DayTimeEntity startTime, DayTimeEntity endTime, int day);
    }
}
