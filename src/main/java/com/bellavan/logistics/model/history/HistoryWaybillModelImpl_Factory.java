/*
 * Dagger factory singleton; get returns a fresh HistoryWaybillModelImpl each time it is called.
 */
package com.bellavan.logistics.model.history;

import dagger.internal.Factory;

public enum HistoryWaybillModelImpl_Factory  implements Factory<HistoryWaybillModelImpl> {
	INSTANCE;

	@Override
	public HistoryWaybillModelImpl get() {
		return new HistoryWaybillModelImpl();
	}

	public static Factory<HistoryWaybillModelImpl> create() {
		return INSTANCE;
	}
}
