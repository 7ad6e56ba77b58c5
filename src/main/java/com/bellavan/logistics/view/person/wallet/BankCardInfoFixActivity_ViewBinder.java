/*
 * Connects ButterKnife's binder entry point to BankCardInfoFixActivity by returning a new
 * BankCardInfoFixActivity_ViewBinding, which does all the lookups and click wiring.
 */
package com.bellavan.logistics.view.person.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankCardInfoFixActivity_ViewBinder implements ViewBinder<BankCardInfoFixActivity> {
  @Override
  public Unbinder bind(Finder finder, BankCardInfoFixActivity target, Object source) {
    return new BankCardInfoFixActivity_ViewBinding<>(target, finder, source);
  }
}
