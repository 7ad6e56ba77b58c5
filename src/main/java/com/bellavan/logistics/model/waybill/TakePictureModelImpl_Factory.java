package com.bellavan.logistics.model.waybill;

import dagger.internal.Factory;

/**
 * The single enum constant is the one shared factory. Each get() returns a new
 * TakePictureModelImpl, and nothing is cached.
 */
public enum TakePictureModelImpl_Factory implements Factory<TakePictureModelImpl> {
    INSTANCE;
    /**
     * Provides a {@link Factory} of {@link TakePictureModelImpl}.
     *
     * @return the shared {@link Factory} of {@link TakePictureModelImpl}
     */
    public static Factory<TakePictureModelImpl> create() {
        return INSTANCE;
    }

    @Override
    public TakePictureModelImpl get() {
        return new TakePictureModelImpl();
    }
}
