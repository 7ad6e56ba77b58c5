/*
 * Application entry point that hands startup to Tinker's TinkerLoader, which then delegates to
 * MyApplication by class name.
 */
package com.bellavan.logistics.base;

import com.tencent.tinker.loader.app.TinkerApplication;

public class TinLikeApplication extends TinkerApplication {
    public TinLikeApplication() {
        super(7, "com.bellavan.logistics.MyApplication",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
