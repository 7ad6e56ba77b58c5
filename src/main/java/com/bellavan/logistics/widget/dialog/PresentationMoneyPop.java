/*
 * Shows a centred confirmation popup for wallet withdrawal and deposit deduction, with one message
 * line, a cancel button and a commit button. The constructor inflates the layout before binding
 * the views. setWalletDetailBean or setPayMoney then choose the texts and store an int tag on the
 * commit button, and onClick hands that tag to the caller's listener as the action type. Showing
 * the popup dims the host Activity to half opacity, and any dismissal restores it.
 */
package com.bellavan.logistics.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bellavan.baseutillib.tools.system.DensityUtil;
import com.bellavan.baseutillib.tools.system.ScreenUtils;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.wallet.WalletDetailBean;
import com.bellavan.logistics.widget.tool.PopUtils;

public class PresentationMoneyPop implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;
    private PopupWindow mPopupWindow;
    private TextView mTvCommit;
    private TextView mTvCancle;
    private View mView;
    private TextView mTvReflectMoney;
    private OnRelectMoneyListener mListener;
    private WalletDetailBean mWalletDetailBean;

    public PresentationMoneyPop(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        initPop();
        //获取布局控件
        initViews();
    }

    /**
     * Outstanding receivables take priority and give tag 2, which means go repay. Otherwise a
     * deposit shortfall gives tag 3: for example, needTotalGuarantee 500 and guaranteeAmount 300
     * leave lacking at 200, so the pay-deposit prompt appears. A shortfall of 0 or less leaves the
     * views as they were.
     */
    public void setWalletDetailBean(WalletDetailBean walletDetailBean) {
        mWalletDetailBean = walletDetailBean;
        if (!walletDetailBean.hasReceivable) {
            long lacking = (walletDetailBean.needTotalGuarantee - walletDetailBean.guaranteeAmount);
            if (lacking > 0) {
                mTvReflectMoney.setText("补足押金，才能进行提现");
                mTvCancle.setText("取消提现");
                mTvCommit.setText("缴押金");
                mTvCommit.setVisibility(View.VISIBLE);
                mTvCommit.setTag(3);
            }
        } else {
            mTvReflectMoney.setText("存在未还款，请先回款");
            mTvCancle.setText("取消提现");
            mTvCommit.setText("去回款");
            mTvCommit.setVisibility(View.VISIBLE);
            mTvCommit.setTag(2);
        }
    }

    /**
     * With deduction, the commit button shows with tag 1 to confirm taking the given amount from
     * the wallet; without it, the commit button is hidden and the cancel button, relabelled
     * confirm, just closes the popup.
     */
    public void setPayMoney(String money,boolean deduction) {

        if (deduction) {
            mTvReflectMoney.setText("将从钱包扣除"+ money+"元押金");
            mTvCancle.setText("取消");
            mTvCommit.setText("确定");
            mTvCommit.setVisibility(View.VISIBLE);
            mTvCommit.setTag(1);
        }else {
            mTvReflectMoney.setText("余额不足，无法扣除押金");
            mTvCommit.setVisibility(View.GONE);
            mTvCancle.setText("确定");
        }
    }

    /**
     * 获取布局控件
     */
    private void initViews() {
        mTvCommit = (TextView) mView.findViewById(R.id.tv_commit);
        mTvCancle = (TextView) mView.findViewById(R.id.tv_cancle);
        mTvReflectMoney = (TextView) mView.findViewById(R.id.tv_reflect_money);

        mTvCommit.setOnClickListener(this);
        mTvCancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Commit does not dismiss the popup, so the listener must call dismiss; the tag is the
            // type set by the last setter call.
            case R.id.tv_commit:
                if (mListener != null) {
                    int type = (int) v.getTag();
                    mListener.commit(type);
                }
                break;
            case R.id.tv_cancle:
                mPopupWindow.dismiss();
                break;
        }
    }

    private void initPop() {

        mView = mInflater.inflate(R.layout.pop_reflect_money, null);
        //创建宽为屏幕宽度减去50dp的popupWindow
        mPopupWindow = new PopupWindow(mView, ScreenUtils.getWidth(mContext) - DensityUtil.dip2px(mContext, 50), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The context must be an Activity for this cast; restoring alpha 1 undoes the
                // dimming from show, however the popup closes.
                PopUtils.changeBgAlpha((Activity) mContext, 1f);
            }
        });
    }

    public void show(View parent) {

        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
            PopUtils.changeBgAlpha((Activity) mContext, 0.5f);
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void setOnRelectMoneyListener(OnRelectMoneyListener listener) {
        mListener = listener;
    }

    public interface OnRelectMoneyListener {
        void commit(int type);
    }
}
