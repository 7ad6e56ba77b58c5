// Stand-in for SuperCalendar: calendar display options (month view, weeks starting on Monday).
package com.ldf.calendar.component;

public class CalendarAttr {
    public enum CalendarType { MONTH }

    public enum WeekArrayType { Monday }
}
