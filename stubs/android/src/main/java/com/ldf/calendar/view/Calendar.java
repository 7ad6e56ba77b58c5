// Stand-in for SuperCalendar: one month page, a grid of 6 weeks (Monday first) of day cells, each a copy of the
// day renderer; tapping a cell reports its date to the selection handler.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;
import com.ldf.calendar.model.State;

import java.util.Map;

public class Calendar extends LinearLayout {
    private static final int ROWS = 6, COLUMNS = 7;
    private final IDayRenderer[] cells = new IDayRenderer[ROWS * COLUMNS];
    private final Day[] days = new Day[ROWS * COLUMNS];
    private final OnSelectDateListener handler;
    private CalendarDate seedDate;

    public Calendar(Context context, IDayRenderer renderer, OnSelectDateListener handler) {
        super(context);
        this.handler = handler;
        setOrientation(VERTICAL);
        for (int r = 0; r < ROWS; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < COLUMNS; c++) {
                final int index = r * COLUMNS + c;
                cells[index] = renderer.copy();
                // In this stub each cell renderer is added as a child view with its own click
                // listener. SuperCalendar's month page instead draws the day renderers onto its
                // own canvas and works out the tapped cell from the touch position.
                View view = (View) cells[index];
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) { onCellClick(days[index]); }
                });
                row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The first day of the month shown. */
    public CalendarDate getSeedDate() { return seedDate; }

    /** Shows the month of seed, marking the selected date and the dates found in marks ("yyyy-M-d" keys). */
    public void showMonth(CalendarDate seed, CalendarDate selected, Map<String, String> marks) {
        seedDate = date(seed.getYear(), seed.getMonth(), 1);
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(seed.getYear(), seed.getMonth() - 1, 1);
        int offset = (cal.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
        cal.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        int shown = seed.getYear() * 12 + seed.getMonth();
        for (int i = 0; i < cells.length; i++) {
            CalendarDate date = date(cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH) + 1, cal.get(java.util.Calendar.DAY_OF_MONTH));
            int month = date.getYear() * 12 + date.getMonth();
            State state = month < shown ? State.PAST_MONTH : month > shown ? State.NEXT_MONTH
                    : date.equals(selected) ? State.SELECT : State.CURRENT_MONTH;
            days[i] = new Day(state, date, marks.get(date.toString()));
            cells[i].setDay(days[i]);
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void onCellClick(Day day) {
        if (day == null) return;
        handler.onSelectDate(day.getDate());
        if (day.getState() == State.PAST_MONTH) handler.onSelectOtherMonth(-1);
        else if (day.getState() == State.NEXT_MONTH) handler.onSelectOtherMonth(1);
    }

    private static CalendarDate date(int year, int month, int day) {
        CalendarDate date = new CalendarDate();
        date.setYear(year);
        date.setMonth(month);
        date.setDay(day);
        return date;
    }
}
