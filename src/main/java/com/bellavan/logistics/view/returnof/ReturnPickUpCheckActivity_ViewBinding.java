/*
 * Fills the pickup check activity's list and finish button fields, looking up each one in source
 * by id with a required type. unbind sets them back to null and drops the target.
 */
package com.bellavan.logistics.view.returnof;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class ReturnPickUpCheckActivity_ViewBinding<T extends ReturnPickUpCheckActivity> implements Unbinder {
  protected T target;

  public ReturnPickUpCheckActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.btnFinishCheck = finder.findRequiredViewAsType(source, R.id.btn_finish_check, "field 'btnFinishCheck'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing works only once; target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.btnFinishCheck = null;

    this.target = null;
  }
}
