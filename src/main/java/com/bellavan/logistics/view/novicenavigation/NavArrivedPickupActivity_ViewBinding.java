/*
 * Looks up the four views of NavArrivedPickupActivity in the given source by resource id when
 * constructed, checks each against its field type and stores it on the target; unbind later clears
 * those fields and drops the target.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.bellavan.logistics.R;

public class NavArrivedPickupActivity_ViewBinding<T extends NavArrivedPickupActivity> implements Unbinder {
  protected T target;

  public NavArrivedPickupActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rlArrivedPickup = finder.findRequiredViewAsType(source, R.id.rl_arrived_pickup, "field 'rlArrivedPickup'", RelativeLayout.class);
    target.btnFinishCheck = finder.findRequiredViewAsType(source, R.id.btn_finish_check, "field 'btnFinishCheck'", Button.class);
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.rlArrivedPickup = null;
    target.btnFinishCheck = null;
    target.mRecycleView = null;
    target.tabLayout = null;

    this.target = null;
  }
}
