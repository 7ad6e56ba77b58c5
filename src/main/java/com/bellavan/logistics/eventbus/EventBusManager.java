/*
 * Posts each event bean to the default EventBus as a sticky event. The bus keeps the most recent
 * event of each class, so subscribers that register later still receive it. Each method takes one
 * bean type, and all callers share the single default bus.
 */
package com.bellavan.logistics.eventbus;

import com.bellavan.logistics.eventbus.bean.BuySuccess;
import com.bellavan.logistics.eventbus.bean.PayOrderInfo;
import com.bellavan.logistics.eventbus.bean.SupplierScanState;
import com.bellavan.logistics.eventbus.bean.UpXinGeToken;
import com.bellavan.logistics.eventbus.bean.UserScanState;
import com.bellavan.logistics.eventbus.bean.WalletChange;

import org.greenrobot.eventbus.EventBus;

/**
 * 以粘性事件发送各类 EventBus 消息
 */
public class EventBusManager {
    /**
     * A later post of the same class replaces the stored sticky PayOrderInfo until it is removed.
     */
    public static void payOrderEvent(PayOrderInfo payOrderInfo) {
        EventBus.getDefault().postSticky(payOrderInfo);
    }

    public static void scanStateEvent(SupplierScanState scanState) {
        EventBus.getDefault().postSticky(scanState);
    }

    public static void userSignEvent(UserScanState userScanState) {
        EventBus.getDefault().postSticky(userScanState);
    }


    /**
     * The token string travels inside UpXinGeToken.msg, and the last one posted stays available to
     * late subscribers.
     */
    public static void upLoadTokenEvent(UpXinGeToken msg) {
        EventBus.getDefault().postSticky(msg);
    }

    public static void walletChange(WalletChange walletChange) {
        EventBus.getDefault().postSticky(walletChange);
    }

    public static void buySuccess(BuySuccess success) {
        EventBus.getDefault().postSticky(success);
    }
}
