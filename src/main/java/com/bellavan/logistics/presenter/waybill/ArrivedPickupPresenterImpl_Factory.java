/*
 * Dagger factory for ArrivedPickupPresenterImpl. Each get() takes a model from the provider,
 * constructs the presenter with it, then runs the members injector on the result.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.model.waybill.ArrivedPickupModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArrivedPickupPresenterImpl_Factory implements Factory<ArrivedPickupPresenterImpl> {
  /**
   * Applied to each new presenter after construction.
   */
  private final MembersInjector<ArrivedPickupPresenterImpl> arrivedPickupPresenterImplMembersInjector;

  private final Provider<ArrivedPickupModelImpl> arrivedPickupModelProvider;

  public ArrivedPickupPresenterImpl_Factory(
      MembersInjector<ArrivedPickupPresenterImpl> arrivedPickupPresenterImplMembersInjector,
      Provider<ArrivedPickupModelImpl> arrivedPickupModelProvider) {
    this.arrivedPickupPresenterImplMembersInjector = arrivedPickupPresenterImplMembersInjector;
    this.arrivedPickupModelProvider = arrivedPickupModelProvider;
  }

  @Override
  public ArrivedPickupPresenterImpl get() {
    // A new presenter is built on every call; this factory does not cache instances.
    return MembersInjectors.injectMembers(
        arrivedPickupPresenterImplMembersInjector,
        new ArrivedPickupPresenterImpl(arrivedPickupModelProvider.get()));
  }

  /**
   * Static entry point that wraps the injector and model provider in a new factory.
   */
  public static Factory<ArrivedPickupPresenterImpl> create(
      MembersInjector<ArrivedPickupPresenterImpl> arrivedPickupPresenterImplMembersInjector,
      Provider<ArrivedPickupModelImpl> arrivedPickupModelProvider) {
    return new ArrivedPickupPresenterImpl_Factory(
        arrivedPickupPresenterImplMembersInjector, arrivedPickupModelProvider);
  }
}
