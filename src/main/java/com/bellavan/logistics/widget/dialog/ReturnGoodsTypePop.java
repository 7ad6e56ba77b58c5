/*
 * Shows a small drop-down menu under an anchor view with two return-record types, damage and
 * return. Choosing one calls the caller's listener with type 1 for damage or 2 for return, and
 * then closes the menu. Showing the menu dims the host Activity to half opacity and the dismiss
 * listener restores it, so the context must be an Activity.
 */
package com.bellavan.logistics.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bellavan.logistics.R;
import com.bellavan.logistics.widget.tool.PopUtils;

public class ReturnGoodsTypePop implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater mInflater;
    private PopupWindow mPopupWindow;
    private View mView;
    private OnTypeClickListener mOnTypeClickListener;
    private TextView tv_damage_record;
    private TextView tv_back_record;

    public ReturnGoodsTypePop(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // The layout must be inflated before initViews looks up its text views.
        initPop();
        //获取布局控件
        initViews();
    }

    /**
     * 获取布局控件
     */
    private void initViews() {
        tv_damage_record = (TextView) mView.findViewById(R.id.tv_damage_record);
        tv_back_record = (TextView) mView.findViewById(R.id.tv_back_record);
        tv_damage_record.setOnClickListener(this);
        tv_back_record.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Each choice notifies the listener, if one is set, before dismissing, so the callback
        // runs while the popup is still showing.
        switch (v.getId()) {
            case R.id.tv_back_record:
                if (mOnTypeClickListener != null) {
                    mOnTypeClickListener.onType(2);
                }
                dismiss();
                break;
            case R.id.tv_damage_record:
                if (mOnTypeClickListener != null) {
                    mOnTypeClickListener.onType(1);
                }
                dismiss();
                break;
        }
    }

    public void setOnTypeClickListener(OnTypeClickListener onTypeClickListener) {
        mOnTypeClickListener = onTypeClickListener;
    }

    private void initPop() {

        mView = mInflater.inflate(R.layout.pop_return_goods, null);
        // Both sizes are -2, the WRAP_CONTENT value, so the popup sizes itself to its two items.
        mPopupWindow = new PopupWindow(mView, -2, -2);

        // A background drawable together with focusable and outside-touchable lets a tap outside
        // or the back key close the popup, which then fires the dismiss listener.
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bg_progress_dialog));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.changeBgAlpha((Activity) mContext, 1f);
            }
        });
    }

    public void show(View parent) {

        if (mPopupWindow != null) {
            // The overload with a gravity argument exists from API 19; it places the popup below
            // parent, aligned to parent's right edge.
            if (Build.VERSION.SDK_INT >= 19) {
                mPopupWindow.showAsDropDown(parent, 0, 0, Gravity.TOP | Gravity.RIGHT);
            }
            PopUtils.changeBgAlpha((Activity) mContext, 0.5f);
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public interface OnTypeClickListener {
        void onType(int type);
    }
}
