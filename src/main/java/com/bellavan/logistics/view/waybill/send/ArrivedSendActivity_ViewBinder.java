/*
 * Creates an ArrivedSendActivity_ViewBinding that finds and assigns the activity's views from the
 * given source, and returns it as the Unbinder that later clears them.
 */
package com.bellavan.logistics.view.waybill.send;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArrivedSendActivity_ViewBinder implements ViewBinder<ArrivedSendActivity> {
    @Override
    public Unbinder bind(Finder finder, ArrivedSendActivity target, Object source) {
        return new ArrivedSendActivity_ViewBinding<>(target, finder, source);
    }
}
