package com.bellavan.baseutillib.tools.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bellavan.baseutillib.R;

/**
 * 加载中的Dialog：转圈加文字
 */
public class ProgressDialog extends Dialog {

    private final TextView tvLoading;

    public ProgressDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.basetools_progress_dialog, null);
        tvLoading = view.findViewById(R.id.basetools_tv_loading);
        setContentView(view);
        // By default a touch outside does not close it; the back key does.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置加载时显示的文字
     */
    public void setText(String text) {
        tvLoading.setText(text);
    }

    /**
     * 返回键是否关闭dialog
     *
     * @param isNoBack true 返回键不关闭 false 返回键关闭
     */
    public void setOnBackKeyClose(final boolean isNoBack) {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key keeps the dialog open; other keys pass through.
                return isNoBack && keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /**
     * 点击dialog外部是否关闭
     */
    public void setCancelOnTouchClose(boolean isClose) {
        setCanceledOnTouchOutside(isClose);
    }
}
