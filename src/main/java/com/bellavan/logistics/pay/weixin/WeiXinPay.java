/*
 * Wraps the WeChat open SDK to start an in-app payment and pass its outcome to a JPay listener.
 * startWXPay stores the listener, registers the app id through init, checks that the WeChat app is
 * present and recent enough, and then sends a PayReq built from the caller's fields. The outcome
 * arrives later through onResp, which other code must call with the SDK response code. One shared
 * instance holds the API handle and the listener between those two calls.
 */
package com.bellavan.logistics.pay.weixin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bellavan.logistics.pay.JPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class WeiXinPay {
    /**
     * Codes passed to onPayError: WEIXIN_VERSION_LOW covers both a missing app and a too-old app,
     * and PAY_ERROR covers an SDK error code of -1.
     */
    public static final int WEIXIN_VERSION_LOW = 1;
    public static final int PAY_PARAMETERS_ERROE = 2;
    public static final int PAY_ERROR = 3;

    private IWXAPI mIWXAPI;
    private Context mContext;
    private static WeiXinPay mWeiXinPay;
    private JPay.JPayListener mJPayListener;

    private WeiXinPay(Activity activity) {
        mContext = activity;
    }

    /**
     * Double-checked creation: only the first caller's Activity becomes the context, and later
     * arguments are ignored.
     */
    public static WeiXinPay getInstance(Activity context) {
        if (mWeiXinPay == null) {
            synchronized (WeiXinPay.class) {
                if (mWeiXinPay == null) {
                    mWeiXinPay = new WeiXinPay(context);
                }
            }
        }
        return mWeiXinPay;
    }

    public void init(String wx_appid) {
        // Each call creates and registers a new API handle, so every payment uses a handle made
        // for its own app id.
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, null);
        mIWXAPI.registerApp(wx_appid);
    }

    public IWXAPI getWXApi() {
        return mIWXAPI;
    }

    public void startWXPay(String wx_appid, String wx_partnerid, String wx_prepayid, String wx_nonceStr,
                           String wx_timeStamp, String wx_sign, JPay.JPayListener mJPayListener) {
        this.mJPayListener = mJPayListener;
        init(wx_appid);
        if (!checkWx()) {
            if (mJPayListener != null) {
                mJPayListener.onPayError(WEIXIN_VERSION_LOW, "没有安装微信，无法使用支付");
            }
            return;
        }
        PayReq request = new PayReq();
        request.appId = wx_appid;
        request.partnerId = wx_partnerid;
        request.prepayId = wx_prepayid;
        // The fixed package value that the WeChat app-pay request expects.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wx_nonceStr;
        request.timeStamp = wx_timeStamp;
        request.sign = wx_sign;
        mIWXAPI.sendReq(request);
    }

    /**
     * Codes other than 0, -1 and -2 trigger no callback but still clear the listener, so a later
     * response is dropped.
     */
    public void onResp(int errCode, String errStr) {
        if (this.mJPayListener == null) {
            return;
        }
        if (errCode == 0) {// 微信支付成功
            this.mJPayListener.onPaySuccess();
        } else if (errCode == -1) {//错误
            this.mJPayListener.onPayError(PAY_ERROR, errStr);
        } else if (errCode == -2) {//用户取消
            this.mJPayListener.onPayCancel();
        }
        this.mJPayListener = null;
    }

    private boolean checkWx() {
        // Short-circuits in order: package scan, SDK install check, then the minimum supported API
        // value.
        return isWeixinAvilible() && mIWXAPI.isWXAppInstalled() && mIWXAPI.getWXAppSupportAPI() >= 0x22000001;
    }

    private boolean isWeixinAvilible() {
        boolean installed = appIsAvilible("com.tencent.mm");
        return installed;
    }

    /**
     * Linear scan of the installed package names; a null list counts as not installed.
     */
    private boolean appIsAvilible(String packageName) {
        PackageManager packageManager = mContext.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;

    }

}
