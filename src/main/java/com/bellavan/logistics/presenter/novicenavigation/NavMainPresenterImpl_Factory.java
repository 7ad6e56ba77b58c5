/*
 * Builds NavMainPresenterImpl objects for Dagger. get() takes a NavMainModelImpl from
 * mainModelProvider and passes it to the presenter's constructor. It then gives the new object to
 * MembersInjectors.injectMembers with the stored members injector and returns what that call
 * returns. The static create() only wraps the constructor.
 */
package com.bellavan.logistics.presenter.novicenavigation;

import com.bellavan.logistics.model.novicenavigation.NavMainModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NavMainPresenterImpl_Factory implements Factory<NavMainPresenterImpl> {
  private final MembersInjector<NavMainPresenterImpl> navMainPresenterImplMembersInjector;

  private final Provider<NavMainModelImpl> mainModelProvider;

  public NavMainPresenterImpl_Factory(
      MembersInjector<NavMainPresenterImpl> navMainPresenterImplMembersInjector,
      Provider<NavMainModelImpl> mainModelProvider) {
    this.navMainPresenterImplMembersInjector = navMainPresenterImplMembersInjector;
    this.mainModelProvider = mainModelProvider;
  }

  @Override
  public NavMainPresenterImpl get() {
    // A new presenter is built on every call, and member injection runs only after the constructor
    // has the model. Whether the model instance is shared depends on the provider.
    return MembersInjectors.injectMembers(
        navMainPresenterImplMembersInjector,
        new NavMainPresenterImpl(mainModelProvider.get()));
  }

  public static Factory<NavMainPresenterImpl> create(
      MembersInjector<NavMainPresenterImpl> navMainPresenterImplMembersInjector,
      Provider<NavMainModelImpl> mainModelProvider) {
    return new NavMainPresenterImpl_Factory(navMainPresenterImplMembersInjector, mainModelProvider);
  }
}
