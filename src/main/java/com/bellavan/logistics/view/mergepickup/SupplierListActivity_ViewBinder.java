/*
 * Returns a new SupplierListActivity_ViewBinding, which binds the activity's views in its
 * constructor and acts as the Unbinder.
 */
package com.bellavan.logistics.view.mergepickup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplierListActivity_ViewBinder implements ViewBinder<SupplierListActivity> {
  @Override
  public Unbinder bind(Finder finder, SupplierListActivity target, Object source) {
    return new SupplierListActivity_ViewBinding<>(target, finder, source);
  }
}
