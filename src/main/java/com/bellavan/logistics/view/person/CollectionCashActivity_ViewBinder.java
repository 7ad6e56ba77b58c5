/*
 * Binds a CollectionCashActivity by constructing a CollectionCashActivity_ViewBinding, which looks
 * up the views and is returned as the Unbinder.
 */
package com.bellavan.logistics.view.person;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionCashActivity_ViewBinder
    implements ViewBinder<CollectionCashActivity> {
  @Override
  public Unbinder bind(Finder finder, CollectionCashActivity target, Object source) {
    return new CollectionCashActivity_ViewBinding<>(target, finder, source);
  }
}
