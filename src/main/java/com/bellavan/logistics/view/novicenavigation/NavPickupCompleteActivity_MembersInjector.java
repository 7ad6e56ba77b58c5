/*
 * Sets NavPickupCompleteActivity's presenter field from a Provider of NavPOrSCompletePreImpl,
 * calling get() once per injection. injectMembers rejects a null instance with a
 * NullPointerException, while the static injectPresenter assigns without that check.
 */
package com.bellavan.logistics.view.novicenavigation;

import com.bellavan.logistics.presenter.novicenavigation.NavPOrSCompletePreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavPickupCompleteActivity_MembersInjector implements MembersInjector<NavPickupCompleteActivity> {
  private final Provider<NavPOrSCompletePreImpl> presenterProvider;

  public NavPickupCompleteActivity_MembersInjector(
      Provider<NavPOrSCompletePreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavPickupCompleteActivity> create(
      Provider<NavPOrSCompletePreImpl> presenterProvider) {
    return new NavPickupCompleteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavPickupCompleteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This direct write needs the activity's presenter field to be visible within the package, so
    // the field cannot become private.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NavPickupCompleteActivity instance,
      Provider<NavPOrSCompletePreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
