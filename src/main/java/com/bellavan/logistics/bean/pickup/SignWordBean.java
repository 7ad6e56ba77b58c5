/*
 * Wraps a single android Bitmap holding a signature.
 */
package com.bellavan.logistics.bean.pickup;

import android.graphics.Bitmap;

public class SignWordBean {
    public Bitmap signBm;
}
