/*
 * Builds ReturnRecordPreImpl for Dagger. Each get() takes a ReturnRecordModelImpl from the
 * provider, constructs a new presenter with it, applies the members injector to that instance and
 * returns it. create is a static shortcut to the constructor with the same two arguments.
 */
package com.bellavan.logistics.presenter.returngoods;

import com.bellavan.logistics.model.returngoods.ReturnRecordModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReturnRecordPreImpl_Factory implements Factory<ReturnRecordPreImpl> {
  private final MembersInjector<ReturnRecordPreImpl> returnRecordPreImplMembersInjector;

  private final Provider<ReturnRecordModelImpl> modelProvider;

  public ReturnRecordPreImpl_Factory(
      MembersInjector<ReturnRecordPreImpl> returnRecordPreImplMembersInjector,
      Provider<ReturnRecordModelImpl> modelProvider) {
    this.returnRecordPreImplMembersInjector = returnRecordPreImplMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReturnRecordPreImpl get() {
    return MembersInjectors.injectMembers(
        returnRecordPreImplMembersInjector, new ReturnRecordPreImpl(modelProvider.get()));
  }

  public static Factory<ReturnRecordPreImpl> create(
      MembersInjector<ReturnRecordPreImpl> returnRecordPreImplMembersInjector,
      Provider<ReturnRecordModelImpl> modelProvider) {
    return new ReturnRecordPreImpl_Factory(returnRecordPreImplMembersInjector, modelProvider);
  }
}
