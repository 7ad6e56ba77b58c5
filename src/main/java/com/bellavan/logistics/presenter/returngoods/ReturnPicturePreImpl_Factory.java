/*
 * Builds ReturnPicturePreImpl for Dagger. Each get() asks the model provider for a
 * ReturnPictureModelImpl, constructs a new presenter with it, runs the members injector on that
 * instance and returns it, so every call yields a separate presenter. create only wraps the
 * constructor.
 */
package com.bellavan.logistics.presenter.returngoods;

import com.bellavan.logistics.model.returngoods.ReturnPictureModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReturnPicturePreImpl_Factory implements Factory<ReturnPicturePreImpl> {
  private final MembersInjector<ReturnPicturePreImpl> returnPicturePreImplMembersInjector;

  private final Provider<ReturnPictureModelImpl> modelProvider;

  public ReturnPicturePreImpl_Factory(
      MembersInjector<ReturnPicturePreImpl> returnPicturePreImplMembersInjector,
      Provider<ReturnPictureModelImpl> modelProvider) {
    this.returnPicturePreImplMembersInjector = returnPicturePreImplMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReturnPicturePreImpl get() {
    // Members injection runs after the constructor has set up the model and lists.
    return MembersInjectors.injectMembers(
        returnPicturePreImplMembersInjector, new ReturnPicturePreImpl(modelProvider.get()));
  }

  public static Factory<ReturnPicturePreImpl> create(
      MembersInjector<ReturnPicturePreImpl> returnPicturePreImplMembersInjector,
      Provider<ReturnPictureModelImpl> modelProvider) {
    return new ReturnPicturePreImpl_Factory(returnPicturePreImplMembersInjector, modelProvider);
  }
}
