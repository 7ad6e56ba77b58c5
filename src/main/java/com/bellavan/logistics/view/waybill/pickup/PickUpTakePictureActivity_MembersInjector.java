/*
 * Dagger member injector that sets the activity's package-visible presenter field from a Provider.
 * For that reason the field cannot be private.
 */
package com.bellavan.logistics.view.waybill.pickup;

import com.bellavan.logistics.presenter.waybill.TakePicturePreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickUpTakePictureActivity_MembersInjector implements MembersInjector<PickUpTakePictureActivity> {
  private final Provider<TakePicturePreImpl> presenterProvider;

  public PickUpTakePictureActivity_MembersInjector(Provider<TakePicturePreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PickUpTakePictureActivity> create(
      Provider<TakePicturePreImpl> presenterProvider) {
    return new PickUpTakePictureActivity_MembersInjector(presenterProvider);
  }

  /**
   * Throws on a null instance. Otherwise it asks the provider on every call, so the provider's
   * scope decides whether the presenter is shared.
   */
  @Override
  public void injectMembers(PickUpTakePictureActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectPresenter(
      PickUpTakePictureActivity instance, Provider<TakePicturePreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
