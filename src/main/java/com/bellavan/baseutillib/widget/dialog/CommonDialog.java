package com.bellavan.baseutillib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellavan.baseutillib.R;
import com.bellavan.baseutillib.widget.checkbox.SmoothCheckBox;

/**
 * 通用提示框：标题、内容、确定/取消按钮，可带“不再提醒”勾选。
 * A button is shown only once its setter has been called. Tapping a button runs the caller's
 * listener first and then closes the dialog.
 */
public class CommonDialog {
    private Context context;
    private Dialog dialog;
    private TextView txtTitle, txtMsg, btnNeg, btnPos;
    private View lineBtn;
    private LinearLayout llNoLonger;
    private SmoothCheckBox cbNoLonger;

    public CommonDialog(Context context) {
        this.context = context;
    }

    /**
     * Must be called before any setter. Each call inflates a fresh view and a fresh Dialog, so an
     * instance kept by the caller can be built again with new texts.
     */
    public CommonDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.basetools_dialog_common, null);
        txtTitle = view.findViewById(R.id.tv_common_dialog_title);
        txtMsg = view.findViewById(R.id.tv_common_dialog_msg);
        btnNeg = view.findViewById(R.id.btn_common_dialog_neg);
        btnPos = view.findViewById(R.id.btn_common_dialog_pos);
        lineBtn = view.findViewById(R.id.v_common_dialog_line);
        llNoLonger = view.findViewById(R.id.ll_common_dialog_no_longer);
        cbNoLonger = view.findViewById(R.id.cb_common_dialog_no_longer);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // 宽度为屏幕宽度的 80%
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * 标题；为空时不显示标题
     */
    public CommonDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 内容；为空时不显示内容
     */
    public CommonDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 内容的对齐方式，例如 Gravity.START；默认居中
     */
    public CommonDialog setMsgGravity(int gravity) {
        txtMsg.setGravity(gravity);
        return this;
    }

    /**
     * 显示“不再提醒”勾选框。The box starts unchecked; the listener hears every change, and
     * tapping the label toggles the box too.
     */
    public CommonDialog setNoLongerPrompt(boolean isShow, SmoothCheckBox.OnCheckedChangeListener listener) {
        llNoLonger.setVisibility(isShow ? View.VISIBLE : View.GONE);
        cbNoLonger.setOnCheckedChangeListener(listener);
        llNoLonger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbNoLonger.toggle();
            }
        });
        return this;
    }

    /**
     * 确定按钮。An empty text keeps the default label "确定"; the listener may be null.
     */
    public CommonDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(btnPos, text, listener);
    }

    /**
     * 取消按钮。An empty text keeps the default label "取消"; the listener may be null.
     */
    public CommonDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(btnNeg, text, listener);
    }

    /**
     * Shows the button; a tap runs the listener, then closes the dialog.
     */
    private CommonDialog setButton(TextView button, String text, final View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
        }
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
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
     * 确定按钮文字颜色，colorRes 为颜色资源 id
     */
    public CommonDialog setPositiveTextColor(int colorRes) {
        btnPos.setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    /**
     * 取消按钮文字颜色，colorRes 为颜色资源 id
     */
    public CommonDialog setNegativeTextColor(int colorRes) {
        btnNeg.setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    /**
     * 是否能取消（返回键、点击外部）
     */
    public CommonDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 点击外部是否关闭；关闭时回调 listener（可为 null）。
     * Passing true also makes the dialog cancelable again, as Dialog itself does.
     */
    public void setDialogOnTouchClose(boolean isOnTouchClose, DialogInterface.OnCancelListener listener) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isOnTouchClose);
            dialog.setOnCancelListener(listener);
        }
    }

    /**
     * isNoBack 为 true 时拦截所有按键。The dialog is made non-cancelable either way, so back never
     * closes it after this call.
     */
    public void setOnBackKeyClose(final boolean isNoBack) {
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    return isNoBack;
                }
            });
            dialog.setCancelable(false);
        }
    }

    /**
     * 返回键交给调用方处理（如退出应用）。The dialog itself stays open; the callback runs once
     * per press, on key release.
     */
    public void setOnBackKeyQuitApp(final DialogOnBacQuitApp onBackKey) {
        onBackKey(onBackKey == null ? null : new Runnable() {
            @Override
            public void run() {
                onBackKey.passOnBackKeyQuitApp();
            }
        });
    }

    /**
     * 返回键交给调用方处理（如进入应用）。Same handling as setOnBackKeyQuitApp.
     */
    public void setOnBackKeyInterApp(final DialogOnBackInterApp onBackKey) {
        onBackKey(onBackKey == null ? null : new Runnable() {
            @Override
            public void run() {
                onBackKey.passOnBackKeyInterApp();
            }
        });
    }

    /**
     * Keeps the dialog open on the back key and runs the callback (may be null) on its release.
     */
    private void onBackKey(final Runnable callback) {
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    if (event.getAction() == KeyEvent.ACTION_UP && callback != null) {
                        callback.run();
                    }
                    return true;
                }
            });
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Keeps the dialog, so a later show() opens it again with the same content.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 两个按钮都显示时才显示中间的分隔线
     */
    private void updateButtonLine() {
        boolean both = btnPos.getVisibility() == View.VISIBLE && btnNeg.getVisibility() == View.VISIBLE;
        lineBtn.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    public interface DialogOnBacQuitApp {
        void passOnBackKeyQuitApp();
    }

    public interface DialogOnBackInterApp {
        void passOnBackKeyInterApp();
    }
}
