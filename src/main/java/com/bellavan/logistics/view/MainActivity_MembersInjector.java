/*
 * Supplies MainActivity's presenter field from a Provider. injectMembers rejects a null activity,
 * and both injection paths ask the provider for a value on each call, so whether the instance is
 * shared depends on the provider.
 */
package com.bellavan.logistics.view;

import com.bellavan.logistics.presenter.main.MainPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenterImpl> mainPresenterImplProvider;

  public MainActivity_MembersInjector(Provider<MainPresenterImpl> mainPresenterImplProvider) {
    this.mainPresenterImplProvider = mainPresenterImplProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenterImpl> mainPresenterImplProvider) {
    return new MainActivity_MembersInjector(mainPresenterImplProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes straight into the package-visible field, which is why the field cannot be private.
    instance.mainPresenterImpl = mainPresenterImplProvider.get();
  }

  public static void injectMainPresenterImpl(MainActivity instance,
      Provider<MainPresenterImpl> mainPresenterImplProvider) {
    instance.mainPresenterImpl = mainPresenterImplProvider.get();
  }
}
