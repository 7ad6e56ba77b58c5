/*
 * Covers the calendar screen reached from the account's work-record row. Every test except the
 * blocked one enters through openWorkRecord, which waits for the row to show and for today's
 * record to load. The cell helper finds a date's DayView across all month pages the adapter holds.
 * The tests then read marks, the content text and the option bar, and check what the fake server
 * stored after a leave request.
 */
package com.bellavan.logistics.person;

import android.view.View;
import android.view.ViewGroup;

import com.bellavan.logistics.R;
import com.bellavan.logistics.view.person.MyAccountActivity;
import com.bellavan.logistics.view.person.WorkRecordActivity;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.State;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.DayView;
import com.ldf.calendar.view.MonthPager;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WorkRecordTest extends PersonScreens {

    private WorkRecordActivity openWorkRecord() {
        MyAccountActivity account = openAccount();
        // The work-record row is only tapped once visible, since it appears after the account data
        // loads.
        waitFor("the work-record row", () -> account.findViewById(R.id.rl_work_record).getVisibility() == View.VISIBLE);
        tap(account, R.id.rl_work_record);
        WorkRecordActivity record = (WorkRecordActivity) follow(account);
        // The tap is made only after today's record text is non-empty, so later reads start from a
        // loaded month.
        waitFor("today's record", () -> text(record, R.id.tv_content).length() > 0);
        return record;
    }

    /** The day cell of a date on the month pages, preferring the page of its own month. */
    private static DayView cell(WorkRecordActivity record, LocalDate day) {
        // Every page in the adapter is scanned, not only the shown one, because swiping does not
        // change which pages exist.
        MonthPager pager = record.findViewById(R.id.calendar_view);
        DayView found = null;
        // Each page's children are week rows and each row's children are day cells. Days spilling
        // over from nearby months repeat on neighbouring pages.
        for (Calendar page : ((CalendarViewAdapter) pager.getAdapter()).getPagers()) {
            for (int r = 0; r < page.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) page.getChildAt(r);
                for (int c = 0; c < row.getChildCount(); c++) {
                    DayView cell = (DayView) row.getChildAt(c);
                    CalendarDate d = cell.getDay().getDate();
                    // The first match is kept, and it is replaced only by a cell not flagged
                    // PAST_MONTH or NEXT_MONTH. For example, if the first of a month shows first
                    // as a NEXT_MONTH cell on the page before, its own page's cell still wins. A
                    // later spill-over cell never replaces the own-month cell.
                    if (d.getYear() == day.getYear() && d.getMonth() == day.getMonthValue() && d.getDay() == day.getDayOfMonth()
                            && (found == null || (cell.getDay().getState() != State.PAST_MONTH && cell.getDay().getState() != State.NEXT_MONTH))) {
                        found = cell;
                    }
                }
            }
        }
        // The result is null when no page holds the date, and a tap on it would then throw.
        return found;
    }

    @Test
    public void anAccountNotInGoodStandingCannotOpenTheWorkRecord() {
        // The server's driver status is set before the account opens, so the screen reads it on
        // load.
        server.setDriverStatus(50, 20);
        MyAccountActivity account = openAccount();
        waitFor("the work-record row", () -> account.findViewById(R.id.rl_work_record).getVisibility() == View.VISIBLE);
        tap(account, R.id.rl_work_record);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的账户存在异常，请联系主管"));
        // No started activity shows that the dialog replaced the navigation.
        assertNull(Shadows.shadowOf(account).getNextStartedActivity());
    }

    @Test
    public void theMonthShowsAttendanceMarksAndToday() {
        WorkRecordActivity record = openWorkRecord();
        // Marks arrive with the month's data, so today's mark "0" is polled before the content and
        // the hidden option bar are checked.
        waitFor("the month's marks", () -> "0".equals(cell(record, LocalDate.now()).getDay().getMark()));
        assertEquals("出勤", text(record, R.id.tv_content));
        assertEquals(View.GONE, record.findViewById(R.id.ll_op_type).getVisibility());
    }

    @Test
    public void aPastDayWithNoRecordSaysNoData() {
        WorkRecordActivity record = openWorkRecord();
        // A swipe to the month before; its first day has no attendance in the backend.
        MonthPager pager = record.findViewById(R.id.calendar_view);
        // The page before CURRENT_DAY_INDEX holds the previous month.
        pager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX - 1);
        // minusMonths then withDayOfMonth gives day 1 of the previous month, also across a year: a
        // January date becomes December 1 of the year before.
        LocalDate first = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        tap(cell(record, first));
        waitFor("the day's record", () -> text(record, R.id.tv_content).equals("暂无数据"));
        assertEquals(View.GONE, record.findViewById(R.id.ll_op_type).getVisibility());
        // The month title joins the year and the unpadded month number with the two characters as
        // written.
        assertEquals(first.getYear() + "年" + first.getMonthValue() + "月", text(record, R.id.tv_month_title));
    }

    @Test
    public void leaveForALaterDayIsStoredAndMarked() {
        WorkRecordActivity record = openWorkRecord();
        // Two days ahead can fall into the next month; cell then prefers that month's own page
        // over a spill-over cell.
        LocalDate later = LocalDate.now().plusDays(2);
        tap(cell(record, later));
        waitFor("the day's question", () -> text(record, R.id.tv_content).equals("是否出勤？"));
        assertEquals(View.VISIBLE, record.findViewById(R.id.ll_op_type).getVisibility());
        tap(record, R.id.tv_leave);
        // The mark "1" only appears after the month reloads from the server, so the test waits for
        // it before checking the toast.
        waitFor("the month reloaded", () -> "1".equals(cell(record, later).getDay().getMark()));
        assertEquals("你已请假，请及时联系主管", ShadowToast.getTextOfLatestToast());
        // The server keys attendance by LocalDate.toString of the day, which is the ISO form.
        assertEquals(1, server.state().getJSONObject("attendance").getIntValue(later.toString()));
        assertEquals(View.VISIBLE, record.findViewById(R.id.tv_change).getVisibility());
    }
}
