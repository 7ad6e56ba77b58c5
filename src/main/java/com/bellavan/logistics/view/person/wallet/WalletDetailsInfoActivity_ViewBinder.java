/*
 * ButterKnife calls this to bind the activity; it only creates a
 * WalletDetailsInfoActivity_ViewBinding, which does the lookups.
 */
package com.bellavan.logistics.view.person.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletDetailsInfoActivity_ViewBinder
    implements ViewBinder<WalletDetailsInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, WalletDetailsInfoActivity target, Object source) {
    return new WalletDetailsInfoActivity_ViewBinding<>(target, finder, source);
  }
}
