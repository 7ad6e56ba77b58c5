/*
 * Supplies UpdatePresenterImpl for Dagger. get takes a model from the provider, calls the
 * injecting constructor rather than the no-argument one, and runs the members injector on the
 * result before returning it.
 */
package com.bellavan.logistics.presenter.update;

import com.bellavan.logistics.model.update.UpdateModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdatePresenterImpl_Factory implements Factory<UpdatePresenterImpl> {
  private final MembersInjector<UpdatePresenterImpl> updatePresenterImplMembersInjector;

  private final Provider<UpdateModelImpl> modelProvider;

  public UpdatePresenterImpl_Factory(
      MembersInjector<UpdatePresenterImpl> updatePresenterImplMembersInjector,
      Provider<UpdateModelImpl> modelProvider) {
    this.updatePresenterImplMembersInjector = updatePresenterImplMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public UpdatePresenterImpl get() {
    // A new presenter is built on every call; nothing is cached here.
    return MembersInjectors.injectMembers(
        updatePresenterImplMembersInjector, new UpdatePresenterImpl(modelProvider.get()));
  }

  public static Factory<UpdatePresenterImpl> create(
      MembersInjector<UpdatePresenterImpl> updatePresenterImplMembersInjector,
      Provider<UpdateModelImpl> modelProvider) {
    return new UpdatePresenterImpl_Factory(updatePresenterImplMembersInjector, modelProvider);
  }
}
