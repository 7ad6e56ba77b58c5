/*
 * Robolectric tests of MyAccountActivity, opened through PersonScreens' openAccount. They cover
 * the driver card, checking for an update with and without a new version, stepping through the
 * download's progress, and the contact and service-manager popups that dial or open online
 * service. The tap, text and popup helpers come from PersonScreens.
 */
package com.bellavan.logistics.person;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellavan.baseutillib.R.id;
import com.bellavan.logistics.R;
import com.bellavan.logistics.view.person.MyAccountActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AccountTest extends PersonScreens {

    @Test
    public void accountPageShowsTheDriverCard() {
        MyAccountActivity account = openAccount();
        String card = texts(account.getWindow().getDecorView());
        assertTrue(card, card.contains("张伟") && card.contains("13800138000") && card.contains("沪A12345")
                && card.contains("李经理"));
        // The work-record row is shown once the driver info has loaded.
        waitFor("the work-record row", () -> account.findViewById(R.id.rl_work_record).getVisibility() == View.VISIBLE);
    }

    @Test
    public void checkUpdateWithoutNewVersionSaysLatest() {
        tap(openAccount(), R.id.rl_check_update);
        // The toast is checked right after the tap, with no wait.
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullToRefreshFindsTheNewVersionAndDownloadsIt() throws InterruptedException {
        MyAccountActivity account = openAccount();
        assertEquals(View.GONE, account.findViewById(R.id.tv_new_version).getVisibility());
        // The newer version is set on the server only after the page has loaded, so only the
        // refresh can pick it up.
        server.setUpdate("0", "9.9.9");
        ((TwinklingRefreshLayout) account.findViewById(R.id.trl_my_account)).startRefresh();
        // After the refresh, the version line reports that a new version is available.
        waitFor("the refreshed card", () -> text(account, R.id.tv_version_info).equals("有新版本，请更新"));

        tap(account, R.id.rl_check_update);
        waitFor("the new-version dialog", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已检测到新版本9.9.9"));
        // The dialog's positive button starts the download.
        ShadowDialog.getLatestDialog().findViewById(id.btn_common_dialog_pos).performClick();
        // Step through the download's progress reports one by one: each shows a share of the whole.
        View install = ShadowDialog.getLatestDialog().findViewById(id.btn_download_install);
        TextView percent = ShadowDialog.getLatestDialog().findViewById(id.tv_download_progress);
        // Runs one main-looper task at a time, sleeping 10 ms while idle because progress arrives
        // from elsewhere. After each step it checks that the percentage text, with "%" removed, is
        // empty or at most 100. The 10-second deadline fails the test through assertTrue.
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        while (install.getVisibility() != View.VISIBLE) {
            assertTrue("timed out waiting for the download", System.currentTimeMillis() < end);
            if (main.isIdle()) {
                Thread.sleep(10);
            } else {
                main.runOneTask();
            }
            String shown = percent.getText().toString().replace("%", "");
            assertTrue(shown, shown.isEmpty() || Integer.parseInt(shown) <= 100);
        }
        String dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("下载成功") && dialog.contains("100%"));
    }

    @Test
    public void contactDialsTheServicePhoneOrOpensOnlineService() {
        Unicorn.logout(); // no chat left over from an earlier test in this process
        MyAccountActivity account = openAccount();
        waitFor("the driver info", () -> account.findViewById(R.id.rl_work_record).getVisibility() == View.VISIBLE);
        tap(account, R.id.rl_contact_my_company);
        // In the contact popup, the first option dials the company number and the second opens
        // online service.
        tap(item(0));
        Intent dial = Shadows.shadowOf(account).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4008201234", dial.getData().toString());

        tap(account, R.id.rl_contact_my_company);
        tap(item(1));
        waitFor("the online service page", () -> Unicorn.getOpenedSource() != null);
        // The user info handed to online service carries the driver's plate number.
        assertTrue(Unicorn.getUserInfo().data, Unicorn.getUserInfo().data.contains("沪A12345"));

        tap(account, R.id.rl_service_manager);
        tap(item(0));
        assertEquals("tel:13600136000", Shadows.shadowOf(account).getNextStartedActivity().getData().toString());
    }

    /** An option of the bottom popup shown last. */
    private static View item(int index) {
        // Each child of the popup's option layout holds one option button; index 0 is the first
        // option.
        ViewGroup items = popup().findViewById(id.layout_popup_add);
        return items.getChildAt(index).findViewById(id.btn_popup_option);
    }
}
