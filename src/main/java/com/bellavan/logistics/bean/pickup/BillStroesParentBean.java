/*
 * Row type for a sectioned bill-detail list: either a store header carrying the order count, name,
 * address, first-store flag and shop id, or an item that wraps one ArrivedGoods.
 */
package com.bellavan.logistics.bean.pickup;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 订单详情父亲
 */
public class BillStroesParentBean extends SectionEntity<ArrivedGoods> {
    public long orderNum;
    public String storesName;
    public String storesAddr;
    public boolean isFirstStores;
    public int shopId;


    /**
     * The parameters run isHeader, orderNum, header, storesAddr, isFirstStores, shopId, and header
     * also becomes storesName. Item rows built by the other constructor leave these fields at 0,
     * null or false.
     */
    public BillStroesParentBean(boolean isHeader,  long orderNum,String header, String storesAddr, boolean isFirstStores, int shopId) {
        super(isHeader, header);
        this.storesName = header;
        this.orderNum = orderNum;
        this.storesAddr = storesAddr;
        this.isFirstStores = isFirstStores;
        this.shopId = shopId;
    }


    public BillStroesParentBean(ArrivedGoods arrivedGoods) {
        super(arrivedGoods);
    }
}
