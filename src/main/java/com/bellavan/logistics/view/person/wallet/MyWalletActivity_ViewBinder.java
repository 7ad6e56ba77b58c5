/*
 * Binds a MyWalletActivity by creating its view binding, which resolves the views at once and
 * returns the Unbinder that clears them.
 */
package com.bellavan.logistics.view.person.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWalletActivity_ViewBinder implements ViewBinder<MyWalletActivity> {
    @Override
    public Unbinder bind(Finder finder, MyWalletActivity target, Object source) {
        return new MyWalletActivity_ViewBinding<>(target, finder, source);
    }
}
