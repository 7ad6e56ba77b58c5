/*
 * Shows a bank account's details in a bottom PopupWindow that covers the full width and two thirds
 * of the screen height, dimming the Activity behind it while open. The constructor inflates the
 * layout and builds the window, then binds the text views and click handlers. setBankInfo fills
 * the texts and keeps the bean for later. Confirm and edit taps are forwarded to an optional
 * OnBankInfoListener, while cancel and close dismiss the window, and the dismiss listener restores
 * full background opacity.
 */
package com.bellavan.logistics.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bellavan.baseutillib.tools.system.ScreenUtils;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.wallet.BankInfoBean;
import com.bellavan.logistics.widget.tool.PopUtils;

public class LookBankInfoPop implements View.OnClickListener{
    private PopupWindow mPopupWindow;
    private Context mContext;
    private LayoutInflater mInflater;
    private View mView;
    private TextView mTvCommit;

    private TextView mTvCancle;
    private ImageView mIvClose;
    private TextView mTvAccountName;
    private TextView mTvNum;
    private TextView mTvCity;
    private LinearLayout llInfoFix;
    private BankInfoBean mInfoBean;
    private OnBankInfoListener mOnBankInfoListener;

    private TextView mTvBankName;
    public LookBankInfoPop(Context context){
        mContext=context;
        mInflater= LayoutInflater.from(context);
        // initPop must run first, since initViews looks up every view in the mView that initPop
        // inflates.
        initPop();
        initViews();
    }

    public void setBankInfo(BankInfoBean bankInfoBean){
        mInfoBean=bankInfoBean;
        mTvAccountName.setText(bankInfoBean.accountName);
        mTvNum.setText(bankInfoBean.accountNumber);
        mTvCity.setText(bankInfoBean.bankCity);
        // Bank name and address are joined with no separator.
        mTvBankName.setText(bankInfoBean.bankName+bankInfoBean.bankAddress);
    }

    private void initViews(){
        mTvCommit = mView.findViewById(R.id.tv_commit);
        mTvCancle = mView.findViewById(R.id.tv_cancle);
        mIvClose = mView.findViewById(R.id.tv_close);
        mTvAccountName = mView.findViewById(R.id.tv_account_name);
        mTvNum = mView.findViewById(R.id.tv_num);
        mTvCity = mView.findViewById(R.id.tv_city);
        llInfoFix = mView.findViewById(R.id.ll_info_fix);
        mTvBankName = mView.findViewById(R.id.tv_bank_name);
        mTvCommit.setOnClickListener(this);
        mTvCancle.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        llInfoFix.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                if(mOnBankInfoListener!=null){
                    // Only notifies the listener; the popup stays open unless the listener
                    // dismisses it.
                    mOnBankInfoListener.commit();
                }
                break;
            case R.id.tv_cancle:
            case R.id.tv_close:
                mPopupWindow.dismiss();
                break;
            case R.id.ll_info_fix:
                if(mOnBankInfoListener!=null){
                    // Passes the bean from the last setBankInfo call, or null if none was made.
                    mOnBankInfoListener.updateInfo(mInfoBean);
                }
                break;
            default:
                break;
        }
    }

    public void setOnBankInfoListener(OnBankInfoListener onBankInfoListener){
        mOnBankInfoListener=onBankInfoListener;
    }

    private void initPop(){
        mView = mInflater.inflate(R.layout.pop_bank_info, null);
        // Height is computed in integer math: a 1920px screen gives 1920*2/3 = 1280px.
        mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getHeight(mContext) * 2/3);
        mPopupWindow.setAnimationStyle(R.style.timepopwindow_anim_style);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                // The context is cast to Activity here and in show, so this popup must be built
                // with an Activity.
                PopUtils.changeBgAlpha((Activity) mContext, 1);
            }
        });
    }

    public void show(View view){
        if(mPopupWindow!=null){
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM,0,0);
            // Dimming happens after showing; any dismiss, including an outside touch, goes through
            // the listener that restores alpha 1.
            PopUtils.changeBgAlpha((Activity) mContext, 0.5f);
        }
    }

    public void dismiss(){
        mPopupWindow.dismiss();
    }

    public interface OnBankInfoListener{
        void commit();
        void updateInfo(BankInfoBean bankInfoBean);
    }

}
