/*
 * Assigns the fragment's photoView and fl_root from the source view when constructed, and sets
 * both to null in unbind.
 */
package com.bellavan.logistics.view.waybill.fragment;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.baseutillib.widget.photoview.PhotoView;
import com.bellavan.logistics.R;

public class LookImgFragment_ViewBinding<T extends LookImgFragment> implements Unbinder {

    protected T target;



    public LookImgFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.photoView = finder.findRequiredViewAsType(source, R.id.photo_View, "field 'photoView'", PhotoView.class);
        target.fl_root = finder.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Only one unbind per binding is allowed, because the first call clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.photoView = null;
        target.fl_root = null;

        this.target = null;
    }
}
