// Stand-in for SuperCalendar: the view drawn in each day cell; every cell gets its own copy().
package com.ldf.calendar.interf;

import com.ldf.calendar.model.Day;

public interface IDayRenderer {
    void setDay(Day day);

    void refreshContent();

    IDayRenderer copy();
}
