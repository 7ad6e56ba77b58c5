/*
 * Robolectric tests of the app's start: the splash page, the login screen, the update offer and a
 * forced logout, each against the test backend from AppTestBase. Each test launches the app,
 * follows the pages it starts and checks toasts, dialogs and stored session values. requestCode,
 * logIn and waitForDialog are shared steps.
 */
package com.bellavan.logistics;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.logistics.view.LoginActivity;
import com.bellavan.logistics.view.MainActivity;
import com.bellavan.logistics.view.SplashActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {
    /**
     * Eleven digits, so it passes the phone checks that badPhoneOrShortCodeIsToldBeforeAnyRequest
     * exercises.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void splashWithoutSessionLeadsToLogin() {
        Activity splash = launch();
        assertEquals(SplashActivity.class, splash.getClass());
        assertEquals(LoginActivity.class, follow(splash).getClass());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAsksForPermissionsAndGoesOnOnceGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // Opened directly rather than through launch(), so nothing is granted beforehand and
        // Splash must ask.
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(splash).getLastRequestedPermission();
        // List equality checks both the set and the order of the requested permissions.
        assertEquals(List.of(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        Shadows.shadowOf(splash).getNextStartedActivity(); // the system's permission page
        Shadows.shadowOf(app).grantPermissions(asked.requestedPermissions);
        // new int[3] holds three zeros, and PERMISSION_GRANTED is 0, so all three are reported
        // granted.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[3]);
        assertEquals(LoginActivity.class, follow(splash).getClass());
    }

    @Test
    public void splashWithSessionLeadsToMain() {
        // With a token and user id stored, Splash goes past login straight to the main page.
        storeSession();
        assertEquals(MainActivity.class, follow(launch()).getClass());
    }

    @Test
    public void codeAndLoginLeadToMain() {
        Activity login = follow(launch());
        TextView getCode = login.findViewById(R.id.tv_check_num);
        requestCode(login);
        // Matching any number of seconds keeps the check from depending on which second the loop
        // lands on.
        waitFor("the countdown", () -> getCode.getText().toString().matches("\\d+秒后重新获取"));
        assertEquals("发送验证码成功", ShadowToast.getTextOfLatestToast());
        assertFalse("no second code while counting", getCode.hasOnClickListeners());
        // The backend's recorded code is used, so this login is a correct one.
        logIn(login, PHONE, server.lastCode(PHONE));
        assertEquals(MainActivity.class, follow(login).getClass());
        assertEquals(server.driverId(), SharePrefUtil.getLong(context, "userId"));
        assertTrue(SharePrefUtil.getString(context, "token").length() > 0);
    }

    @Test
    public void wrongCodeIsRefused() {
        Activity login = follow(launch());
        requestCode(login);
        logIn(login, PHONE, "0000");
        // The tap returns before the reply; the toast only appears once the server's answer is
        // handled on the main looper.
        waitFor("the server's answer", () -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextActivity(login));
        assertNull(SharePrefUtil.getString(context, "token"));
    }

    @Test
    public void badPhoneOrShortCodeIsToldBeforeAnyRequest() {
        Activity login = follow(launch());
        // Each row is phone, code and expected toast: empty phone, ten digits, eleven digits the
        // app rejects, then a three-digit code with a valid phone.
        String[][] cases = {{"", "1234", "电话号码不能为空"}, {"1380013800", "1234", "电话号码必须为11位数字"},
                {"12800138000", "1234", "请输入正确的手机号"}, {PHONE, "123", "验证码不能低于4位"}};
        for (String[] c : cases) {
            logIn(login, c[0], c[1]);
            // Checked right after the tap with no waitFor, so each message must be shown by the
            // tap itself, before any request.
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void optionalUpdateDownloadsWithItsProgress() {
        // Makes the backend offer version 9.9.9, the version the dialog text below checks for.
        server.setUpdate("0", "9.9.9");
        Activity splash = launch();
        Dialog offer = waitForDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).contains("已检测到新版本9.9.9"));
        // The offer's positive button starts the download and replaces the offer with a progress
        // dialog.
        offer.findViewById(com.bellavan.baseutillib.R.id.btn_common_dialog_pos).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        List<String> shown = new ArrayList<>();
        ((TextView) download.findViewById(com.bellavan.baseutillib.R.id.tv_download_progress)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        View install = download.findViewById(com.bellavan.baseutillib.R.id.btn_download_install);
        waitFor("the download", () -> install.getVisibility() == View.VISIBLE);
        // Every value must parse as a percent of at most 100, e.g. "37%" → 37; a non-numeric text
        // would throw here.
        assertTrue(shown.toString(), shown.stream().allMatch(t -> Integer.parseInt(t.replace("%", "")) <= 100));
        // At least one value from 1% to 99% must show, so a download that jumps straight to 100%
        // fails.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("[1-9]\\d?%")));
        install.performClick();
        Intent installer = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The APK is handed over through the app's FileProvider, named after the offered version.
        assertEquals("content://com.bellavan.logistics.fileprovider/download/app_wuliu_9.9.9.apk",
                installer.getData().toString());
    }

    @Test
    public void optionalUpdateIsOfferedOnceADay() {
        server.setUpdate("0", "9.9.9");
        Activity splash = launch();
        // Cancelling the offer lets Splash go on to login without updating.
        waitForDialog().cancel();
        assertEquals(LoginActivity.class, follow(splash).getClass());
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals(LoginActivity.class, follow(launch()).getClass());
        // Same instance, not equality: a second launch the same day must create no new dialog, so
        // the latest one is still the first.
        assertTrue(first == ShadowDialog.getLatestDialog());
    }

    @Test
    public void loginOnAnotherDeviceSendsBackToLoginWithNotice() {
        Activity main = openMain();
        server.loginElsewhere();
        ((TwinklingRefreshLayout) main.findViewById(R.id.trl_main)).startRefresh();
        Activity login = follow(main);
        assertEquals(LoginActivity.class, login.getClass());
        // The notice appears on the login page after the redirect, and the stored token has been
        // cleared.
        assertTrue(texts(waitForDialog().getWindow().getDecorView()).contains("您的账号已在其他设备上登录"));
        assertNull(SharePrefUtil.getString(context, "token"));
    }

    private void requestCode(Activity login) {
        ((TextView) login.findViewById(R.id.et_phone)).setText(PHONE);
        login.findViewById(R.id.tv_check_num).performClick();
        // Waits until the backend has recorded a code for the phone, which shows the request
        // reached it.
        waitFor("the SMS code", () -> server.lastCode(PHONE) != null);
    }

    private static void logIn(Activity login, String phone, String code) {
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_check_num)).setText(code);
        login.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife take the next tap, as between two taps
    }

    private static Dialog waitForDialog() {
        // A dialog that exists but is no longer showing does not count.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
