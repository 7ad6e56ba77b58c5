/*
 * Goods line shared by the merged pickup bill, store bill, bill summary and delivery data beans.
 * It is also a multi-type list row whose type comes from viewType.
 */
package com.bellavan.logistics.bean.pickup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ArrivedGoods implements MultiItemEntity {

    /**
     * MENUHEADITEM and CHILDITEM are the named values for viewType. Because getItemType returns
     * viewType unchanged, a row that was never assigned reports 0.
     */
    public static final int MENUHEADITEM = 1008;
    public static final int CHILDITEM = 1009;
    public int viewType;

    public int goodsId;//关联商品id
    public String title;//关联商品名称
    public String goodsTypeName;//商品小分类名
    public String photoURL;
    public String detail;
    public boolean isCollate;
    public int amount;
    public int lastAmount;
    public int deliveryAmount;
    public int returnAmount;
    public int pickAmount;
    public boolean isModifying;
    public int returnTotal;
    public String typeCode;
    public int lastRealTotal;
    public String name;
    public boolean isBlue;
    /**
     * isShowFix and canMinus both start as true, while canPlus starts as false.
     */
    public boolean isShowFix = true;
//    标记是否能点加号
    public boolean canPlus = false;
    public boolean canMinus = true;


    @Override
    public int getItemType() {
        return viewType;
    }
}
