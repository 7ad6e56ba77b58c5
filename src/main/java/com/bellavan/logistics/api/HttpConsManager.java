/*
 * Chooses the server base address. getInstance creates one instance on first use, and getHeadUrl
 * returns the URL saved in shared preferences under environment_pool, or the release address when
 * that value is missing or empty. setPoolUrl writes the preference through the application
 * context, so later getHeadUrl calls return the chosen environment. Every base constant ends with
 * a slash.
 */
package com.bellavan.logistics.api;

import android.content.Context;
import android.text.TextUtils;

import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.logistics.MyApplication;

public class HttpConsManager {

    public static final String RELEASE_HEAD = "https://wuliu.driverapp.example/";
    public static final String TEST_HEAD_ONE = "https://wuliu.test.driverapp.example/";
    public static final String BETA_HEAD = "https://wuliu.beta.driverapp.example/";
    public static final String DEV = "https://wuliu.dev.driverapp.example/";
    public static final String DEV3 = "https://wuliu.dev3.driverapp.example/";
    public static final String ALPHA_HEAD = "https://wuliu.alpha.driverapp.example/";
    public static final String DEV2 = "https://wuliu.dev2.driverapp.example/";
    public static final String CLOUD = "https://wuliu.cloud.driverapp.example/";
    private static final String ENVIRONMENT_POOL = "environment_pool";
    /**
     * The instance has no fields of its own: every value comes from preferences when a method is
     * called.
     */
    private static HttpConsManager consManager;

    public static HttpConsManager getInstance() {
        if (null == consManager) {
            consManager = new HttpConsManager();
        }
        return consManager;
    }

    public String getHeadUrl(Context context) {
        // Null and empty stored values both lead to RELEASE_HEAD.
        if (!TextUtils.isEmpty(SharePrefUtil.getString(context, ENVIRONMENT_POOL))) {
            return SharePrefUtil.getString(context, ENVIRONMENT_POOL);
        } else {
            return RELEASE_HEAD;
        }
    }

    /**
     * Storing an empty string makes getHeadUrl fall back to RELEASE_HEAD.
     */
    public void setPoolUrl(String url) {
        SharePrefUtil.putString(MyApplication.getContext(), ENVIRONMENT_POOL, url);
    }
}
