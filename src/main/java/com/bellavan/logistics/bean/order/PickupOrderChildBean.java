/*
 * Second-level row of the expandable pickup-order list: one goods line under an order header,
 * whose own expandable children are PickupOrderImageBean rows.
 */
package com.bellavan.logistics.bean.order;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PickupOrderChildBean extends AbstractExpandableItem<PickupOrderImageBean> implements MultiItemEntity {
    public int goodsId;
    public int goodsCount;
    public String imgUrl;
    public String goodsName;
    public String guige;
    /**
     * titlePosition and isLastPosition are plain fields; nothing in this class updates them when
     * the list changes.
     */
    public int titlePosition;
    public boolean isLastPosition;
    public String payStatusText;
    public boolean canReportException;
    public int maxCount;
    @Override
    public int getItemType() {
        // Type 1 sits between the header's 0 and the image row's 2.
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
