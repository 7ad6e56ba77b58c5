/*
 * Binds WaitReturnCheckActivity's list and finish-check button by id on construction, and clears
 * both fields on unbind.
 */
package com.bellavan.logistics.view.returnof;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class WaitReturnCheckActivity_ViewBinding<T extends WaitReturnCheckActivity> implements Unbinder {
  protected T target;

  public WaitReturnCheckActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The required lookups throw if either id is missing from the layout or has another view type.
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.btnFinishCheck = finder.findRequiredViewAsType(source, R.id.btn_finish_check, "field 'btnFinishCheck'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.btnFinishCheck = null;

    this.target = null;
  }
}
