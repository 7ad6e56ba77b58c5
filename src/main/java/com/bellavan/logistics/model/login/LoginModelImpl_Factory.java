/*
 * Dagger factory singleton; each get call constructs a new LoginModelImpl.
 */
package com.bellavan.logistics.model.login;

import dagger.internal.Factory;

public enum LoginModelImpl_Factory implements Factory<LoginModelImpl> {
	INSTANCE;

	@Override
	public LoginModelImpl get() {
		return new LoginModelImpl();
	}

	public static Factory<LoginModelImpl> create() {
		return INSTANCE;
	}
}
