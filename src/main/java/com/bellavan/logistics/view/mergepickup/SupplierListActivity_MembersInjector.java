/*
 * Fills SupplierListActivity's package-visible presenter field from a Provider. injectMembers
 * throws NullPointerException for a null activity before asking the provider for an instance. The
 * static injectPresenter does the same assignment without that check. Whether each call returns a
 * new presenter depends on the provider's scope.
 */
package com.bellavan.logistics.view.mergepickup;

import com.bellavan.logistics.presenter.mergepickup.SupplierListPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierListActivity_MembersInjector implements MembersInjector<SupplierListActivity> {
  private final Provider<SupplierListPreImpl> presenterProvider;

  public SupplierListActivity_MembersInjector(Provider<SupplierListPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplierListActivity> create(
      Provider<SupplierListPreImpl> presenterProvider) {
    return new SupplierListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplierListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SupplierListActivity instance,
      Provider<SupplierListPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
