/*
 * Sets the detail activity's presenter field from a Dagger Provider. injectMembers rejects a null
 * activity with NullPointerException, and the static injectPresenter makes the same assignment
 * without the check.
 */
package com.bellavan.logistics.view.Order;

import com.bellavan.logistics.presenter.order.OrderDetailPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  /**
   * Queried once per injection; its scope decides whether presenters are shared.
   */
  private final Provider<OrderDetailPresenterImpl> presenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPresenterImpl> presenterProvider) {
    return new OrderDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the package-visible field directly, so that field cannot be made private.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(OrderDetailActivity instance,
      Provider<OrderDetailPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
