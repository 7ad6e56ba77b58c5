/*
 * Supplies PickUpBillTerseActivity's presenter field by calling get() on the Provider it is given.
 * The instance method rejects a null target with NullPointerException, while the static
 * injectPresenter does the same assignment without that check.
 */
package com.bellavan.logistics.view.waybill.pickup;

import com.bellavan.logistics.presenter.waybill.PickUpBillPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickUpBillTerseActivity_MembersInjector implements MembersInjector<PickUpBillTerseActivity> {
  private final Provider<PickUpBillPreImpl> presenterProvider;

  public PickUpBillTerseActivity_MembersInjector(Provider<PickUpBillPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PickUpBillTerseActivity> create(
      Provider<PickUpBillPreImpl> presenterProvider) {

    return new PickUpBillTerseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PickUpBillTerseActivity instance) {
    // Failing here gives a clear message instead of a null dereference on the assignment below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * A static form of injectMembers that uses the Provider passed in rather than a stored one.
   */
  public static void injectPresenter(
      PickUpBillTerseActivity instance, Provider<PickUpBillPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
