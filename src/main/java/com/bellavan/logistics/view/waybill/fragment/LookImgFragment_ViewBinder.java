/*
 * Factory whose bind call creates a LookImgFragment_ViewBinding, which fills the fragment's view
 * fields from source and is returned as the Unbinder that clears them later.
 */
package com.bellavan.logistics.view.waybill.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LookImgFragment_ViewBinder implements ViewBinder<LookImgFragment> {
    @Override
    public Unbinder bind(Finder finder, LookImgFragment target, Object source) {
        return new LookImgFragment_ViewBinding<>(target, finder, source);
    }
}
