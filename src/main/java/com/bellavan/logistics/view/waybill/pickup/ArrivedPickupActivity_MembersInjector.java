/*
 * Fills the presenter field of an ArrivedPickupActivity from a Provider. An instance made by
 * create() does this in injectMembers, and the static injectPresenter does the same for a given
 * provider without an injector instance.
 */
package com.bellavan.logistics.view.waybill.pickup;

import com.bellavan.logistics.presenter.waybill.ArrivedPickupPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrivedPickupActivity_MembersInjector implements MembersInjector<ArrivedPickupActivity> {
	private final Provider<ArrivedPickupPresenterImpl> presenterProvider;

	public ArrivedPickupActivity_MembersInjector(
			Provider<ArrivedPickupPresenterImpl> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<ArrivedPickupActivity> create(
			Provider<ArrivedPickupPresenterImpl> presenterProvider) {
		return new ArrivedPickupActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(ArrivedPickupActivity instance) {
		// Rejects a null activity before any field is written.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each call takes the presenter from presenterProvider.get(); whether it is a shared
		// instance depends on the provider's scope.
		instance.presenter = presenterProvider.get();
	}

	public static void injectPresenter(ArrivedPickupActivity instance,
									   Provider<ArrivedPickupPresenterImpl> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
