/*
 * Dagger factory singleton that constructs a new MainModelImpl each time get is called.
 */
package com.bellavan.logistics.model.main;

import dagger.internal.Factory;

public enum MainModelImpl_Factory implements Factory<MainModelImpl> {
	INSTANCE;
	@Override
	public MainModelImpl get() {
		return new MainModelImpl();
	}

	public static Factory<MainModelImpl> create() {
		return INSTANCE;
	}

}
