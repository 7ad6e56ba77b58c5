/*
 * Passes ButterKnife's finder-based binding of a LoginActivity to LoginActivity_ViewBinding and
 * returns that object as the Unbinder that later clears the bindings.
 */
package com.bellavan.logistics.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
