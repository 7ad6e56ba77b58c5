/*
 * Fills DiverListActivity's @Inject presenter field from a Dagger Provider. The constructor and
 * create keep the provider. injectMembers rejects a null activity and then sets the field, while
 * the static injectPresenter sets it without that check.
 */
package com.bellavan.logistics.view.mergepickup;

import com.bellavan.logistics.presenter.mergepickup.DriverListPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiverListActivity_MembersInjector
    implements MembersInjector<DiverListActivity> {
  private final Provider<DriverListPreImpl> presenterProvider;

  public DiverListActivity_MembersInjector(Provider<DriverListPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiverListActivity> create(
      Provider<DriverListPreImpl> presenterProvider) {
    return new DiverListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiverListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether that yields a shared or a new presenter depends
    // on the binding's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DiverListActivity instance,
      Provider<DriverListPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
