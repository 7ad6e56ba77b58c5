// Stand-in for SuperCalendar: where a day cell stands relative to the month shown and the selection.
package com.ldf.calendar.model;

public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
