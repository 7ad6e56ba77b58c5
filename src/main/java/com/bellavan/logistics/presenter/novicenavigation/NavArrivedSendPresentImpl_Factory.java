/*
 * Dagger factory for NavArrivedSendPresentImpl. get builds a fresh presenter around a model from
 * the provider and then applies the members injector to it, so each call yields a new instance.
 */
package com.bellavan.logistics.presenter.novicenavigation;

import com.bellavan.logistics.model.waybill.ArrivedSendModelmpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NavArrivedSendPresentImpl_Factory implements Factory<NavArrivedSendPresentImpl> {
  private final MembersInjector<NavArrivedSendPresentImpl> navArrivedSendPresentImplMembersInjector;

  private final Provider<ArrivedSendModelmpl> modelProvider;

  public NavArrivedSendPresentImpl_Factory(
      MembersInjector<NavArrivedSendPresentImpl> navArrivedSendPresentImplMembersInjector,
      Provider<ArrivedSendModelmpl> modelProvider) {
    this.navArrivedSendPresentImplMembersInjector = navArrivedSendPresentImplMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public NavArrivedSendPresentImpl get() {
    return MembersInjectors.injectMembers(
        navArrivedSendPresentImplMembersInjector,
        new NavArrivedSendPresentImpl(modelProvider.get()));
  }

  /**
   * Static entry point that wraps the given injector and provider in a new factory.
   */
  public static Factory<NavArrivedSendPresentImpl> create(
      MembersInjector<NavArrivedSendPresentImpl> navArrivedSendPresentImplMembersInjector, Provider<ArrivedSendModelmpl> modelProvider) {
    return new NavArrivedSendPresentImpl_Factory(navArrivedSendPresentImplMembersInjector, modelProvider);
  }
}
