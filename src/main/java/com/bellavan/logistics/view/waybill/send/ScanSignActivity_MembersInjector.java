/*
 * Sets the scan-sign activity's presenter field from a Dagger provider. injectMembers rejects a
 * null activity with a NullPointerException; the static injectPresenter assigns without that
 * check. Each call takes a new get() from the provider, so whether instances are shared depends on
 * how the provider is scoped.
 */
package com.bellavan.logistics.view.waybill.send;

import com.bellavan.logistics.presenter.waybill.ScanSignPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanSignActivity_MembersInjector implements MembersInjector<ScanSignActivity> {
  private final Provider<ScanSignPresenterImpl> presenterProvider;

  public ScanSignActivity_MembersInjector(Provider<ScanSignPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScanSignActivity> create(
      Provider<ScanSignPresenterImpl> presenterProvider) {
    return new ScanSignActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScanSignActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ScanSignActivity instance, Provider<ScanSignPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
