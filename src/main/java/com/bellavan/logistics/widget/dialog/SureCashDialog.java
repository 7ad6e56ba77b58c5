/*
 * Shows a dialog for confirming the cash actually collected against an amount due. builder
 * inflates the layout, wires the cancel text, colors part of a fixed notice, restricts input to
 * decimal numbers, and sizes the root to 90% of the screen width. setCash records the amount due
 * and fills it in. The confirm handler from setSureCashListener compares the typed amount with it
 * and passes only amounts from the due amount up to ten above it to SureCash, then dismisses.
 */
package com.bellavan.logistics.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellavan.baseutillib.tools.system.ScreenUtils;
import com.bellavan.logistics.R;
import com.bellavan.logistics.widget.toast.ToastUtils;

/**
 * 确定用户代收 dialog
 */
public class SureCashDialog {
    private Activity context;
    private Dialog dialog;
    private TextView tv_sure_cash_massage;
    private TextView tv_sure_cash_pos;
    private TextView tv_sure_cash_nav;
    private EditText et_sure_cash;
    private LinearLayout ll_sure_cash_root;
    private SureCash sureCash ;
    private double originCash; // 应收时的金额

    public SureCashDialog(Activity context) {
        this.context = context;
    }

    public SureCashDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_sure_cash_dialog, null);
        tv_sure_cash_massage = view.findViewById(R.id.tv_sure_cash_massage);
        tv_sure_cash_nav = view.findViewById(R.id.tv_sure_cash_nav);
        tv_sure_cash_pos =  view.findViewById(R.id.tv_sure_cash_pos);
        et_sure_cash = view.findViewById(R.id.et_sure_cash);
        ll_sure_cash_root = view.findViewById(R.id.ll_sure_cash_root);
        // 定义Dialog布局和参数
        if (dialog == null) {
            // Created once per instance; this class's dismissDialog keeps the Dialog, so show can
            // display it again.
            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(view);
        }
        setCancel();
        // 给某段文字加颜色
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder("为了方便，用户可以付整数，多出的零头差额会自动存入客户的余额里，下单可以使用；");
        // The span below colors characters 5 through 12 of the notice with this red value, since
        // end index 13 is exclusive.
        int brownRGBValue = Color.rgb(225, 22, 22);
        //设置指定位置textview的颜色
        spanBuilder.setSpan(new ForegroundColorSpan(brownRGBValue), 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_sure_cash_massage.setText(spanBuilder);
        // The decimal flag added to the number class allows a decimal point. The root is then
        // sized to 90% of the screen width, for example 972 pixels on a 1080-pixel-wide screen,
        // with its height wrapping the content.
        et_sure_cash.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL|EditorInfo.TYPE_CLASS_NUMBER);
        //对话框宽度
        ll_sure_cash_root.setLayoutParams(new FrameLayout.LayoutParams((int) ((ScreenUtils.getWidth(context) * 0.9)),FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SureCashDialog setCash (String originCashs) { // 应收金额
        // Null leaves originCash at 0.0 and the box unchanged; a non-numeric string throws
        // NumberFormatException from parseDouble.
        if(originCashs!=null){
            originCash =Double.parseDouble(originCashs);
            et_sure_cash.setText(originCashs);
            et_sure_cash.setSelection(et_sure_cash.getText().length()); //默认光标在末尾

        }
        return this;
    }

    public void setCancel() {
        tv_sure_cash_nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }


    public SureCashDialog setSureCashListener(SureCash sureCashListener) {
        // A null listener leaves the confirm button without a handler.
        if(sureCashListener==null){
            return this;
        }
        tv_sure_cash_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cashString = et_sure_cash.getText().toString().trim();
                // Text that does not parse as a double is ignored.
                double sureCashDouble;
                try {
                    sureCashDouble = Double.parseDouble(cashString);
                } catch (NumberFormatException e) {
                    return;
                }
                // The accepted range is originCash to originCash + 10, inclusive. With 100 due,
                // 111 gets the first toast, 99 gets the second, and 100, 105 or 110 reach the
                // listener as the typed text before dismiss.
                if(sureCashDouble>originCash && sureCashDouble-originCash >10){
                    ToastUtils.showShortToast("代收的现金不能大于应付金额10元以上");
                }else if(originCash>sureCashDouble || sureCashDouble-originCash >10){
                    ToastUtils.showShortToast("代收现金不能少于应付金额");
                }else{
                    sureCashListener.sureCash(cashString);
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Only dismisses; the field is kept, so show works again afterwards.
     */
    public void dismissDialog () {
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    public void setOnBackKeyClose(final boolean isNoBack ) {
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // Returns isNoBack for every key, not only back, and the dialog is then made
                    // non-cancelable whatever the argument.
                    return isNoBack;
                }
            });
            setCancelable(false);
        }
    }

    /**
     * 设置点击空白处是否关闭
     * @param isClose
     */
    public void setDialogOnTouchClose(boolean isClose ) {

        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isClose);}
    }

    /**
     * Dereferences dialog without a null check, unlike the other setters here.
     */
    public void setCancelable(boolean canelable) {
        dialog.setCancelable(canelable);
    }

    public interface SureCash {
        /**
         * Receives the trimmed text as typed, not the parsed double.
         */
        void sureCash(String cash);
    }

   
}
