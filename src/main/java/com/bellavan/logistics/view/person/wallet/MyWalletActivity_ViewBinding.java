/*
 * The constructor resolves the five views by id and writes them into the activity's fields. Each
 * lookup fails if the view is missing or of the wrong type, so a layout without any of these ids
 * cannot bind. unbind sets all of them and the target to null, and calling it twice throws
 * IllegalStateException.
 */
package com.bellavan.logistics.view.person.wallet;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity>
        implements Unbinder {
    protected T target;

    public MyWalletActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mTvCashMoney = finder.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'mTvCashMoney'", TextView.class);
        // The deposit entry is a LinearLayout rather than a TextView, matching the type of its
        // field in the activity.
        target.mLlDepositManger = finder.findRequiredViewAsType(source, R.id.ll_deposit_manger, "field 'mLlDepositManger'", LinearLayout.class);
        target.mTvWalletAmount = finder.findRequiredViewAsType(source, R.id.tv_wallet_amuount, "field 'mTvWalletAmount'", TextView.class);
        target.mTvGuaranteeAmount = finder.findRequiredViewAsType(source, R.id.tv_guarantee_amount, "field 'mTvGuaranteeAmount'", TextView.class);
        target.mTvRule = finder.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvCashMoney = null;
        target.mLlDepositManger = null;
        target.mTvWalletAmount = null;
        target.mTvGuaranteeAmount = null;
        target.mTvRule = null;

        this.target = null;
    }
}
