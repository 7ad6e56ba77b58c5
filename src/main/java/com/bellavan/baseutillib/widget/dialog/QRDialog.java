/*
 * Shows a payment QR code in a styled dialog along with an order number and amount, and passes
 * button taps on to listeners supplied by the caller. builder() inflates the layout, stores the
 * views in fields and creates the Dialog. The setters and setData use those fields, so builder()
 * has to run before any of them. Each setter returns this so calls can be chained before show().
 */
package com.bellavan.baseutillib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellavan.baseutillib.R;
import com.bellavan.baseutillib.bean.QrDataBean;
import com.bellavan.baseutillib.tools.qrcode.RxQRCode;

public class QRDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private ImageView ivPoints,ivQr;
    /**
     * tvAlreadyMoney and tvRefreshPayState hold LinearLayouts, which act as tappable rows rather
     * than text views.
     */
    private LinearLayout lLayout_bg,tvAlreadyMoney,tvRefreshPayState;
    private TextView tvUserDontPay,tvOrderNum,tvMoney,tvCheckAgin,tvPayDetail;

    public QRDialog(Context context){
        this.context = context;
    }
    /**
     * Inflates a fresh view on every call, but the Dialog and its content view are created only
     * the first time.
     */
    public QRDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qr, null);
        
        ivQr = (ImageView) view.findViewById(R.id.iv_qr);
        ivPoints = view.findViewById(R.id.iv_points);
        tvUserDontPay = view.findViewById(R.id.tv_user_dont_pay);
        ivPoints.setOnClickListener(this);

        tvOrderNum = view.findViewById(R.id.tv_order_num);
        tvMoney = view.findViewById(R.id.tv_money);
        tvCheckAgin = view.findViewById(R.id.tv_check_agin);
        tvAlreadyMoney = view.findViewById(R.id.ll_already_cash);
        tvPayDetail = view.findViewById(R.id.tv_pay_detail);
        tvRefreshPayState = view.findViewById(R.id.ll_refresh_pay_state);
        lLayout_bg = (LinearLayout)view.findViewById(R.id.lLayout_bg);
        
        // The null check keeps a second builder() call from replacing the existing Dialog.
        if(dialog == null){
            dialog = new Dialog(context,R.style.AlertDialogStyle);
            dialog.setContentView(view);
            
        }
        // This button only closes the dialog and takes no caller listener.
        tvCheckAgin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 点击其他地方是否可以解散提现
     */
    public void setDialogOnTouchClose(boolean isOntouchClose) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isOntouchClose);
        }
    }
    /**
     * 是否能取消
     */
    public QRDialog setCancelable(boolean cancel) {
        // Unlike setDialogOnTouchClose, this does not check for null, so it needs builder() to
        // have run first.
        dialog.setCancelable(cancel);
        return this;
    }
    public QRDialog setRefreshPayStateListener(final View.OnClickListener onClickListener) {
        tvRefreshPayState.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Forwards the tapped row view unchanged to the caller's listener.
                onClickListener.onClick(v);
            }
        });
        return this;
    }
    /**
     * 未支付点击按钮
     */
    public QRDialog setDontPayListener(final View.OnClickListener onClickListener) {
        tvUserDontPay.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
            }
        });
        return this;
    }
    public QRDialog setData(QrDataBean data){
        // Prefixes the order number with a fixed label; the amount string is shown as given.
        tvOrderNum.setText("订单编号（后六位）:"+ data.orderNum);
        tvMoney.setText(data.money);
        BitmapFactory.decodeResource(context.getResources (), R.drawable.ic_icon_qa_pin);
        // Renders data.url as a black-on-white QR code with a side of 800 and sets it into ivQr;
        // the colours come from the app's colour resources.
        RxQRCode.builder(data.url)
                .backColor(context.getResources().getColor(R.color.white))
                .codeColor(context.getResources().getColor(R.color.black))
                .codeSide(800)
                .into(ivQr);
        return this;
    }
    /**
     * 用户已支付金额的方法
     */
    public QRDialog setAlreadyMoneyListener(final View.OnClickListener onClickListener) {
        //用户点击了已支付
        tvAlreadyMoney.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The caller's listener runs first, so it still sees the dialog showing; the
                // dialog is dismissed afterwards.
                onClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }
    public  void show(){
        if(dialog!=null) {
            dialog.show();
        }
    }
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    public QRDialog setOnBackKeyClose(final boolean isNoBack) {
        if (dialog != null) {
            //设置监听
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog1, int keyCode, KeyEvent event) {
                    //isNoBack 为 true 时拦截按键,返回键不会关闭 dialog
                    return isNoBack && keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
            // Applied whatever isNoBack is, so after this call the back key never cancels the
            // dialog through default handling.
            setCancelable(false);
        }
        return this;
    }
    @Override
    public void onClick(View v) {
        // Called when ivPoints is tapped. It toggles the don't-pay button; INVISIBLE keeps its
        // layout space, and a GONE button becomes VISIBLE.
        if(tvUserDontPay.getVisibility()==View.VISIBLE){
            tvUserDontPay.setVisibility(View.INVISIBLE);
        }else {
            tvUserDontPay.setVisibility(View.VISIBLE);
        }
    }
}
