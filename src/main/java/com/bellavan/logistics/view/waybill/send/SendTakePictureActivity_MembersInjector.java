/*
 * Dagger members injector that fills SendTakePictureActivity's presenter field from a Provider.
 */
package com.bellavan.logistics.view.waybill.send;

import com.bellavan.logistics.presenter.waybill.TakePicturePreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendTakePictureActivity_MembersInjector implements MembersInjector<SendTakePictureActivity> {
  private final Provider<TakePicturePreImpl> presenterProvider;

  public SendTakePictureActivity_MembersInjector(Provider<TakePicturePreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendTakePictureActivity> create(
      Provider<TakePicturePreImpl> presenterProvider) {
    return new SendTakePictureActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendTakePictureActivity instance) {
    // Rejects a null activity with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so whether instances are shared depends on the provider's
    // scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that injects from a provider passed in by the caller, without building an
   * injector.
   */
  public static void injectPresenter(SendTakePictureActivity instance,
      Provider<TakePicturePreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
