/*
 * Assigns SupplierListActivity's three @BindView fields by id from the given source in the
 * constructor. unbind sets them back to null. findRequiredViewAsType fails with an exception
 * naming the field when an id is missing or the view has another type. unbind works once; a second
 * call finds target null and throws IllegalStateException.
 */
package com.bellavan.logistics.view.mergepickup;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.bellavan.logistics.R;

public class SupplierListActivity_ViewBinding<T extends SupplierListActivity> implements Unbinder {
  protected T target;

  public SupplierListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.trlSupplierList = finder.findRequiredViewAsType(source, R.id.trl_supplier_list, "field 'trlSupplierList'", TwinklingRefreshLayout.class);
    target.llEmptyView = finder.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.trlSupplierList = null;
    target.llEmptyView = null;

    this.target = null;
  }
}
