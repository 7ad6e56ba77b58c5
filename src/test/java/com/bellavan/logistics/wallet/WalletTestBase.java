package com.bellavan.logistics.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.baseutillib.tools.system.AppStatusManager;
import com.bellavan.logistics.AppTestBase;
import com.bellavan.logistics.R;
import com.bellavan.logistics.view.person.wallet.MyWalletActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The wallet opened as MyAccountActivity opens it, for a logged-in driver of a running app. */
public abstract class WalletTestBase extends AppTestBase {

    @Before
    public void runningApp() {
        AppStatusManager.getInstance().setAppStatus(1);
        EventBus.getDefault().removeAllStickyEvents();
        storeSession();
    }

    /** MyWalletActivity as MyAccountActivity's wallet row starts it, once it shows this balance. */
    protected Activity openWallet(String balance) {
        Activity wallet = open(new Intent(context, MyWalletActivity.class));
        waitFor("the balance " + balance, () -> texts(root(wallet)).contains(balance));
        return wallet;
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The popup shown last, its content view. */
    protected static View popup() {
        PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p.getContentView() : null;
    }

    /** The content of the showing dialog that holds the text (not the loading dialog). */
    protected static View dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && texts(d.getWindow().getDecorView()).contains(text)) {
                return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Taps the visible view showing exactly this text, as a person would. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in:\n" + texts(root));
        }
        click(v);
    }

    /** A tap, after which the main looper runs what it posted (ButterKnife takes one tap a frame). */
    protected static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The driver's wallet as the stand-in keeps it. */
    protected static JSONObject wallet() {
        return server.state().getJSONObject("wallet");
    }

    /** Settles the seed's unpaid cash and fills up the deposit, so that a withdrawal is allowed. */
    protected void clearDebts() throws Exception {
        server.completeCashPayment(96001);
        call("ppy-logis-driver-api/drivers/wallet/payDeposit", "{\"guaranteeAmount\":50000}");
    }

    /** With no debts, taps the wallet's withdraw button; the bank card's popup shows. Returns the wallet. */
    protected Activity openCardPopup() throws Exception {
        clearDebts();
        Activity wallet = openWallet("1020.00");
        wallet.findViewById(R.id.tv_cash_money).performClick();
        waitFor("the bank card", () -> popup() != null && texts(popup()).contains("6222021001112223334"));
        return wallet;
    }

    /** A request of the driver to the stand-in, outside the app. */
    protected void call(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        String req = "{\"head\":{\"token\":\"" + SharePrefUtil.getString(context, "token") + "\"},\"body\":" + body + "}";
        try (OutputStream out = c.getOutputStream()) {
            out.write(req.getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (JSONObject.parseObject(reply).getIntValue("statusCode") != 2000) {
            throw new AssertionError(path + ": " + reply);
        }
    }
}
