/*
 * Assigns the activity's four annotated view fields by looking up their ids in source, then unbind
 * clears them. unbind works only once, because it drops its target after clearing the fields.
 */
package com.bellavan.logistics.view.waybill.pickup;

import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.bellavan.logistics.R;

public class ArrivedPickupActivity_ViewBinding<T extends ArrivedPickupActivity> implements Unbinder {
    protected T target;

    public ArrivedPickupActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // field name string is used in that failure message.
        target.rlArrivedPickup = finder.findRequiredViewAsType(source, R.id.rl_arrived_pickup, "field 'rlArrivedPickup'", RelativeLayout.class);
        target.btnFinishCheck = finder.findRequiredViewAsType(source, R.id.btn_finish_check, "field 'btnFinishCheck'", Button.class);
        target.mRecycleView = finder.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlArrivedPickup = null;
        target.btnFinishCheck = null;
        target.mRecycleView = null;
        target.tabLayout = null;

        this.target = null;
    }
}
