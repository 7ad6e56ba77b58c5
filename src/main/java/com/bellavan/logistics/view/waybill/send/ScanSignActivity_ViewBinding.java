/*
 * Binds ScanSignActivity's view fields to views found by id in a source, and sends clicks on the
 * refresh-check row and the sign-for row to the activity's onViewClicked. The constructor does
 * every lookup at once, and each required lookup fails if its id is missing, so the layout must
 * contain every listed view. unbind reverses the work: it nulls each field, detaches both click
 * listeners and clears target, and it may run only once.
 */
package com.bellavan.logistics.view.waybill.send;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class ScanSignActivity_ViewBinding<T extends ScanSignActivity> implements Unbinder {
    /**
     * Held until unbind; a null target marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept so unbind can take the click listener off the refresh-check row again.
     */
    private View view2131296687;

    /**
     * Kept so unbind can take the click listener off the sign-for row again.
     */
    private View view2131296937;

    public ScanSignActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.tvOrderId = finder.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvPleaseSign = finder.findRequiredViewAsType(source, R.id.tv_please_sign, "field 'tvPleaseSign'", TextView.class);
        target.ivQr = finder.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
        target.ivRefreshCircle = finder.findRequiredViewAsType(source, R.id.iv_refresh_circle, "field 'ivRefreshCircle'", ImageView.class);
        // The row is fetched as a plain View first because the same instance serves both the typed
        // field and the click listener.
        view2131296687 = finder.findRequiredView(source, R.id.ll_refresh_check, "field 'llRefreshCheck' and method 'onViewClicked'");
        target.llRefreshCheck = finder.castView(view2131296687, R.id.ll_refresh_check, "field 'llRefreshCheck'", LinearLayout.class);
        ((View) view2131296687).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener suppresses repeated taps that arrive together. Both rows
            // share onViewClicked, so that method must tell them apart by the view's id.
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        view2131296937 = finder.findRequiredView(source, R.id.rl_sign_for, "field 'rlSignFor' and method 'onViewClicked'");
        target.rlSignFor = finder.castView(view2131296937, R.id.rl_sign_for, "field 'rlSignFor'", RelativeLayout.class);
        ((View) view2131296937).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOtherReceiveMothed = finder.findRequiredViewAsType(source, R.id.tv_other_receive_mothed, "field 'tvOtherReceiveMothed'", TextView.class);
        target.tvItemMethodText = finder.findRequiredViewAsType(source, R.id.tv_item_method_text, "field 'tvItemMethodText'", TextView.class);
        target.ivArrowRight = finder.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
        target.tvShouldCash = finder.findRequiredViewAsType(source, R.id.tv_should_cash, "field 'tvShouldCash'", TextView.class);
        target.llShouldCash = finder.findRequiredViewAsType(source, R.id.ll_should_cash, "field 'llShouldCash'", LinearLayout.class);
        target.tvStatusTest = finder.findRequiredViewAsType(source, R.id.tv_status_test, "field 'tvStatusTest'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvOrderId = null;
        target.tvPleaseSign = null;
        target.ivQr = null;
        target.ivRefreshCircle = null;
        target.llRefreshCheck = null;
        target.llRoot = null;
        target.rlSignFor = null;
        target.tvOtherReceiveMothed = null;
        target.tvItemMethodText = null;
        target.ivArrowRight = null;
        target.tvShouldCash = null;
        target.llShouldCash = null;
        target.tvStatusTest = null;

        ((View) view2131296687).setOnClickListener(null);
        // The listener is removed before the reference is dropped, so the view no longer keeps the
        // anonymous listener, which captures target.
        view2131296687 = null;
        ((View) view2131296937).setOnClickListener(null);
        view2131296937 = null;

        this.target = null;
    }
}
