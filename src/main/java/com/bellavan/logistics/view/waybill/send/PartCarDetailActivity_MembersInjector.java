/*
 * Dagger MembersInjector for PartCarDetailActivity. It sets the activity's presenter field from a
 * Provider and calls provider.get() on every injection.
 */
package com.bellavan.logistics.view.waybill.send;

import com.bellavan.logistics.presenter.waybill.PartCarDetailPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartCarDetailActivity_MembersInjector implements MembersInjector<PartCarDetailActivity> {
  private final Provider<PartCarDetailPreImpl> presenterProvider;

  public PartCarDetailActivity_MembersInjector(Provider<PartCarDetailPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PartCarDetailActivity> create(
      Provider<PartCarDetailPreImpl> presenterProvider) {
    return new PartCarDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PartCarDetailActivity instance) {
    // A null activity fails fast with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that makes the same assignment without the null check, so a null instance fails
   * on the field write.
   */
  public static void injectPresenter(
      PartCarDetailActivity instance, Provider<PartCarDetailPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
