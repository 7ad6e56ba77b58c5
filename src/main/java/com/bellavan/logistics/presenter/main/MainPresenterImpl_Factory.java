/*
 * Supplies MainPresenterImpl for dependency injection. get asks the provider for a MainModelImpl
 * and constructs a new presenter, which starts with an empty waybill list, then runs the members
 * injector on it. Nothing is cached, so every call yields a separate presenter with its own list.
 */
package com.bellavan.logistics.presenter.main;

import com.bellavan.logistics.model.main.MainModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenterImpl_Factory implements Factory<MainPresenterImpl> {
  private final MembersInjector<MainPresenterImpl> mainPresenterImplMembersInjector;

  private final Provider<MainModelImpl> mainModelProvider;

  public MainPresenterImpl_Factory(
      MembersInjector<MainPresenterImpl> mainPresenterImplMembersInjector,
      Provider<MainModelImpl> mainModelProvider) {
    this.mainPresenterImplMembersInjector = mainPresenterImplMembersInjector;
    this.mainModelProvider = mainModelProvider;
  }

  @Override
  public MainPresenterImpl get() {
    return MembersInjectors.injectMembers(
        mainPresenterImplMembersInjector, new MainPresenterImpl(mainModelProvider.get()));
  }

  public static Factory<MainPresenterImpl> create(
      MembersInjector<MainPresenterImpl> mainPresenterImplMembersInjector,
      Provider<MainModelImpl> mainModelProvider) {
    return new MainPresenterImpl_Factory(mainPresenterImplMembersInjector, mainModelProvider);
  }
}
