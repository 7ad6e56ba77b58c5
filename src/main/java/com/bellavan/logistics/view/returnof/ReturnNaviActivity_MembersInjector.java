/*
 * Supplies ReturnNaviActivity with a ReturnNaviPreImpl presenter through Dagger, taking a value
 * from the stored Provider on each injection.
 */
package com.bellavan.logistics.view.returnof;

import com.bellavan.logistics.presenter.returngoods.ReturnNaviPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnNaviActivity_MembersInjector implements MembersInjector<ReturnNaviActivity> {
  private final Provider<ReturnNaviPreImpl> presenterProvider;

  public ReturnNaviActivity_MembersInjector(Provider<ReturnNaviPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReturnNaviActivity> create(
      Provider<ReturnNaviPreImpl> presenterProvider) {
    return new ReturnNaviActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReturnNaviActivity instance) {
    // A null instance is rejected before the presenter field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Writes the field without checking instance for null.
   */
  public static void injectPresenter(ReturnNaviActivity instance,
      Provider<ReturnNaviPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
