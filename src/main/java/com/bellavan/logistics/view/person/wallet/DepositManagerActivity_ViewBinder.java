/*
 * Binds a DepositManagerActivity by creating its view binding, which looks up the views
 * immediately and returns the Unbinder that later clears them.
 */
package com.bellavan.logistics.view.person.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepositManagerActivity_ViewBinder implements ViewBinder<DepositManagerActivity> {
    @Override
    public Unbinder bind(Finder finder, DepositManagerActivity target, Object source) {
        return new DepositManagerActivity_ViewBinding<>(target, finder, source);
    }
}
