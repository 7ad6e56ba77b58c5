/*
 * Checks two rows of the account screen. The privacy row opens the web page, loads the policy URL
 * and shows the progress bar. The tutorial row asks for confirmation and then starts the
 * tutorial's first page, marked as entered from the account.
 */
package com.bellavan.logistics.person;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.bellavan.baseutillib.R.id;
import com.bellavan.logistics.R;
import com.bellavan.logistics.view.novicenavigation.NavFirstPageActivity;
import com.bellavan.logistics.view.person.MyAccountActivity;
import com.bellavan.logistics.view.web.WebActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WebTest extends PersonScreens {

    @Test
    public void privacyPolicyOpensInTheWebPage() {
        MyAccountActivity account = openAccount();
        tap(account, R.id.rl_private_policy);
        Activity web = follow(account);
        assertEquals(WebActivity.class, web.getClass());
        // texts collects every text under the decor view, so the title is found wherever the web
        // page's layout puts it.
        assertTrue(texts(web.getWindow().getDecorView()).contains("隐私政策"));
        WebView view = web.findViewById(R.id.web);
        // Robolectric's WebView loads nothing and only records the last URL passed to it, which is
        // what is compared here.
        assertEquals("https://m.freight.example/privacy-policy.html", Shadows.shadowOf(view).getLastLoadedUrl());

        // No page ever loads, so the activity's own WebChromeClient is called by hand; a mid-range
        // value of 40 must make the bar visible.
        Shadows.shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
        ProgressBar bar = web.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar's progress is polled rather than asserted at once, so an update that arrives
        // later still passes.
        waitFor("the progress", () -> bar.getProgress() > 0);
    }

    @Test
    public void startTheTutorialOpensItsFirstPage() {
        MyAccountActivity account = openAccount();
        tap(account, R.id.rl_new_guide);
        tapDialog(id.btn_common_dialog_pos);
        // The tutorial's own pages belong to the tutorial; here only the way in is checked.
        Intent next = Shadows.shadowOf(account).getNextStartedActivity();
        assertEquals(NavFirstPageActivity.class.getName(), next.getComponent().getClassName());
        // The extra tells the tutorial it was entered from the account screen, with the value "me"
        // under the key "mycount".
        assertEquals("me", next.getStringExtra("mycount"));
    }
}
