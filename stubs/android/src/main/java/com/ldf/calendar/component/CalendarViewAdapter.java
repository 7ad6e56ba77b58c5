// Stand-in for SuperCalendar: the pager adapter behind MonthPager. Three month pages are reused (page of
// position p is getPagers().get(p % 3)); it keeps the selected date (today at first) and the mark data.
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {
    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final int[] positions = new int[3];
    private final CalendarDate today = new CalendarDate();
    private final OnSelectDateListener listener;
    private CalendarDate selected = today;
    private HashMap<String, String> markData = new HashMap<>();
    private OnCalendarTypeChanged onCalendarTypeChanged;

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener, CalendarAttr.CalendarType calendarType,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayView) {
        listener = onSelectDateListener;
        OnSelectDateListener handler = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                selected = date;
                refresh();
                if (listener != null) listener.onSelectDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                if (listener != null) listener.onSelectOtherMonth(offset);
            }
        };
        for (int i = 0; i < 3; i++) calendars.add(new Calendar(context, dayView, handler));
        for (int p = MonthPager.CURRENT_DAY_INDEX - 1; p <= MonthPager.CURRENT_DAY_INDEX + 1; p++) show(p);
    }

    /** Only the month view exists, so the type never changes. */
    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        onCalendarTypeChanged = listener;
    }

    /** Marks by date, keys "yyyy-M-d"; shown after the next refresh (invalidateCurrentCalendar). */
    public void setMarkData(HashMap<String, String> data) {
        markData = data == null ? new HashMap<String, String>() : data;
    }

    public void invalidateCurrentCalendar() { refresh(); }

    public ArrayList<Calendar> getPagers() { return calendars; }

    /** Selects date and redraws the pages. */
    public void notifyDataChanged(CalendarDate date) {
        selected = date;
        refresh();
    }

    public void notifyDataChanged() { refresh(); }

    @Override
    public int getCount() { return Integer.MAX_VALUE; }

    @Override
    public boolean isViewFromObject(View view, Object object) { return view == object; }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = show(position);
        if (calendar.getParent() instanceof ViewGroup) ((ViewGroup) calendar.getParent()).removeView(calendar);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page may already show another position; then it stays.
        if (positions[position % 3] == position) container.removeView((View) object);
    }

    private Calendar show(int position) {
        positions[position % 3] = position;
        Calendar calendar = calendars.get(position % 3);
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.clear();
        month.set(today.getYear(), today.getMonth() - 1, 1);
        month.add(java.util.Calendar.MONTH, position - MonthPager.CURRENT_DAY_INDEX);
        CalendarDate seed = new CalendarDate();
        seed.setYear(month.get(java.util.Calendar.YEAR));
        seed.setMonth(month.get(java.util.Calendar.MONTH) + 1);
        seed.setDay(1);
        calendar.showMonth(seed, selected, markData);
        return calendar;
    }

    private void refresh() {
        for (int position : positions) show(position);
    }
}
