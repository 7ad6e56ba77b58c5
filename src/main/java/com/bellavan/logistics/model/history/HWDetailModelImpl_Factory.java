/*
 * Dagger factory singleton whose get builds a new HWDetailModelImpl on every call, with no
 * caching.
 */
package com.bellavan.logistics.model.history;

import dagger.internal.Factory;

public enum HWDetailModelImpl_Factory  implements Factory<HWDetailModelImpl> {
	INSTANCE;

	@Override
	public HWDetailModelImpl get() {
		return new HWDetailModelImpl();
	}

	public static Factory<HWDetailModelImpl> create() {
		return INSTANCE;
	}
}
