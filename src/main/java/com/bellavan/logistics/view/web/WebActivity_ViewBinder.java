/*
 * Lets the view-binding library bind a WebActivity by creating a WebActivity_ViewBinding for it
 * from source through finder.
 */
package com.bellavan.logistics.view.web;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebActivity_ViewBinder implements ViewBinder<WebActivity> {
    @Override
    public Unbinder bind(Finder finder, WebActivity obj, Object source) {
        return new WebActivity_ViewBinding<>(obj, finder, source);
    }
}
