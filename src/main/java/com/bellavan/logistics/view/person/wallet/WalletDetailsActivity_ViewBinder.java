/*
 * Binds a WalletDetailsActivity by building a WalletDetailsActivity_ViewBinding, whose constructor
 * finds the views, and returns it as the Unbinder that later clears them.
 */
package com.bellavan.logistics.view.person.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletDetailsActivity_ViewBinder implements ViewBinder<WalletDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, WalletDetailsActivity target, Object source) {
    return new WalletDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
