/*
 * Binds a WalletCashActivity by building a WalletCashActivity_ViewBinding, whose constructor looks
 * up the views, and returns it as the Unbinder that later clears them.
 */
package com.bellavan.logistics.view.person.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletCashActivity_ViewBinder implements ViewBinder<WalletCashActivity> {
  @Override
  public Unbinder bind(Finder finder, WalletCashActivity target, Object source) {
    return new WalletCashActivity_ViewBinding<>(target, finder, source);
  }
}
