package com.bellavan.logistics;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellavan.baseutillib.tools.btn.NoDoubleClick;
import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.logistics.api.HttpConsManager;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.GlobalvariableBean;
import com.bellavan.logistics.view.MainActivity;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Starts the stand-in backend once per test class and points the app's own environment setting at
 * it, as the environment picker does; each test starts from a fresh backend state and no session.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;
    protected Context context;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(Integer.getInteger("backend.port", 0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each test is a fresh start of the app, but the sandbox keeps static fields between tests
     * while its clock starts again: the tap guards would block a test's first taps, the location
     * queue would hold another test's points, and the app-long timers of earlier tests would go
     * on firing. A new process has none of these.
     */
    @Before
    public void freshProcess() throws Exception {
        Field last = NoDoubleClick.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Field pickerLast = DoubleUtils.class.getDeclaredField("lastClickTime");
        pickerLast.setAccessible(true);
        pickerLast.setLong(null, 0);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        GlobalvariableBean.points.clear();
        GlobalvariableBean.transOrderIds.clear();
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @Before
    public void pointAppAtServer() {
        server.reset();
        context = MyApplication.getContext();
        HttpConsManager.getInstance().setPoolUrl(server.baseUrl());
        RetrofitManager.resetInit();
        NewRetrofitManager.resetInit();
    }

    /** Runs the main looper until the condition holds, while the app's requests are answered. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The activity the app started next from the given one. */
    protected static Class<?> nextActivity(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    /** Waits until the given activity starts another, then opens that one as the system would. */
    protected static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("a page after " + from.getClass().getSimpleName(),
                () -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return open(next[0]);
    }

    /** Opens the activity an intent names, through its whole start. */
    @SuppressWarnings("unchecked")
    protected static Activity open(Intent intent) {
        return Robolectric.buildActivity((Class<Activity>) classOf(intent), intent).setup().get();
    }

    /** Opens the app from its launcher entry, with the permissions it asks for granted. */
    protected static Activity launch() {
        grantPermissions();
        Application app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Grants the permissions the app asks for, as the driver does when it asks. */
    protected static void grantPermissions() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    /** Denies the location permission, as a driver does who refuses it and may be asked again. */
    protected static void denyLocation() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        Shadows.shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
    }

    /** Refuses the page's last permission request, confirms the page's explanation and tells what it asks for then. */
    protected static String[] askedAfterRefusal(Activity page) {
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(page).getLastRequestedPermission();
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(texts(explanation.getWindow().getDecorView()).contains("权限申请"));
        explanation.findViewById(R.id.btn_common_dialog_pos).performClick();
        return Shadows.shadowOf(page).getLastRequestedPermission().requestedPermissions;
    }

    private static Class<?> classOf(Intent intent) {
        if (intent.getComponent() == null) {
            throw new AssertionError("the app started no page of its own but " + intent);
        }
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the seed driver in on the stand-in and stores the session as the login screen does. */
    protected void storeSession() {
        SharePrefUtil.putString(context, "token", server.issueToken());
        SharePrefUtil.putLong(context, "userId", server.driverId());
    }

    /** A logged-in driver opens the app from the launcher; Splash leads to the waybill list. */
    protected Activity openMain() {
        storeSession();
        Activity main = follow(launch());
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    /** The visible text view under a root that shows exactly the given text, or null. */
    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the nearest clickable view holding a visible text, as a finger on that text would. */
    protected static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in:\n" + texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** All visible texts under a view, to read a screen as a person would. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
