/*
 * Binds a MyAccountActivity by returning a new MyAccountActivity_ViewBinding for the given target,
 * finder and source as its Unbinder.
 */
package com.bellavan.logistics.view.person;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAccountActivity_ViewBinder
    implements ViewBinder<MyAccountActivity> {
  @Override
  public Unbinder bind(Finder finder, MyAccountActivity target, Object source) {
    return new MyAccountActivity_ViewBinding<>(target, finder, source);
  }
}
