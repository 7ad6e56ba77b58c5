/*
 * Binds a SendBillTerseActivity's views and two click handlers, and later undoes that binding. The
 * constructor looks up each required view id in the source and stores it in the matching target
 * field. It attaches debouncing click listeners to the part-return and all-refuse buttons, and
 * both listeners call the target's onViewClicked. The two button views are kept in fields so
 * unbind can detach their listeners. unbind nulls every bound field, removes both listeners and
 * clears the target, so a second call throws IllegalStateException.
 */
package com.bellavan.logistics.view.waybill.send;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class SendBillTerseActivity_ViewBinding<T extends SendBillTerseActivity> implements Unbinder {
    /**
     * Holds the activity until unbind; a null value is what marks the bindings as already cleared.
     */
    protected T target;
    /**
     * Kept only so unbind can remove this button's click listener.
     */
    private View view2131296363;
    private View view2131296348;

    public SendBillTerseActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.tvReceivedInfo = finder.findRequiredViewAsType(source, R.id.tv_received_info, "field 'tvReceivedInfo'", TextView.class);
        target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvPayKind = finder.findRequiredViewAsType(source, R.id.tv_pay_kind, "field 'tvPayKind'", TextView.class);
        target.llTable = finder.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
        target.llBottomReturn = finder.findRequiredViewAsType(source, R.id.ll_bottom_return, "field 'llBottomReturn'", LinearLayout.class);
        target.rlItemReturnStatus = finder.findRequiredViewAsType(source, R.id.rl_item_return_status, "field 'rlItemReturnStatus'", RelativeLayout.class);
        target.btnSureCommit = finder.findRequiredViewAsType(source, R.id.btn_sure_commit, "field 'btnSureCommit'", TextView.class);
        target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.tvCheckStatus = finder.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
        target.tvSaveStatus = finder.findRequiredViewAsType(source, R.id.tv_save_status, "field 'tvSaveStatus'", TextView.class);
        target.rlLookOtherSend = finder.findRequiredViewAsType(source, R.id.rl_look_other_send, "field 'rlLookOtherSend'", RelativeLayout.class);
        View view;
        // The view is looked up and cast in two steps because the same view is needed both for the
        // field and for attaching a listener.
        view = finder.findRequiredView(source, R.id.btn_part_return, "field 'btnPartReturn' and method 'onViewClicked'");
        target.btnPartReturn = finder.castView(view, R.id.btn_part_return, "field 'btnPartReturn'", Button.class);
        view2131296363 = view;
        // Both buttons call the one handler with the clicked view, so onViewClicked must tell them
        // apart by the view it receives; the debouncing listener drops a repeat click that arrives
        // before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_all_refuse, "field 'btnAllRefuse' and method 'onViewClicked'");
        target.btnAllRefuse = finder.castView(view, R.id.btn_all_refuse, "field 'btnAllRefuse'", Button.class);
        view2131296348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvReceivedInfo = null;
        target.tvOrderNum = null;
        target.tvPayKind = null;
        target.llTable = null;
        target.llBottomReturn = null;
        target.rlItemReturnStatus = null;
        target.btnSureCommit = null;
        target.scrollView = null;
        target.tvCheckStatus = null;
        target.tvSaveStatus = null;
        target.rlLookOtherSend = null;
        target.btnPartReturn = null;
        target.btnAllRefuse = null;

        // Detaching the listener drops the anonymous listener's reference to the target activity
        // before the stored view reference is cleared.
        view2131296363.setOnClickListener(null);
        view2131296363 = null;
        view2131296348.setOnClickListener(null);
        view2131296348 = null;

        this.target = null;
    }
}
