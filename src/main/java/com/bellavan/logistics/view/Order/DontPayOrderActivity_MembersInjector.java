/*
 * Sets the activity's presenter field from a Dagger Provider. injectMembers throws
 * NullPointerException on a null activity, while the static injectPresenter makes the same
 * assignment without that check. Whether each get() returns a new or shared presenter depends on
 * the provider's scope.
 */
package com.bellavan.logistics.view.Order;

import com.bellavan.logistics.presenter.order.DontPayOrderPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DontPayOrderActivity_MembersInjector implements MembersInjector<DontPayOrderActivity> {
  /**
   * Queried once per injection; the activity keeps whatever instance this returns.
   */
  private final Provider<DontPayOrderPresenterImpl> presenterProvider;

  public DontPayOrderActivity_MembersInjector(Provider<DontPayOrderPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DontPayOrderActivity> create(
      Provider<DontPayOrderPresenterImpl> presenterProvider) {
    return new DontPayOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DontPayOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-visible field directly, which is why the activity's presenter field
    // cannot be private.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DontPayOrderActivity instance,
      Provider<DontPayOrderPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
