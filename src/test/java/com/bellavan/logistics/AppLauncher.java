package com.bellavan.logistics;

import android.app.Activity;

import org.junit.Test;

/**
 * The README's start command: the stand-in backend on -Dbackend.port, the app opened from its
 * launcher entry under Robolectric, each page it opens followed for -Dlaunch.pages pages, then the
 * page in front printed with its visible texts. Not part of the test run (no Test in its name).
 */
public class AppLauncher extends AppTestBase {

    @Test
    public void start() {
        System.out.println("backend: " + server.baseUrl());
        Activity front = launch();
        for (int i = Integer.getInteger("launch.pages", 1); i > 0; i--) {
            front = follow(front);
        }
        System.out.println("front: " + front.getClass().getName());
        System.out.println(texts(front.getWindow().getDecorView()));
    }
}
