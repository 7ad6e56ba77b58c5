// Stand-in for SuperCalendar: a calendar day (month 1-12); a new one is today.
package com.ldf.calendar.model;

public class CalendarDate {
    private int year, month, day;

    public CalendarDate() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        day = now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) return false;
        CalendarDate d = (CalendarDate) o;
        return year == d.year && month == d.month && day == d.day;
    }

    @Override
    public int hashCode() { return (year * 13 + month) * 32 + day; }

    /** "yyyy-M-d", the key format of the mark data. */
    @Override
    public String toString() { return year + "-" + month + "-" + day; }
}
