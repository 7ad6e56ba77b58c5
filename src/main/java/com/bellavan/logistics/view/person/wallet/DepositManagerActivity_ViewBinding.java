/*
 * The constructor looks up the three text views by id and writes them into the activity's fields;
 * findRequiredViewAsType fails if a view is missing or has another type. unbind sets those fields
 * and the stored target to null, so a second unbind throws.
 */
package com.bellavan.logistics.view.person.wallet;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class DepositManagerActivity_ViewBinding<T extends DepositManagerActivity>
        implements Unbinder {
    protected T target;

    public DepositManagerActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tvGuarantee = finder.findRequiredViewAsType(source, R.id.tv_guarantee, "field 'tvGuarantee'", TextView.class);
        target.tvNeedGuarantee = finder.findRequiredViewAsType(source, R.id.tv_need_guarantee, "field 'tvNeedGuarantee'", TextView.class);
        target.tvAddExtract = finder.findRequiredViewAsType(source, R.id.tv_add_extract, "field 'tvAddExtract'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvGuarantee = null;
        target.tvNeedGuarantee = null;
        target.tvAddExtract = null;

        this.target = null;
    }
}
