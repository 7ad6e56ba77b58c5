// Stand-in for the Qiyu customer service SDK: no service connection and no chat screen. It records the user
// set and the last chat opened, which getUserInfo() and getOpenedSource() return.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Unicorn {
    private static YSFUserInfo userInfo;
    private static ConsultSource openedSource;

    /** Sets the user and reports success on the main looper. */
    public static boolean setUserInfo(YSFUserInfo info, final RequestCallback<Void> callback) {
        userInfo = info;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() { callback.onSuccess(null); }
            });
        }
        return true;
    }

    public static void logout() {
        userInfo = null;
        openedSource = null;
    }

    /** Records the chat request; no screen is started. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        openedSource = source;
    }

    public static YSFUserInfo getUserInfo() { return userInfo; }

    public static ConsultSource getOpenedSource() { return openedSource; }
}
