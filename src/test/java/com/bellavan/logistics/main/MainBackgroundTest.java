/*
 * Tests the background work the main page starts: the first-run guide dialog, the upload of queued
 * location fixes on a one-minute timer, and the afternoon alarm that asks about tomorrow's
 * attendance. The timer runs on an RxJava TestScheduler swapped in for the computation scheduler,
 * and the alarm test shifts the default time zone; finally blocks undo both. The location test
 * also shows that a second main page shares the fix queue in `GlobalvariableBean.points` and that
 * the uploads do not double.
 */
package com.bellavan.logistics.main;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.GlobalvariableBean;
import com.bellavan.logistics.broadcast.AlarmBroadcastReceiver;
import com.bellavan.logistics.view.MainActivity;
import com.bellavan.logistics.view.novicenavigation.NavFirstPageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MainBackgroundTest extends MainScreen {

    private static boolean guideShowing() {
        // Every shown dialog is checked, not only the latest, so a dialog opened after the guide
        // cannot hide it.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.rl_picture) != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aNewDriverGetsTheGuideOnceAndItsPictureOpensTheTutorial() {
        // The server reports a new driver, which brings up the guide.
        server.setNewUser(true);
        MainActivity main = openMain();
        waitFor("the guide", MainBackgroundTest::guideShowing);
        latestDialog().findViewById(R.id.rl_picture).performClick();
        assertEquals(NavFirstPageActivity.class.getName(), started(main).getComponent().getClassName());

        // Clearing the recorded dialogs makes the later check see only the second main page's
        // dialogs.
        ShadowDialog.reset();
        MainActivity again = (MainActivity) open(new Intent(context, MainActivity.class));
        waitFor("the list again", () -> list(again).getAdapter().getItemCount() > 0);
        // A second of idle time lets any delayed dialog appear before the guide's absence is
        // asserted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(guideShowing());
    }

    private List<JSONObject> trackAt(double lat) {
        // Fixes are matched by exact latitude; each stub position uses a different latitude, so
        // each step's fixes can be told apart.
        return server.track().stream().filter(p -> p.getDoubleValue("latitude") == lat).collect(Collectors.toList());
    }

    @Test
    public void theFirstFixIsUploadedThenQueuedFixesEveryMinute() {
        // The upload interval then runs on this virtual clock. `triggerActions` runs what is due
        // now, and `advanceTimeBy` moves the clock to the next tick.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            AMapLocationClient.setStubPosition(31.2304, 121.4737);
            openMain();
            clock.triggerActions();
            // The first fix is sent once for each of the three accepted waybills.
            waitFor("the first fix on the server", () -> trackAt(31.2304).size() == 3);
            // the upload's answer empties the queue; a fix queued before it arrives goes with it
            waitFor("the answer to the upload", GlobalvariableBean.points::isEmpty);
            // one entry per accepted waybill in the list
            assertEquals(List.of(1001L, 1002L, 1003L), trackAt(31.2304).stream()
                    .map(p -> p.getLong("transOrderId")).sorted().collect(Collectors.toList()));

            AMapLocationClient.setStubPosition(31.1950, 121.4380);
            // Ten seconds of main-looper time queue the new fix but send nothing, since the timer
            // has not ticked.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            assertTrue(trackAt(31.1950).isEmpty());
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            // A 60-second advance fires the tick, which sends the new position for each of the
            // three waybills.
            waitFor("the next fix a minute later", () -> trackAt(31.1950).size() == 3);
            assertEquals(121.4380, trackAt(31.1950).get(0).getDoubleValue("longitude"), 1e-9);

            // a second main page, as the tutorial's end opens one, keeps a single timer
            MainActivity again = (MainActivity) open(new Intent(context, MainActivity.class));
            waitFor("the list again", () -> list(again).getAdapter().getItemCount() > 0);
            // The second page's start sends the queue at once, like the first.
            clock.triggerActions();
            waitFor("the queue sent again", GlobalvariableBean.points::isEmpty);
            AMapLocationClient.setStubPosition(31.1750, 121.4200);
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            // both pages have queued a fix; the tick sends every queued fix, once
            assertEquals(2, GlobalvariableBean.points.size());
            // Two queued fixes for three waybills make 6 entries. The extra idle time before the
            // exact check would expose a second timer sending them again.
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            waitFor("the fixes after the second page", () -> trackAt(31.1750).size() >= 6);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(6, trackAt(31.1750).size());
        } finally {
            // Restores the normal computation scheduler and a fixed stub position, so later tests
            // do not see this test's clock or last fix.
            RxJavaPlugins.setComputationSchedulerHandler(null);
            AMapLocationClient.setStubPosition(22.543, 114.057);
        }
    }

    @Test
    public void theThreeOClockAlarmAsksForTomorrowsAttendanceOnceADay() {
        // The zone is saved so the finally block can restore it.
        TimeZone zone = TimeZone.getDefault();
        // a time zone where it is now ten in the morning, before the 16:00 limit
        int minutes = (10 * 60 - (ZonedDateTime.now(ZoneOffset.UTC).getHour() * 60 + ZonedDateTime.now(ZoneOffset.UTC).getMinute()) + 24 * 60) % (24 * 60);
        // The offset makes local time 10:00. At 03:30 UTC, (600 − 210 + 1440) % 1440 = 390 gives
        // GMT+06:30. At 19:00 UTC the result is 900, above 14 hours, so 900 − 1440 = −540 gives
        // GMT−09:00.
        minutes = minutes > 14 * 60 ? minutes - 24 * 60 : minutes;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60)));
        try {
            MainActivity main = openMain();
            AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
            ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(alarms).getNextScheduledAlarm();
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // At ten in the morning the 15:00 alarm is still ahead, so it is set for today.
            assertEquals(15, at.get(Calendar.HOUR_OF_DAY));
            assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
            // The alarm's PendingIntent targets the alarm receiver; sending that Intent by hand
            // stands for the alarm firing.
            Intent fired = Shadows.shadowOf(alarm.operation).getSavedIntent();
            assertEquals(AlarmBroadcastReceiver.class.getName(), fired.getComponent().getClassName());

            main.sendBroadcast(fired);
            waitFor("the attendance choice", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            PopupWindow choice = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(choice.isShowing());
            assertTrue(texts(choice.getContentView()).contains("明日是否出勤？"));
            choice.getContentView().findViewById(R.id.tv_attendance).performClick();
            waitFor("the answer", () -> "出勤成功".equals(ShadowToast.getTextOfLatestToast()));
            // The answer is stored under tomorrow's ISO date with the value 0.
            String tomorrow = LocalDate.now().plusDays(1).toString();
            assertEquals(0, server.state().getJSONObject("attendance").getIntValue(tomorrow));

            // a second alarm the same day asks nothing
            main.sendBroadcast(fired);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // The same popup is still the latest one, so the second broadcast opened nothing new.
            assertSame(choice, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
