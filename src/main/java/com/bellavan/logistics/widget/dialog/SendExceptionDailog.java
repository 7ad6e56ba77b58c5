/*
 * Shows a dialog where the user types an exception reason and then confirms or cancels. builder
 * inflates the layout, binds the title, notice, input and button fields, sets the content view,
 * and makes the notice and input visible. The setters and button methods use those fields, so
 * builder must run first. The positive button passes the trimmed text to onSelectedListenter when
 * it is not empty and closes the dialog in either case.
 */
package com.bellavan.logistics.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bellavan.logistics.R;
import com.bellavan.logistics.widget.toast.ToastUtils;

/**
 * 上传异常
 */
public class SendExceptionDailog {
    private Activity context;
    private Dialog dialog;

    private TextView tvSelectTitle,tv_all_re_notice;
    private EditText et_input_reason;
    private TextView btn_pos;
    private TextView btn_neg;

    public SendExceptionDailog(Activity context) {
        this.context = context;
    }

    public SendExceptionDailog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_send_exception_item, null);
        tvSelectTitle = view.findViewById(R.id.tv_select_title);
        tv_all_re_notice = view.findViewById(R.id.tv_all_re_notice);

        et_input_reason = view.findViewById(R.id.et_input_reason);
        btn_pos = (TextView) view.findViewById(R.id.btn_pos);
        btn_neg = (TextView) view.findViewById(R.id.btn_neg);

        // 定义Dialog布局和参数
        if (dialog == null) {
            // The Dialog is created once and reused, but each builder call replaces its content
            // view with the newly inflated layout.
            dialog = new Dialog(context, R.style.ADDialogStyle);
        }
        dialog.setContentView(view);
        tv_all_re_notice.setVisibility(View.VISIBLE);
        et_input_reason.setVisibility(View.VISIBLE);
        return this;
    }


    public SendExceptionDailog setTitle(String title) {
        // Visibility is only ever switched on here, so an empty title leaves the title view as the
        // layout set it.
        if (!TextUtils.isEmpty(title)) {
            tvSelectTitle.setVisibility(View.VISIBLE);
        }
        tvSelectTitle.setText(title);
        return this;
    }


    public SendExceptionDailog setTitleColor(int colorId) {
        tvSelectTitle.setTextColor(context.getResources().getColor(colorId));
        return this;
    }


    public SendExceptionDailog setPosBtnColor(int colorId) {
        btn_pos.setTextColor(context.getResources().getColor(colorId));
        return this;
    }

    public SendExceptionDailog setNaviBtnColor(int colorId) {
        btn_neg.setTextColor(context.getResources().getColor(colorId));
        return this;
    }

    public SendExceptionDailog setNegativeButton(String str, final View.OnClickListener listener) {
        // An empty label falls back to "取消". The caller's listener runs before the dialog is
        // dismissed and must not be null.
        if("".equals(str)){
            btn_neg.setText("取消");
        }else{
            btn_neg.setText(str);
        }
        btn_neg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;

    }

    public SendExceptionDailog setPositiveButton(String str,
                                                  final onSelectedListenter listener) {
        if("".equals(str)){
            btn_pos.setText("确定");
        }else{
            btn_pos.setText(str);
        }

        btn_pos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The reason is trimmed, so input of only spaces counts as empty and shows the
                // toast instead of calling the listener.
                String et_reason = et_input_reason.getText().toString().trim();
                if(!TextUtils.isEmpty(et_reason)){
                    listener.selectedPosition(et_reason);
                }else{
                    ToastUtils.showShortToast("请填写拒收原因");
                }
                // Dismiss runs on both branches, so an empty reason closes the dialog after the
                // toast without the listener being called.
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 设置点击空白处是否关闭
     * @param isClose
     */
    public void setDialogOnTouchClose(boolean isClose ) {

        // Has no effect if called before builder.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isClose);}
    }

    /**
     * 设置BackKey的监听事件，返回true时拦截返回键
     * @param isNoBack
     */
    public void setOnBackKeyClose(final boolean isNoBack ) {

        if (dialog != null) {

            // Returns isNoBack for the back key only. The dialog is then made non-cancelable
            // whatever the argument.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {

                    return isNoBack && keyCode == KeyEvent.KEYCODE_BACK;
                }
            });

            setCancelable(false);
        }
    }


    /**
     * Assumes dialog is not null; its only caller checks that first.
     */
    private void setCancelable(boolean canelable) {
        dialog.setCancelable(canelable);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
    /**
     * Clears the field, so show does nothing until builder is called again.
     */
    public void dismissDialog () {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

    }

    public interface onSelectedListenter {
        /**
         * Receives the trimmed, non-empty reason text.
         */
        void selectedPosition(String str);
    }
    
    
}
