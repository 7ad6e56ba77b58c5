/*
 * Shows a bottom payment-choice sheet with two mutually exclusive options, each a row (rl_wx,
 * rl_alipay) holding a SmoothCheckBox, plus an amount text, a cancel icon and a confirm text.
 * showPopupWindow inflates the layout, and initView binds the views and listeners. show then sets
 * the amount, displays the window and dims the host Activity window; the dismiss listener undims
 * it. onClick keeps one box checked, onCheckedChanged mirrors each box into wx and alipay, and the
 * sure button passes wx to a SureOnClick.
 */
package com.bellavan.baseutillib.widget.popup;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellavan.baseutillib.R;
import com.bellavan.baseutillib.tools.system.ScreenUtils;
import com.bellavan.baseutillib.widget.checkbox.SmoothCheckBox;

/**
 * 选择支付方式
 *
 */
public class PopupPay implements SmoothCheckBox.OnCheckedChangeListener, View.OnClickListener {
    private Context mContext;
    private PopupWindow mPopupWindow;

    private RelativeLayout rl_wx;//微信
    private RelativeLayout rl_alipay;//支付宝
    private ImageView cancel_popup;//取消按钮
    private TextView sure_popup;//确认
    private SmoothCheckBox cb_popup_wx;//微信选择
    private SmoothCheckBox cb_popup_alipay;//支付宝选择
    private TextView tv_pay_money;//金额
    /**
     * Last checked state reported by cb_popup_wx through onCheckedChanged; read when the sure
     * button is tapped.
     */
    private boolean wx;
    private boolean alipay;

    public PopupPay(Context context) {
        mContext = context;
    }

    public void showPopupWindow(String money) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_date_picker, null);

        initView(contentView);

        // Width is the screen width from ScreenUtils rather than MATCH_PARENT; height wraps the
        // content.
        mPopupWindow = new PopupWindow(contentView, ScreenUtils.getWidth(mContext), LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.timepopwindow_anim_style);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        // Taps outside the sheet do not close it; the cancel icon calls dismiss().
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpa(false);
            }
        });
        show(contentView,money);
    }

    private void initView(View contentView) {
        rl_wx = (RelativeLayout) contentView.findViewById(R.id.rl_wx);
        rl_alipay = (RelativeLayout) contentView.findViewById(R.id.rl_alipay);
        cancel_popup = (ImageView) contentView.findViewById(R.id.cancel_popup);
        sure_popup = (TextView) contentView.findViewById(R.id.sure_popup);
        cb_popup_wx = (SmoothCheckBox) contentView.findViewById(R.id.cb_popup_wx);
        cb_popup_alipay = (SmoothCheckBox) contentView.findViewById(R.id.cb_popup_alipay);
        tv_pay_money = (TextView) contentView.findViewById(R.id.tv_pay_money);

        // This object serves as both the checked-change listener, which updates wx and alipay, and
        // the click listener, which enforces the single choice.
        cb_popup_wx.setOnCheckedChangeListener(this);
        cb_popup_alipay.setOnCheckedChangeListener(this);
        rl_wx.setOnClickListener(this);
        rl_alipay.setOnClickListener(this);
        cb_popup_wx.setOnClickListener(this);
        cb_popup_alipay.setOnClickListener(this);

        // The first option is checked whenever the sheet is built, so each show starts with it
        // selected.
        cb_popup_wx.setChecked(true);

        cancel_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Takes effect only while mPopupWindow is non-null, that is, after showPopupWindow and before
     * dismiss(); otherwise the listener is dropped. Each show binds a new sure_popup view, so the
     * listener must be set again after every show.
     */
    public void setOnSureListener(final SureOnClick listener) {
        if (mPopupWindow != null) {
            if (listener != null) {
                sure_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads wx at tap time, not at registration, so it reflects the latest
                        // selection.
                        listener.sureOnClick(wx);
                    }
                });
            }
        }
    }

    private void show(View contentView,String money) {
        tv_pay_money.setText(money);
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
        setWindowAlpa(true);
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            // Clearing the reference makes setOnSureListener a no-op until showPopupWindow builds
            // a new window.
            mPopupWindow = null;
        }
    }

    /**
     * Animates the Activity window alpha from 1 to 0.5 when yes is true and from 0.5 back to 1
     * otherwise, over 400 ms; mContext must be an Activity or the cast fails.
     */
    private void setWindowAlpa(boolean yes) {
        final Window window = ((Activity) mContext).getWindow();
        final LayoutParams lp = window.getAttributes();
        window.setFlags(LayoutParams.FLAG_DIM_BEHIND, LayoutParams.FLAG_DIM_BEHIND);
        ValueAnimator animator = yes ? ValueAnimator.ofFloat(1f, 0.5f) : ValueAnimator
                .ofFloat(0.5f, 1f);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();

                lp.alpha = alpha;

                window.setAttributes(lp);
            }
        });
        animator.start();
    }

    public interface SureOnClick {
        void sureOnClick(boolean w);
    }

    @Override
    public void onClick(View v) {
        // A tap on either a box or its row checks that option and unchecks the other, so clicks
        // can never leave both checked; tapping the already checked option leaves it checked.
        if (v.getId() == R.id.cb_popup_wx) {
            cb_popup_wx.setChecked(true, true);
            cb_popup_alipay.setChecked(false);
        } else if (v.getId() == R.id.cb_popup_alipay) {
            cb_popup_wx.setChecked(false);
            cb_popup_alipay.setChecked(true, true);
        } else if (v.getId() == R.id.rl_wx) {
            cb_popup_wx.setChecked(true, true);
            cb_popup_alipay.setChecked(false);
        } else if (v.getId() == R.id.rl_alipay) {
            cb_popup_wx.setChecked(false);
            cb_popup_alipay.setChecked(true, true);
        }
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        if (checkBox.getId() == R.id.cb_popup_wx) {
            wx = isChecked;
        } else if (checkBox.getId() == R.id.cb_popup_alipay) {
            alipay = isChecked;
        }
    }
}
