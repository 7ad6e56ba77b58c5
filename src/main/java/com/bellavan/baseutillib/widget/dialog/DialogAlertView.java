package com.bellavan.baseutillib.widget.dialog;

import android.content.Context;
import android.view.View;

/**
 * 系统状态提示框（无网络、无定位、权限申请等）：标题、内容与一到两个按钮。
 * The plain form of CommonDialog: a button appears only once its setter has run; tapping it runs
 * the caller's listener and then closes the dialog.
 */
public class DialogAlertView {
    private final CommonDialog dialog;

    public DialogAlertView(Context context) {
        dialog = new CommonDialog(context);
    }

    /**
     * Must be called before any setter.
     */
    public DialogAlertView builder() {
        dialog.builder();
        return this;
    }

    public DialogAlertView setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public DialogAlertView setMsg(String msg) {
        dialog.setMsg(msg);
        return this;
    }

    /**
     * 点击外部是否关闭
     */
    public void setDialogOnTouchClose(boolean isOnTouchClose) {
        dialog.setDialogOnTouchClose(isOnTouchClose, null);
    }

    public DialogAlertView setPositiveButton(String text, View.OnClickListener listener) {
        dialog.setPositiveButton(text, listener);
        return this;
    }

    public DialogAlertView setNegativeButton(String text, View.OnClickListener listener) {
        dialog.setNegativeButton(text, listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Keeps the dialog, so show() can open it again later.
     */
    public void dismissDialog() {
        dialog.dismissDialog();
    }
}
