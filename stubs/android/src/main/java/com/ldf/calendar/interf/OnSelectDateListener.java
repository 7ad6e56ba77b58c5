// Stand-in for SuperCalendar: told of a tapped day; a day of the previous/next month also reports offset -1/1.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
