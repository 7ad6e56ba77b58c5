/*
 * Shows a centered two-option popup inflated from pop_atten_type2 and reports the tapped option to
 * an OnPopClickListener as 0 or 1. On show it passes 0.5f to PopUtils.changeBgAlpha, and the
 * dismiss listener passes 1f back however the popup closed. The Context given must be an Activity,
 * because both calls cast it.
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
import com.bellavan.logistics.widget.tool.PopUtils;

public class ChangeAttenType2Pop implements View.OnClickListener{

    private Context mContext;
    private LayoutInflater mInflater;
    private View mView;
    private OnPopClickListener mListener;
    private PopupWindow mPopupWindow;

    TextView tv_attendance;
    TextView tv_leave;

    public ChangeAttenType2Pop(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // initPop must come first, because it inflates mView, which initViews searches for the two
        // options.
        initPop();
        initViews();
    }

    private void initViews() {
        tv_attendance = (TextView) mView.findViewById(R.id.tv_attendance);
        tv_leave = (TextView) mView.findViewById(R.id.tv_leave);

        tv_attendance.setOnClickListener(this);
        tv_leave.setOnClickListener(this);
    }

    public interface OnPopClickListener{
        void commit(int commend);
    }
    @Override
    public void onClick(View v) {
        // The popup is closed before the chosen value is passed on: 0 for tv_attendance, 1 for
        // tv_leave. With no listener set, a tap only closes it.
        dismiss();
        switch (v.getId()){
            case R.id.tv_attendance:
                if (mListener!=null){
                    mListener.commit(0);
                }
                break;
            case R.id.tv_leave:
                if (mListener!=null){
                    mListener.commit(1);
                }
                break;
        }
    }

    private void initPop() {
        mView = mInflater.inflate(R.layout.pop_atten_type2, null);
        // The width is the screen width less 50dp converted by DensityUtil.dip2px, e.g. 1080 px
        // minus 150 px gives 930 px. Being focusable and outside-touchable lets a tap outside, or
        // Back, close the popup.
        mPopupWindow = new PopupWindow(mView, ScreenUtils.getWidth(mContext)-DensityUtil.dip2px(mContext,50), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.changeBgAlpha((Activity) mContext, 1f);
            }
        });
    }

    public void show(View viewGroup) {
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(viewGroup, Gravity.CENTER, 0, 0);
            PopUtils.changeBgAlpha((Activity) mContext, 0.5f);
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void setOnPopClickListener(OnPopClickListener listener) {
        mListener = listener;
    }
}
