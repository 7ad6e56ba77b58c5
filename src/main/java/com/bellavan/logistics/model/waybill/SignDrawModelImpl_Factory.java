package com.bellavan.logistics.model.waybill;

import dagger.internal.Factory;

/**
 * The single enum constant is the one shared factory, and every get() builds a new model.
 */
public enum SignDrawModelImpl_Factory implements Factory<SignDrawModelImpl> {
    INSTANCE;
    /**
     * Provides a {@link Factory} of {@link SignDrawModelImpl}.
     *
     * @return the shared {@link Factory} of {@link SignDrawModelImpl}
     */
    public static Factory<SignDrawModelImpl> create() {
        return INSTANCE;
    }

    @Override
    public SignDrawModelImpl get() {
        return new SignDrawModelImpl();
    }
}
