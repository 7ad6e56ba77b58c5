/*
 * Shows a bottom-anchored popup for confirming a balance payment. It displays the amount to pay
 * and the available balance, offers a checkbox that starts checked, and reports the commit tap to
 * an OnCommitListener. The constructor inflates the layout and builds the PopupWindow before
 * binding views, because initViews reads the inflated mView. show dims the host window and the
 * dismiss listener restores it, so the context must be an Activity for those casts.
 */
package com.bellavan.logistics.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bellavan.baseutillib.tools.system.ScreenUtils;
import com.bellavan.baseutillib.widget.checkbox.SmoothCheckBox;
import com.bellavan.logistics.R;
import com.bellavan.logistics.widget.tool.PopUtils;
import com.bellavan.logistics.widget.tool.PriceUtil;

public class SelectWalletPayPop implements View.OnClickListener {

    private Context mContext;

    private View mView;

    public TextView tv_commit;

    private PopupWindow mPopupWindow;

    private LayoutInflater mInflater;

    public TextView tv_pay_money;

    public TextView tv_wallet_amuount;

    public ImageView iv_close;

    public SmoothCheckBox cb_pay_sel;

    private String payMoney;

    private long walletAmount;

    private OnCommitListener mOnCommitListener;

    public SelectWalletPayPop(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        initPop();
        initViews();
    }

    /**
     * Stores both values and updates the displayed texts. The balance is formatted through
     * PriceUtil.changeF2Y and wrapped with the "可用余额" prefix and the "元" suffix.
     */
    public  void setViewInfo(String money,long walletAmout){
        this.payMoney =money;
        this.walletAmount =walletAmout;
        tv_pay_money.setText(money);
        tv_wallet_amuount.setText("可用余额"  + PriceUtil.changeF2Y(walletAmout)+"元");

    }


   private  void initViews() {
        tv_pay_money = mView.findViewById(R.id.tv_pay_money);
        tv_wallet_amuount =  mView.findViewById(R.id.tv_wallet_amuount);
        cb_pay_sel =  mView.findViewById(R.id.cb_pay_sel);
        cb_pay_sel.setChecked(true); //默认勾选 余额支付
        tv_commit = mView.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(this);
        iv_close = mView.findViewById(R.id.tv_close);
        iv_close.setOnClickListener(this);
    }

    public boolean getCbIsChecked(){
        return  cb_pay_sel.isChecked();
    }

    @Override
    public void onClick(View v) {
        // Close taps dismiss the popup; a commit tap only notifies the listener, so the listener
        // decides whether to call dismiss.
        switch (v.getId()) {
            case R.id.tv_cancle:
            case R.id.tv_close:
                mPopupWindow.dismiss();
                break;
            case R.id.tv_commit:
                if(mOnCommitListener!=null){
                    mOnCommitListener.commit();
                }
                break;
        }
    }


    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.mOnCommitListener = onCommitListener;
    }
    private void initPop() {

        mView = mInflater.inflate(R.layout.pop_sel_wallet_pay_info, null);
        // Full width and two thirds of the screen height, for example 1280 pixels on a screen 1920
        // pixels tall.
        mPopupWindow = new PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT,ScreenUtils.getHeight(mContext)*2/3);
        mPopupWindow.setAnimationStyle(R.style.timepopwindow_anim_style);
        // Focusable plus outside-touchable lets a tap outside dismiss the popup, which runs the
        // listener below that resets alpha to 1.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.changeBgAlpha((Activity) mContext,1f);
            }
        });
    }

    public void show(View parnet) {
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(parnet, Gravity.BOTTOM,0,0);
            // Dims the host window to half alpha after showing; the dismiss listener resets it.
            PopUtils.changeBgAlpha((Activity) mContext,0.5f);
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
    public interface OnCommitListener {
        void commit();
    }
}
