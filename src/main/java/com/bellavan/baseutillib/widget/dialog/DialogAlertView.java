package com.bellavan.baseutillib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellavan.baseutillib.R;

/**
 * 系统状态提示框（无网络、无定位、权限申请等）：标题、内容与一到两个按钮。
 * Uses the same layout as CommonDialog. A button appears only once its setter has run; tapping it
 * runs the caller's listener and then closes the dialog.
 */
public class DialogAlertView {
    private Context context;
    private Dialog dialog;
    private TextView txtTitle, txtMsg, btnNeg, btnPos;
    private View lineBtn;

    public DialogAlertView(Context context) {
        this.context = context;
    }

    /**
     * Must be called before any setter; every view field and the dialog are assigned here.
     */
    public DialogAlertView builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.basetools_dialog_common, null);
        txtTitle = view.findViewById(R.id.tv_common_dialog_title);
        txtMsg = view.findViewById(R.id.tv_common_dialog_msg);
        btnNeg = view.findViewById(R.id.btn_common_dialog_neg);
        btnPos = view.findViewById(R.id.btn_common_dialog_pos);
        lineBtn = view.findViewById(R.id.v_common_dialog_line);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public DialogAlertView setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public DialogAlertView setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 点击外部是否关闭
     */
    public void setDialogOnTouchClose(boolean isOnTouchClose) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isOnTouchClose);
        }
    }

    public DialogAlertView setPositiveButton(String text, final View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            btnPos.setText(text);
        }
        btnPos.setVisibility(View.VISIBLE);
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        updateButtonLine();
        return this;
    }

    public DialogAlertView setNegativeButton(String text, final View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            btnNeg.setText(text);
        }
        btnNeg.setVisibility(View.VISIBLE);
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        updateButtonLine();
        return this;
    }

    /**
     * Showing an already visible dialog does nothing new.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Keeps the dialog, so show() can open it again later.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void updateButtonLine() {
        boolean both = btnPos.getVisibility() == View.VISIBLE && btnNeg.getVisibility() == View.VISIBLE;
        lineBtn.setVisibility(both ? View.VISIBLE : View.GONE);
    }
}
