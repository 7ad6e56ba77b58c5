package com.bellavan.logistics.view.waybill.send;

import com.bellavan.logistics.presenter.waybill.SendBillPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendBillTerseActivity_MembersInjector
    implements MembersInjector<SendBillTerseActivity> {
  private final Provider<SendBillPreImpl> presenterProvider;

  public SendBillTerseActivity_MembersInjector(Provider<SendBillPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendBillTerseActivity> create(
      Provider<SendBillPreImpl> presenterProvider) {
    return new SendBillTerseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendBillTerseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SendBillTerseActivity instance, Provider<SendBillPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
