package com.bellavan.logistics;

import android.app.Activity;

import com.bellavan.logistics.view.LoginActivity;
import com.bellavan.logistics.view.MainActivity;
import com.bellavan.logistics.view.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTestBase {

    @Test
    public void splashWithoutSessionLeadsToLogin() {
        Activity splash = launch();
        assertEquals(SplashActivity.class, splash.getClass());
        assertEquals(LoginActivity.class, follow(splash).getClass());
    }

    @Test
    public void splashWithSessionLeadsToMain() {
        storeSession();
        assertEquals(MainActivity.class, follow(launch()).getClass());
    }
}
