/*
 * Builds an ArrivedPickupActivity_ViewBinding for each bind call, and that binding fills the
 * activity's annotated view fields.
 */
package com.bellavan.logistics.view.waybill.pickup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArrivedPickupActivity_ViewBinder implements ViewBinder<ArrivedPickupActivity> {
    @Override
    public Unbinder bind(Finder finder, ArrivedPickupActivity target, Object source) {
        return new ArrivedPickupActivity_ViewBinding<>(target, finder, source);
    }
}
