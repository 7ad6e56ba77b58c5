/*
 * Dagger members injector that sets LoginActivity's package-visible loginPresenterImpl from a
 * Provider. injectMembers rejects a null instance with a NullPointerException. The static
 * injectLoginPresenterImpl does the same assignment without that check.
 */
package com.bellavan.logistics.view;

import com.bellavan.logistics.presenter.login.LoginPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector
    implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenterImpl> loginPresenterImplProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenterImpl> loginPresenterImplProvider) {
    this.loginPresenterImplProvider = loginPresenterImplProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenterImpl> loginPresenterImplProvider) {
    return new LoginActivity_MembersInjector(loginPresenterImplProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether activities share one presenter depends on the
    // provider's scope.
    instance.loginPresenterImpl = loginPresenterImplProvider.get();
  }

  public static void injectLoginPresenterImpl(
      LoginActivity instance, Provider<LoginPresenterImpl> loginPresenterImplProvider) {
    instance.loginPresenterImpl = loginPresenterImplProvider.get();
  }
}
