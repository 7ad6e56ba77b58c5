/*
 * Dagger members injector that sets SendBillListFragment.presenter from a Provider, per fragment
 * through injectMembers or through the static injectPresenter helper.
 */
package com.bellavan.logistics.view.waybill.fragment;

import com.bellavan.logistics.presenter.waybill.PickUpListPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendBillListFragment_MembersInjector implements MembersInjector<SendBillListFragment> {
  private final Provider<PickUpListPreImpl> presenterProvider;

  public SendBillListFragment_MembersInjector(Provider<PickUpListPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendBillListFragment> create(
      Provider<PickUpListPreImpl> presenterProvider) {
    return new SendBillListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendBillListFragment instance) {
    // injectMembers rejects a null fragment with an explicit message, while injectPresenter has no
    // such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injected fragment triggers a new provider lookup, so sharing a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SendBillListFragment instance,
      Provider<PickUpListPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
