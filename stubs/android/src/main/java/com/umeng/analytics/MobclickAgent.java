// Stand-in for the Umeng analytics SDK, whose served builds can't be verified on a JVM (their
// classes lack stack maps): the page visits the app reports go nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
