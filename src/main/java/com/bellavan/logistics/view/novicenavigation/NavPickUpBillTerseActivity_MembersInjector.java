/*
 * Dagger members injector that sets the pickup bill activity's presenter from its provider.
 * injectMembers throws NullPointerException for a null activity. The static injectPresenter
 * assigns the field without that check.
 */
package com.bellavan.logistics.view.novicenavigation;

import com.bellavan.logistics.presenter.novicenavigation.NavPickUpBillPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavPickUpBillTerseActivity_MembersInjector implements MembersInjector<NavPickUpBillTerseActivity> {
  private final Provider<NavPickUpBillPreImpl> presenterProvider;

  public NavPickUpBillTerseActivity_MembersInjector(
      Provider<NavPickUpBillPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavPickUpBillTerseActivity> create(
      Provider<NavPickUpBillPreImpl> presenterProvider) {
    return new NavPickUpBillTerseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavPickUpBillTerseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs when the activity's component injects it in initInjector, before findId reads the
    // field; each call takes a fresh value from the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NavPickUpBillTerseActivity instance,
      Provider<NavPickUpBillPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
