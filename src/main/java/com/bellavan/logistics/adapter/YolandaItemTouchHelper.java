/*
 * Keeps the callback passed to ItemTouchHelper and returns it from getCallback, so code holding
 * the helper can reach its callback later.
 */
package com.bellavan.logistics.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;

public class YolandaItemTouchHelper extends ItemTouchHelper {
    private final Callback mCallback;

    public YolandaItemTouchHelper(Callback callback) {
        super(callback);
        mCallback = callback;
    }

    public Callback getCallback() {
        return mCallback;
    }

}
