/*
 * Builds a Dialog that asks the user for free text, with a title, a multi-line input field and
 * confirm and cancel buttons. builder inflates the layout and must run before any setter, since
 * every setter touches views it looks up. The setters configure the field and buttons and return
 * this for chaining. setPositiveButton passes only trimmed, non-empty input to the caller's
 * onSelectedListenter and keeps the dialog open otherwise. show then displays it, and
 * dismissDialog closes it and drops the Dialog.
 */
package com.bellavan.logistics.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellavan.logistics.R;
import com.bellavan.logistics.widget.toast.ToastUtils;

public class InputInfoDailog {
    private Activity context;
    private  EditText et_input_reason;
    private  TextView btn_pos;
    private  TextView btn_neg;
    private  TextView tvSelectTitle;
    private Dialog dialog;
    private RelativeLayout rl_red_dialog_content;

    public InputInfoDailog(Activity context) {
        this.context=context;

    }

    public InputInfoDailog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_info,null);

        tvSelectTitle=view.findViewById(R.id.tv_select_title);
        et_input_reason=view.findViewById(R.id.et_input_reason);
        rl_red_dialog_content=view.findViewById(R.id.rl_red_dialog_content);
        btn_pos=view.findViewById(R.id.btn_pos);
        btn_neg=view.findViewById(R.id.btn_neg);

        // 定义Dialog布局和参数
        if(dialog==null){
            dialog = new Dialog(context,R.style.ADDialogStyle);
        }
        // This sits outside the null check, so a reused Dialog always gets the freshly inflated
        // view that the fields now point to.
        dialog.setContentView(view);

        rl_red_dialog_content.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //默认输入文本
        et_input_reason.setVisibility(View.VISIBLE);
        // Only the multi-line flag is set, with no input class; setEditTextInputType replaces this
        // value.
        et_input_reason.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        return this;
    }


    /**
     * title
     */
    public InputInfoDailog setTitle(String str) {
        // A non-empty title makes the view visible; an empty one leaves its visibility as the
        // layout sets it, and the text is set in both cases.
        if(!TextUtils.isEmpty(str)){
            tvSelectTitle.setVisibility(View.VISIBLE);
        }
        tvSelectTitle.setText(str);
        return this;
    }

    /**
     * inputType
     * * 数字：InputType.TYPE_CLASS_NUMBER
     * 密码：InputType.TYPE_TEXT_VARIATION_PASSWORD
     * 电话号码：InputType.TYPE_CLASS_PHONE
     * 邮箱：InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT
     */

    public InputInfoDailog setEditTextInputType(int inputType) {
        // The multi-line flag is always ORed in, so for example TYPE_CLASS_NUMBER becomes
        // TYPE_CLASS_NUMBER | TYPE_TEXT_FLAG_MULTI_LINE.
        et_input_reason.setInputType(inputType| InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        return this;
    }

    public InputInfoDailog setEditTextNum(int num) {
        // Replaces any existing filters with a single cap of num characters.
        et_input_reason.setFilters(new InputFilter[] { new InputFilter.LengthFilter(num) });
        return this;
    }
    public InputInfoDailog setMinLinesNum(int num) {
        et_input_reason.setMinLines(num);
        return this;
    }



    public InputInfoDailog setEditText(String str) {
        et_input_reason.setText(str);
        return this;
    }
    public InputInfoDailog setEditTextHint(String str) {
        et_input_reason.setHint(str);
        return this;
    }

    /**
     * title
     */
    public InputInfoDailog setTitleColor(int params) {
        // params must be a color resource id, resolved through the Activity's resources, not a raw
        // color value.
        tvSelectTitle.setTextColor(context.getResources().getColor(params));
        return this;
    }

    /**
     * 确定按钮文字颜色
     */
    public InputInfoDailog setPosBtnColor(int params) {
        btn_pos.setTextColor(context.getResources().getColor(params));
        return this;
    }
    /**
     * 取消按钮文字颜色
     */
    public InputInfoDailog setNaviBtnColor(int params) {
        btn_neg.setTextColor(context.getResources().getColor(params));
        return this;
    }

    /**
     * 取消按钮监听
     */
    public InputInfoDailog setNegativeButton(String btnName, final View.OnClickListener listener) {
        // Only the exact empty string falls back to the default label; any other value, including
        // whitespace, is shown as given.
        if ("".equals(btnName)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(btnName);
        }

        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before the dismiss and must not be null.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 确定按钮监听
     */
    public InputInfoDailog setPositiveButton(String btnName, final onSelectedListenter listener) {
        if ("".equals(btnName)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(btnName);
        }

        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding whitespace is removed before the check, so "  abc " is delivered as
                // "abc". Input of only spaces counts as empty, which shows a toast and keeps the
                // dialog open.
                String content=et_input_reason.getText().toString().trim();
                if(!TextUtils.isEmpty(content)){
                    listener.selectedPosition(content);
                    // Dismisses directly without clearing the field, unlike dismissDialog, so show
                    // can display this Dialog again.
                    dialog.dismiss();
                }else {
                    ToastUtils.showShortToast("填写处不能为空");
                }

            }
        });
        return this;
    }

    /**
     * 设置是否允许点击空白区域关闭
     */
    public void setDialogOnTouchClose(boolean  cancel){
        if(dialog!=null){
            dialog.setCanceledOnTouchOutside(cancel);
        }

    }

    /**
     * 设置是否允许监听返回键
     */
    public void setOnBackKeyClose(final boolean  isNoBack){
        if(dialog!=null){
            // When isNoBack is true, only the Back key is consumed. Cancelable is turned off
            // regardless of the flag.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return isNoBack && keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
            setCancelable(false);
        }
    }

    /**
     * 设置Dialog是否可取消
     */
    private void setCancelable(boolean  result){
        // Dereferences dialog directly; the only caller reaches it after the null check in
        // setOnBackKeyClose.
        dialog.setCancelable(result);
    }

    public void show() {
        if(dialog!=null){
            dialog.show();
        }
    }

 public void dismissDialog(){
        if (dialog != null) {
            dialog.dismiss();
            // After this, show does nothing until builder creates a new Dialog.
            dialog = null;
        }
 }



    public interface onSelectedListenter {
        void selectedPosition(String test);
    }
}
