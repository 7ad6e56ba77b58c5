/*
 * Looks up each bound view of ArrivedSendActivity by id and assigns it to the matching field,
 * keeping the activity so unbind can later null every field. Binding happens once in the
 * constructor, and unbind may run only once afterward.
 */
package com.bellavan.logistics.view.waybill.send;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class ArrivedSendActivity_ViewBinding<T extends ArrivedSendActivity> implements Unbinder {
    protected T target;

    public ArrivedSendActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name identifies the field in that error.
        target.recycleView = finder.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.rlRoot = finder.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCannotSend = finder.findRequiredViewAsType(source, R.id.tv_can_not_send, "field 'tvCannotSend'", TextView.class);
        target.tvSendAddr = finder.findRequiredViewAsType(source, R.id.tv_send_addr, "field 'tvSendAddr'", TextView.class);
        target.llSendHeader = finder.findRequiredViewAsType(source, R.id.ll_send_header, "field 'llSendHeader'", LinearLayout.class);
        target.tvBottomNotice = finder.findRequiredViewAsType(source, R.id.tv_bottom_notice, "field 'tvBottomNotice'", TextView.class);
        target.btnSendFinish = finder.findRequiredViewAsType(source, R.id.btn_send_finish, "field 'btnSendFinish'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call clears target at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the references to the views held by the activity.
        target.recycleView = null;
        target.rlRoot = null;
        target.tvUserName = null;
        target.tvPhone = null;
        target.tvCannotSend = null;
        target.tvSendAddr = null;
        target.llSendHeader = null;
        target.tvBottomNotice = null;
        target.btnSendFinish = null;

        this.target = null;
    }
}
