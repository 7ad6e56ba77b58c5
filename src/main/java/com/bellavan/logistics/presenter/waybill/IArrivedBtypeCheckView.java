/*
 * View callbacks that receive the loaded ArrivedBtypeCheckBean and, after confirmation, the pickup
 * sheet id as a boxed Long.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.pickup.ArrivedBtypeCheckBean;

public interface IArrivedBtypeCheckView extends BaseView {
    /**
     * 获取订单详情成功
     */
    void getPickupOrderInfoOK(ArrivedBtypeCheckBean arrivedBtypeCheckBean);

    /**
     * 确认取货成功
     * @param pickupSheetId
     */
    void confirmPickOrderByDriverOK(Long pickupSheetId);

}
