/*
 * Dagger factory for SendBillPreImpl. get() constructs a presenter from the model provider's
 * current value and then runs the members injector on it before returning it; the static create
 * method wraps both dependencies into a factory.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.model.waybill.SendBillModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendBillPreImpl_Factory implements Factory<SendBillPreImpl> {
  private final MembersInjector<SendBillPreImpl> sendBillPreImplMembersInjector;

  private final Provider<SendBillModelImpl> modelProvider;

  public SendBillPreImpl_Factory(
      MembersInjector<SendBillPreImpl> sendBillPreImplMembersInjector,
      Provider<SendBillModelImpl> modelProvider) {
    this.sendBillPreImplMembersInjector = sendBillPreImplMembersInjector;
    this.modelProvider = modelProvider;
  }

  /**
   * A new presenter is built on every call, so any sharing of one instance depends on how the
   * component holds this factory.
   */
  @Override
  public SendBillPreImpl get() {
    return MembersInjectors.injectMembers(
        sendBillPreImplMembersInjector, new SendBillPreImpl(modelProvider.get()));
  }

  public static Factory<SendBillPreImpl> create(
      MembersInjector<SendBillPreImpl> sendBillPreImplMembersInjector,
      Provider<SendBillModelImpl> modelProvider) {
    return new SendBillPreImpl_Factory(sendBillPreImplMembersInjector, modelProvider);
  }
}
