/*
 * Robolectric tests for the account screen's logout and its hidden environment switcher. Both open
 * the account page with a session through the inherited helpers, tap through the screen, and then
 * read what the activity started next. The logout test confirms a dialog and checks that the
 * stored token is gone from preferences and from both Retrofit managers.
 */
package com.bellavan.logistics.person;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellavan.baseutillib.R.id;
import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.view.LoginActivity;
import com.bellavan.logistics.view.person.MyAccountActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class LogoutTest extends PersonScreens {

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        MyAccountActivity account = openAccount();
        tap(account, R.id.tv_quit_login);
        // tapDialog reads the latest shown dialog, so it must run right after the tap that opens
        // the confirmation; the button id comes from the base util library's R.
        tapDialog(id.btn_common_dialog_pos);
        // getNextStartedActivity removes the intent from the shadow's queue, so it is read once;
        // if logout started nothing, this is null and the next line throws.
        Intent next = Shadows.shadowOf(account).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("quit", next.getStringExtra("setting"));
        assertNull(SharePrefUtil.getString(context, "token"));
        // Each Retrofit manager keeps its own base map, so the token key is checked in both;
        // removing it from one says nothing about the other.
        assertFalse(NewRetrofitManager.getInstance().getBaseMap().containsKey("token"));
        assertFalse(RetrofitManager.getInstance().getBaseMap().containsKey("token"));
    }

    @Test
    public void fiveTapsOnTheVersionOpenTheEnvironmentList() {
        MyAccountActivity account = openAccount();
        View version = account.findViewById(R.id.tv_current_version);
        // Only four taps here, so the list must still be hidden one tap short; together with the
        // fifth tap below this pins the threshold at exactly five.
        for (int i = 0; i < 4; i++) {
            tap(version);
        }
        assertEquals(View.GONE, account.findViewById(R.id.ll_environment).getVisibility());
        tap(version);
        assertEquals(View.VISIBLE, account.findViewById(R.id.ll_environment).getVisibility());

        RecyclerView list = account.findViewById(R.id.recycleView);
        // Robolectric runs no layout pass, so the list is measured and laid out by hand; without
        // this getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(8, list.getAdapter().getItemCount());
        // getChildAt counts laid-out children, which match adapter positions only because the
        // freshly laid-out list is unscrolled; index 2 is the third entry.
        tap(list.getChildAt(2));
        assertEquals("https://api-dev.freight.example/", SharePrefUtil.getString(context, "environment_pool"));
        Intent next = Shadows.shadowOf(account).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
