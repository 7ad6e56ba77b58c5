/*
 * Dagger factory that builds TakePicturePreImpl. Each get call takes a fresh model from the
 * provider, constructs a new presenter and runs the members injector on it before returning it.
 * create is the static entry point that wires both dependencies.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.model.waybill.TakePictureModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TakePicturePreImpl_Factory implements Factory<TakePicturePreImpl> {
  private final MembersInjector<TakePicturePreImpl> takePicturePreImplMembersInjector;

  private final Provider<TakePictureModelImpl> modelProvider;

  public TakePicturePreImpl_Factory(
      MembersInjector<TakePicturePreImpl> takePicturePreImplMembersInjector,
      Provider<TakePictureModelImpl> modelProvider) {
    this.takePicturePreImplMembersInjector = takePicturePreImplMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public TakePicturePreImpl get() {
    // Injection runs after construction, so members the injector sets are not yet available inside
    // the constructor.
    return MembersInjectors.injectMembers(
        takePicturePreImplMembersInjector, new TakePicturePreImpl(modelProvider.get()));
  }

  public static Factory<TakePicturePreImpl> create(
      MembersInjector<TakePicturePreImpl> takePicturePreImplMembersInjector,
      Provider<TakePictureModelImpl> modelProvider) {
    return new TakePicturePreImpl_Factory(takePicturePreImplMembersInjector, modelProvider);
  }
}
