/*
 * Dagger factory for MyAccountPreImpl. create stores a members injector and the two model
 * providers, and every get() call builds a new presenter from them.
 */
package com.bellavan.logistics.presenter.person;

import com.bellavan.logistics.model.person.MyAccountModelImpl;
import com.bellavan.logistics.model.update.UpdateModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyAccountPreImpl_Factory implements Factory<MyAccountPreImpl> {
  /**
   * Runs after construction: the constructor arguments come from the providers, and any remaining
   * injected members come from this injector.
   */
  private final MembersInjector<MyAccountPreImpl> myAccountPreImplMembersInjector;

  private final Provider<MyAccountModelImpl> modelProvider;

  private final Provider<UpdateModelImpl> updateModelProvider;

  public MyAccountPreImpl_Factory(
      MembersInjector<MyAccountPreImpl> myAccountPreImplMembersInjector,
      Provider<MyAccountModelImpl> modelProvider,
      Provider<UpdateModelImpl> updateModelProvider) {
    this.myAccountPreImplMembersInjector = myAccountPreImplMembersInjector;
    this.modelProvider = modelProvider;
    this.updateModelProvider = updateModelProvider;
  }

  @Override
  public MyAccountPreImpl get() {
    // Asks both providers for a model and constructs the presenter with them. The members injector
    // then fills that same instance, which is returned.
    return MembersInjectors.injectMembers(
        myAccountPreImplMembersInjector,
        new MyAccountPreImpl(modelProvider.get(), updateModelProvider.get()));
  }

  public static Factory<MyAccountPreImpl> create(
      MembersInjector<MyAccountPreImpl> myAccountPreImplMembersInjector,
      Provider<MyAccountModelImpl> modelProvider,
      Provider<UpdateModelImpl> updateModelProvider) {
    return new MyAccountPreImpl_Factory(
        myAccountPreImplMembersInjector, modelProvider, updateModelProvider);
  }
}
