/*
 * Builds ArrivedSendPresentImpl for dependency injection. Each get() creates a new presenter from
 * the model provider, then runs the members injector on it before returning it. create is the
 * static way to wrap the two providers.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.model.waybill.ArrivedSendModelmpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArrivedSendPresentImpl_Factory implements Factory<ArrivedSendPresentImpl> {
  private final MembersInjector<ArrivedSendPresentImpl> arrivedSendPresentImplMembersInjector;

  private final Provider<ArrivedSendModelmpl> modelProvider;

  public ArrivedSendPresentImpl_Factory(
      MembersInjector<ArrivedSendPresentImpl> arrivedSendPresentImplMembersInjector,
      Provider<ArrivedSendModelmpl> modelProvider) {
    this.arrivedSendPresentImplMembersInjector = arrivedSendPresentImplMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public ArrivedSendPresentImpl get() {
    // The constructor runs before members injection, so the model is already set when injected
    // fields or methods are applied.
    return MembersInjectors.injectMembers(
        arrivedSendPresentImplMembersInjector, new ArrivedSendPresentImpl(modelProvider.get()));
  }

  public static Factory<ArrivedSendPresentImpl> create(
      MembersInjector<ArrivedSendPresentImpl> arrivedSendPresentImplMembersInjector,
      Provider<ArrivedSendModelmpl> modelProvider) {
    return new ArrivedSendPresentImpl_Factory(arrivedSendPresentImplMembersInjector, modelProvider);
  }
}
