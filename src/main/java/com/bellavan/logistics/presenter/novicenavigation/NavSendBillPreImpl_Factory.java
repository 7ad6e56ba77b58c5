/*
 * Dagger factory for NavSendBillPreImpl. Each get() takes a SendBillModelImpl from the provider,
 * builds the presenter with it, and then applies members injection to that instance.
 */
package com.bellavan.logistics.presenter.novicenavigation;

import com.bellavan.logistics.model.waybill.SendBillModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NavSendBillPreImpl_Factory implements Factory<NavSendBillPreImpl> {
  private final MembersInjector<NavSendBillPreImpl> navSendBillPreImplMembersInjector;
  private final Provider<SendBillModelImpl> sendBillModelProvider;

  public NavSendBillPreImpl_Factory(
      MembersInjector<NavSendBillPreImpl> navSendBillPreImplMembersInjector, Provider<SendBillModelImpl> sendBillModelProvider) {
    this.navSendBillPreImplMembersInjector = navSendBillPreImplMembersInjector;
    this.sendBillModelProvider = sendBillModelProvider;
  }

  @Override
  public NavSendBillPreImpl get() {
    // The members injector runs after the constructor, so injected fields are set on a presenter
    // that already exists.
    return MembersInjectors.injectMembers(
        navSendBillPreImplMembersInjector, new NavSendBillPreImpl(sendBillModelProvider.get()));
  }

  /**
   * Builds the factory from its two injectors; no presenter is made until get().
   */
  public static Factory<NavSendBillPreImpl> create(
      MembersInjector<NavSendBillPreImpl> navSendBillPreImplMembersInjector, Provider<SendBillModelImpl> sendBillModelProvider) {
    return new NavSendBillPreImpl_Factory(navSendBillPreImplMembersInjector, sendBillModelProvider);
  }
}
