package com.bellavan.logistics.view.novicenavigation;

import com.bellavan.logistics.presenter.novicenavigation.NavSendBillPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavSendBillTerseActivity_MembersInjector implements MembersInjector<NavSendBillTerseActivity> {
  private final Provider<NavSendBillPreImpl> presenterProvider;

  public NavSendBillTerseActivity_MembersInjector(Provider<NavSendBillPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavSendBillTerseActivity> create(
      Provider<NavSendBillPreImpl> presenterProvider) {
    return new NavSendBillTerseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavSendBillTerseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NavSendBillTerseActivity instance,
      Provider<NavSendBillPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
