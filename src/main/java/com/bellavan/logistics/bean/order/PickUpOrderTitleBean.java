/*
 * Top-level row of an expandable multi-type list. It is an order header whose expandable children
 * are PickupOrderChildBean rows.
 */
package com.bellavan.logistics.bean.order;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class PickUpOrderTitleBean extends AbstractExpandableItem<PickupOrderChildBean> implements MultiItemEntity {

    public String orderId;
    public int orderNo;
    public String storeName;
    public String orderNum;
    public int orderStatus;
    public boolean isCOD;
    public boolean shouldCallPhone;
    /**
     * imgUrls holds Long values, not URL strings, and starts as an empty list.
     */
    public List<Long> imgUrls = new ArrayList<>();
    public boolean ischecked;
    public boolean needPay;

    @Override
    public int getItemType() {
        // Item type 0 marks the order header. PickupOrderChildBean returns 1 and
        // PickupOrderImageBean returns 2, so the adapter can choose a layout for each row.
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 places the header at the top of the expansion hierarchy, one level above the
        // goods rows.
        return 0;
    }
}
