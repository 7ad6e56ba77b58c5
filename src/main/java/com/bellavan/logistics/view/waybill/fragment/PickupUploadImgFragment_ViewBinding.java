/*
 * Finds the order-name text, the photo grid and the next button for PickupUploadImgFragment, and
 * routes the next button's clicks to onViewClicked. unbind sets those fields to null and removes
 * that listener.
 */
package com.bellavan.logistics.view.waybill.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class PickupUploadImgFragment_ViewBinding<T extends PickupUploadImgFragment> implements Unbinder {

    protected T target;

    /**
     * Keeps the next button so that unbind can still detach its click listener after the
     * fragment's own field has been cleared.
     */
    private View view2131297242;

    public PickupUploadImgFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.tvOrderName = finder.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.recyclePhoto = finder.findRequiredViewAsType(source, R.id.recycle_photo, "field 'recyclePhoto'", RecyclerView.class);
        View view;
        // The button is fetched untyped and then cast, so the same View reference both carries the
        // listener and is stored for unbind.
        view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view2131297242 = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a fast
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvOrderName = null;
        target.recyclePhoto = null;
        target.tvNext = null;

        view2131297242.setOnClickListener(null);
        view2131297242 = null;


        this.target = null;
    }
}
