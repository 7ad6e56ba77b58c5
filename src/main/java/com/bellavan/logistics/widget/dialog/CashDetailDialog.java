/*
 * Builds a dialog that shows three amount strings, with a tv_know view whose click runs the
 * caller's listener and then closes the dialog. builder() must run before the setters, because it
 * inflates the layout and binds the views they write to. The setters return this, so calls can be
 * chained before show().
 */
package com.bellavan.logistics.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellavan.baseutillib.tools.system.ScreenUtils;
import com.bellavan.logistics.R;

public class CashDetailDialog {

    private Activity context;
    private Dialog dialog;
    private LinearLayout ll_root;
    private TextView tv_know;
    private TextView tv_current_cash;
    private TextView tv_should_cash;
    private TextView tv_balance_cash;
    private LinearLayout ll_balance;

    public CashDetailDialog(Activity context) {
        this.context = context;
    }

    /**
     * Each call inflates a fresh view and rebinds every field to it, so text or listeners set
     * before a later builder() call are lost.
     */
    public CashDetailDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cash_detail_dialog, null);
        ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
        tv_current_cash = (TextView) view.findViewById(R.id.tv_current_cash);
        tv_should_cash = (TextView) view.findViewById(R.id.tv_should_cash);
        tv_balance_cash = (TextView) view.findViewById(R.id.tv_balance_cash);
        ll_balance = (LinearLayout) view.findViewById(R.id.ll_balance);
        tv_know = (TextView) view.findViewById(R.id.tv_know);

        // The Dialog is created only on the first builder() call; each call sets the new content view.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.AlertDialogStyle);
        }
        dialog.setContentView(view);
        // The root is sized to 80% of screen width, e.g. 864 px on a 1080 px screen. FrameLayout
        // params are used to match the dialog's content container.
        ll_root.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtils.getWidth(context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public CashDetailDialog setKnowListener(final View.OnClickListener listener) {
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first and then the dialog closes, so the listener
                // must not be null.
                listener.onClick(v);
                dismissDialog();
            }
        });
        return this;
    }

    public CashDetailDialog setCashInfo(String current, String should, String balance) {
        // A null argument leaves that field's text unchanged.
        if (current != null)
            tv_current_cash.setText(current);
        if (should != null)
            tv_should_cash.setText(should);
        if (balance != null) {
            // balance must be a numeric string, because Double.parseDouble throws
            // NumberFormatException otherwise. A value such as "0" or "0.00" hides the whole
            // balance row instead of showing a zero.
            if (Double.parseDouble(balance) == 0) {
                ll_balance.setVisibility(View.GONE);
            } else {
                ll_balance.setVisibility(View.VISIBLE);
                tv_balance_cash.setText(balance);
            }
        }
        return this;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 关闭dialog
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
