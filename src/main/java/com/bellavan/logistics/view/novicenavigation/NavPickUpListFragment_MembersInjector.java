/*
 * Sets the fragment's presenter field from a Provider, calling get() once per injection.
 * injectMembers and the static injectPresenter both assign the same field, but only injectMembers
 * rejects a null instance, with a NullPointerException.
 */
package com.bellavan.logistics.view.novicenavigation;

import com.bellavan.logistics.presenter.waybill.PickUpListPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavPickUpListFragment_MembersInjector implements MembersInjector<NavPickUpListFragment> {
  private final Provider<PickUpListPreImpl> presenterProvider;

  public NavPickUpListFragment_MembersInjector(Provider<PickUpListPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavPickUpListFragment> create(
      Provider<PickUpListPreImpl> presenterProvider) {
    return new NavPickUpListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavPickUpListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; whether that returns a shared presenter depends on how the
    // Provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NavPickUpListFragment instance,
      Provider<PickUpListPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
