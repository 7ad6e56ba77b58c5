/*
 * Gives ButterKnife the binder for SplashActivity; each bind call creates a
 * SplashActivity_ViewBinding for the given finder and source.
 */
package com.bellavan.logistics.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashActivity_ViewBinder implements ViewBinder<SplashActivity> {
    @Override
    public Unbinder bind(Finder finder, SplashActivity target, Object source) {
        return new SplashActivity_ViewBinding<>(target, finder, source);
    }
}
