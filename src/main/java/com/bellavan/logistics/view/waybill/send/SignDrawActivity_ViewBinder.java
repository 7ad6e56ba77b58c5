/*
 * Lets the view-binding library bind a SignDrawActivity by creating a SignDrawActivity_ViewBinding
 * that looks up its views in source through finder.
 */
package com.bellavan.logistics.view.waybill.send;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignDrawActivity_ViewBinder implements ViewBinder<SignDrawActivity> {
    @Override
    public Unbinder bind(Finder finder, SignDrawActivity obj, Object source) {
        return new SignDrawActivity_ViewBinding<>(obj, finder, source);
    }
}
