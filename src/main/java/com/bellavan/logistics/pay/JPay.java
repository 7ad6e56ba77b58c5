package com.bellavan.logistics.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.bellavan.logistics.pay.weixin.WeiXinPay;

/**
 * Description : 支付入口，按支付方式分发给对应的支付实现，结果统一通过 JPayListener 回调
 */
public class JPay {
    /**
     * 支付宝客户端/SDK 不可用
     */
    public static final int ALI_PAY_UNAVAILABLE = 4;

    private static JPay mJPay;
    private Activity mActivity;

    private JPay(Activity activity) {
        mActivity = activity;
    }

    /**
     * The instance is shared, but the activity is replaced on every call so a payment always runs
     * against the page that started it.
     */
    public static synchronized JPay getIntance(Activity activity) {
        if (mJPay == null) {
            mJPay = new JPay(activity);
        } else {
            mJPay.mActivity = activity;
        }
        return mJPay;
    }

    /**
     * 微信支付：参数缺失时直接回调参数错误，否则交给 WeiXinPay 调起微信
     */
    public void toWxPay(String appId, String partnerId, String prepayId, String nonceStr,
                        String timeStamp, String sign, JPayListener listener) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(partnerId) || TextUtils.isEmpty(prepayId)
                || TextUtils.isEmpty(nonceStr) || TextUtils.isEmpty(timeStamp) || TextUtils.isEmpty(sign)) {
            if (listener != null) {
                listener.onPayError(WeiXinPay.PAY_PARAMETERS_ERROE, "参数异常");
            }
            return;
        }
        // The result comes back through WeiXinPay.onResp, which reports to this listener.
        WeiXinPay.getInstance(mActivity).startWXPay(appId, partnerId, prepayId, nonceStr, timeStamp, sign, listener);
    }

    /**
     * 支付宝支付：本应用未集成支付宝 SDK，无法调起支付宝，订单按未支付处理
     *
     * @param form 服务端生成的支付宝订单信息
     */
    public void toAliPay(String form, JPayListener listener) {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(form)) {
            listener.onPayError(WeiXinPay.PAY_PARAMETERS_ERROE, "参数异常");
            return;
        }
        // No Alipay client can be reached from here, so the order is never reported as paid.
        listener.onPayError(ALI_PAY_UNAVAILABLE, "无法使用支付宝支付");
    }

    /**
     * 支付结果回调
     */
    public interface JPayListener {
        //支付成功
        void onPaySuccess();

        //支付失败
        void onPayError(int error_code, String message);

        //支付取消
        void onPayCancel();
    }
}
