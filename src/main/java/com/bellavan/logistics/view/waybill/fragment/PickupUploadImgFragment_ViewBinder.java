/*
 * Factory whose bind returns a new PickupUploadImgFragment_ViewBinding; that binding finds the
 * fragment's views in source and acts as the Unbinder that clears them later.
 */
package com.bellavan.logistics.view.waybill.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PickupUploadImgFragment_ViewBinder implements ViewBinder<PickupUploadImgFragment> {
    @Override
    public Unbinder bind(Finder finder, PickupUploadImgFragment target, Object source) {
        return new PickupUploadImgFragment_ViewBinding<>(target, finder, source);
    }
}
