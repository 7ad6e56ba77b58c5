/*
 * Sets the activity's presenter field from a Dagger Provider, either through injectMembers on an
 * instance or through the static injectPresenter helper.
 */
package com.bellavan.logistics.view.waybill.pickup;

import com.bellavan.logistics.presenter.waybill.TakePicturePreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickUpTakePicture2Activity_MembersInjector implements MembersInjector<PickUpTakePicture2Activity> {
  private final Provider<TakePicturePreImpl> presenterProvider;

  public PickUpTakePicture2Activity_MembersInjector(Provider<TakePicturePreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PickUpTakePicture2Activity> create(
      Provider<TakePicturePreImpl> presenterProvider) {
    return new PickUpTakePicture2Activity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PickUpTakePicture2Activity instance) {
    // A null activity is rejected before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PickUpTakePicture2Activity instance, Provider<TakePicturePreImpl> presenterProvider) {
    // Same assignment as injectMembers but without the null check, so a null instance fails on the
    // field write.
    instance.presenter = presenterProvider.get();
  }
}
