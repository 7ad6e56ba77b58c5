package com.bellavan.logistics.person;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellavan.logistics.AppTestBase;
import com.bellavan.logistics.R;
import com.bellavan.logistics.view.person.MyAccountActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Ways into the account screens as a driver takes them, for the person tests. */
abstract class PersonScreens extends AppTestBase {

    /** Starts the app with a session and taps the title bar's left icon on the main page. */
    protected MyAccountActivity openAccount() {
        Activity main = openMain();
        tap(main, R.id.rl_left);
        MyAccountActivity account = (MyAccountActivity) follow(main);
        waitFor("the driver card", () -> text(account, R.id.tv_user_name).length() > 0);
        return account;
    }

    /** Taps the view reading the text in the waybill list, once the list has loaded. */
    protected static void tapInWaybills(Activity main, String text) {
        RecyclerView list = main.findViewById(R.id.rlv);
        waitFor("the waybills", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        tap(find(list, text));
    }

    /**
     * Taps a view and lets the main looper run, as a person's next tap comes later: ButterKnife's
     * click guard turns itself back on through a post to the main looper.
     */
    protected static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a button of the dialog shown last. */
    protected static void tapDialog(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(buttonId));
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }
}
