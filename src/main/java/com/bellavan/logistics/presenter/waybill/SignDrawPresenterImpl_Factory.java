/*
 * Dagger factory that builds SignDrawPresenterImpl. Each get call takes a model from the provider,
 * constructs a new presenter and then runs the members injector on it. create is the static entry
 * point that wires both dependencies.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.model.waybill.SignDrawModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SignDrawPresenterImpl_Factory implements Factory<SignDrawPresenterImpl> {
  private final MembersInjector<SignDrawPresenterImpl> signDrawPresenterImplMembersInjector;

  private final Provider<SignDrawModelImpl> modelProvider;

  public SignDrawPresenterImpl_Factory(
      MembersInjector<SignDrawPresenterImpl> signDrawPresenterImplMembersInjector,
      Provider<SignDrawModelImpl> modelProvider) {
    this.signDrawPresenterImplMembersInjector = signDrawPresenterImplMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignDrawPresenterImpl get() {
    // Members are injected only after the constructor returns, so injected fields are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        signDrawPresenterImplMembersInjector, new SignDrawPresenterImpl(modelProvider.get()));
  }

  public static Factory<SignDrawPresenterImpl> create(
      MembersInjector<SignDrawPresenterImpl> signDrawPresenterImplMembersInjector,
      Provider<SignDrawModelImpl> modelProvider) {
    return new SignDrawPresenterImpl_Factory(signDrawPresenterImplMembersInjector, modelProvider);
  }
}
