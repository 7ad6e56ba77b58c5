/*
 * Supplies LoginPresenterImpl for dependency injection. Each get call pulls a LoginModelImpl from
 * the provider, builds a new presenter with it, then lets the members injector fill its injected
 * fields, so no instance is shared between calls.
 */
package com.bellavan.logistics.presenter.login;

import com.bellavan.logistics.model.login.LoginModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenterImpl_Factory implements Factory<LoginPresenterImpl> {
  private final MembersInjector<LoginPresenterImpl> loginPresenterImplMembersInjector;

  private final Provider<LoginModelImpl> mLoginModelImplProvider;

  public LoginPresenterImpl_Factory(
      MembersInjector<LoginPresenterImpl> loginPresenterImplMembersInjector,
      Provider<LoginModelImpl> mLoginModelImplProvider) {
    this.loginPresenterImplMembersInjector = loginPresenterImplMembersInjector;
    this.mLoginModelImplProvider = mLoginModelImplProvider;
  }

  @Override
  public LoginPresenterImpl get() {
    // Constructor injection happens first and member injection second, so the model is already set
    // when other injected fields arrive.
    return MembersInjectors.injectMembers(
        loginPresenterImplMembersInjector, new LoginPresenterImpl(mLoginModelImplProvider.get()));
  }

  public static Factory<LoginPresenterImpl> create(
      MembersInjector<LoginPresenterImpl> loginPresenterImplMembersInjector,
      Provider<LoginModelImpl> mLoginModelImplProvider) {
    return new LoginPresenterImpl_Factory(loginPresenterImplMembersInjector, mLoginModelImplProvider);
  }
}
