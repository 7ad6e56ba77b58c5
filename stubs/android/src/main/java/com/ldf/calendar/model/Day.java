// Stand-in for SuperCalendar: what a day cell shows: its date, its state and its mark (null if unmarked).
package com.ldf.calendar.model;

public class Day {
    private final State state;
    private final CalendarDate date;
    private final String mark;

    public Day(State state, CalendarDate date, String mark) {
        this.state = state;
        this.date = date;
        this.mark = mark;
    }

    public State getState() { return state; }

    public CalendarDate getDate() { return date; }

    /** The mark data value for this date, or null. */
    public String getMark() { return mark; }
}
