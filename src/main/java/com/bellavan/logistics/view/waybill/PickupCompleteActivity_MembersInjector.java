/*
 * Sets the @Inject presenter field of a PickupCompleteActivity from the Provider given at
 * construction. injectMembers throws NullPointerException for a null activity; the static
 * injectPresenter performs the same assignment without the check.
 */
package com.bellavan.logistics.view.waybill;

import com.bellavan.logistics.presenter.waybill.POrSCompletePreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickupCompleteActivity_MembersInjector
    implements MembersInjector<PickupCompleteActivity> {
  private final Provider<POrSCompletePreImpl> presenterProvider;

  public PickupCompleteActivity_MembersInjector(Provider<POrSCompletePreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PickupCompleteActivity> create(
      Provider<POrSCompletePreImpl> presenterProvider) {
    return new PickupCompleteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PickupCompleteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenterProvider.get is called on every injection, so the activity gets whatever instance
    // the provider's scoping yields.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PickupCompleteActivity instance, Provider<POrSCompletePreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
